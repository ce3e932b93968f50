package com.jalrotor.timebudget3.firestore

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.jalrotor.timebudget.helper.TimeFormat
import timber.log.Timber

/**
 * Purpose: getFormatedTimestamp(); read a timestamp from a firestore document as a long date format
 *          getTimestampMillis(); read a timestamp from a firestore document as milliseconds
 *          getFormatedString(); read a value from a firestore document as a string
 *          debugSnapshot(snapshot); log the document changes of a query snapshot
 */

object FirestoreUtils {
    // use for get timestamp from firestore document and change format, example: currentLoggedIn value
    fun getFormatedTimestamp(queryDoc: DocumentSnapshot, fieldName: String): String {
        // A missing field gives "-", but a field holding a non-Timestamp value throws
        // ClassCastException at this cast.
        var timestamp: Timestamp? = queryDoc.get(fieldName) as Timestamp?
        if (timestamp == null) {
            return "-"
        } else {
            return TimeFormat.getDateLongFormat(timestamp.toDate())
        }
    }
    // use for get timestamp from firestore document as milliseconds, null if the field is missing
    fun getTimestampMillis(queryDoc: DocumentSnapshot, fieldName: String): Long? {
        var timestamp: Timestamp? = queryDoc.get(fieldName) as Timestamp?
        if (timestamp == null) {
            return null
        } else {
            return timestamp.toDate().time
        }
    }

    // use for get string value from firestore document for example, email
    fun getFormatedString(queryDoc: DocumentSnapshot, fieldName: String): String {
        // Any stored type is turned into text with toString(); a missing field gives an empty
        // string rather than "null".
        return if (queryDoc.get(fieldName) == null) "" else queryDoc.get(fieldName).toString()
    }

    // use for debugging firestore
    fun debugSnapshot(snapshot: QuerySnapshot?) {
        // Callers must pass a non-null snapshot; null throws here.
        for (dc in snapshot!!.documentChanges) {
            when (dc.type) {
                DocumentChange.Type.ADDED -> Timber.d("ADDED: " + dc.document.data)
                else -> {}
            }
            when (dc.type) {
                DocumentChange.Type.REMOVED -> Timber.d("REMOVED: " + dc.document.data)
                else -> {}
            }
            when (dc.type) {
                DocumentChange.Type.MODIFIED -> Timber.d("MODIFIED: " + dc.document.data)
                else -> {}
             }

            // The cache or server line is logged once per change, so a snapshot with no changes
            // logs nothing.
            if (snapshot.metadata.isFromCache) { // updates that didn't come from the server.
                Timber.d("Data fetched from local cache")
            } else
                Timber.d("Data fetched from server")
        }
    }
}
