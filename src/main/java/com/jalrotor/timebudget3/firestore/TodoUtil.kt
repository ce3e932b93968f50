package com.jalrotor.timebudget3.firestore

import android.content.Context
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.TodoModel
import com.jalrotor.timebudget3.util.TimeParser
import java.time.temporal.TemporalAdjusters
import java.util.Date
import kotlin.comparisons.compareValues
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

object TodoUtil {
    private const val COLLECTION_NAME = "todo"

    suspend fun add(
        context: Context,
        model: TodoModel,
        taskIdFirestore: String? = null
    ): Boolean = suspendCoroutine { cont ->
        if (model.name.isEmpty()) {
            // An empty name fails at once, without any Firestore call.
            cont.resume(false)
            // The return stops the write from also resuming later, because a continuation resumed
            // twice throws IllegalStateException.
            return@suspendCoroutine
        }

        val user = UserUtil.checkAndGetUID(context)
        val db = Firebase.firestore
        // Both timestamps are filled in by the server at write time, not from the device clock.
        val docData = hashMapOf(
            "name" to model.name,
            "simple_date" to model.simple_date,
            "created" to FieldValue.serverTimestamp(),
            "updated" to FieldValue.serverTimestamp(),
        )
        // Optional fields are written only when present, so the stored document omits them rather
        // than holding empty strings.
        if (model.taskid.isNotEmpty()) {
            docData["taskid"] = model.taskid
        }

        if (taskIdFirestore != null) {
            docData["taskid_firestore"] = taskIdFirestore
        }

        if (user.firestoreId != null) {
            docData["userid"] = user.firestoreId
        }

        // add lets Firestore generate the document id, so calling this twice stores two separate
        // records.
        db.collection(COLLECTION_NAME)
            .add(docData)
            .addOnSuccessListener {
                Timber.d("DocumentSnapshot successfully add!")
                cont.resume(true)
            }
            .addOnFailureListener {
                Timber.w("Error writing document")
                cont.resume(false)
            }
    }

    fun oneMonthTodos(date: Date, result: (List<TodoModel>) -> Unit): ListenerRegistration {
        val todoList = mutableListOf<TodoModel>()

        val currentUser = FirebaseAuth.getInstance().currentUser
        val userId = currentUser?.uid
        val db = Firebase.firestore

        val localdate = TimeParser.dateToLocaldate(date)
        // For a date in a 30-day month, the bounds become the first and the thirtieth day of that
        // month, and both are inclusive in the query below.
        val startLocalDate = localdate.with(TemporalAdjusters.firstDayOfMonth())
        val endLocalDate = localdate.with(TemporalAdjusters.lastDayOfMonth())
        val startSimpleDate = TimeFormat.formatSimpleDate(TimeParser.localdateToDate(startLocalDate))
        val endSimpleDate = TimeFormat.formatSimpleDate(TimeParser.localdateToDate(endLocalDate))

        // The range filters compare simple_date as strings, so they only select the right month if
        // the formatted dates sort in date order.
        val registration = db.collection(COLLECTION_NAME)
            .whereEqualTo("userid", userId)
            .whereGreaterThanOrEqualTo("simple_date", startSimpleDate)
            .whereLessThanOrEqualTo("simple_date", endSimpleDate)
            .addSnapshotListener { snapshots, e ->
                if (e != null) {
                    Timber.w(e, "Listen failed.")
                    return@addSnapshotListener
                }

                // The same list instance is reused for every snapshot and passed to result each
                // time, so a caller that keeps the reference sees it cleared and refilled on the
                // next change.
                todoList.clear()
                if (snapshots != null && !snapshots.isEmpty) {
                    Timber.d("Current data: ${snapshots.documents}")
                    for (document in snapshots.documents) {
                        Timber.d("${document.id} => ${document.data}")
                        val todoModel: TodoModel = documentSnapshotToTodoModel(document)
                        todoList.add(todoModel)
                    }
                    if (todoList.size > 1) {
                        // Newest first
                        todoList.sortWith { a, b -> compareValues(b.created, a.created) }
                    }
                    result(todoList)
                } else {
                    // An empty result is still reported, so callers can clear what they show.
                    result(todoList)
                    Timber.d("Current data: null")
                }
            }

        return registration
    }

    suspend fun delete(documentId: String): Boolean = suspendCoroutine { cont ->
        val db = Firebase.firestore

        db.collection(COLLECTION_NAME)
            .document(documentId)
            .delete()
            .addOnSuccessListener {
                Timber.d("DocumentSnapshot successfully deleted!")
                cont.resume(true)
            }
            .addOnFailureListener {
                Timber.w("Error deleting document")
                cont.resume(false)
            }
    }

    suspend fun updateNote(documentId: String, name: String, taskId: String = ""): Boolean = suspendCoroutine { cont ->
        val db = Firebase.firestore

        val updateTodoMap = mutableMapOf<String, Any>(
            "name" to name,
            "updated" to FieldValue.serverTimestamp()
        )

        // An empty taskId leaves any stored taskid unchanged, so this method cannot clear it.
        if (taskId.isNotEmpty()) {
            updateTodoMap["taskid"] = taskId
        }

        // update fails on a document that does not exist, which resumes with false.
        db.collection(COLLECTION_NAME)
            .document(documentId)
            .update(updateTodoMap)
            .addOnSuccessListener {
                Timber.d("successfully written!")
                cont.resume(true)
            }.addOnFailureListener {
                Timber.w("Error writing document")
                cont.resume(false)
            }
    }

    private fun documentSnapshotToTodoModel(queryDoc: DocumentSnapshot): TodoModel {
        val todoModel = TodoModel()
        todoModel.firestore_id = queryDoc.id
        // toString on a missing field yields the text "null" rather than a Kotlin null.
        todoModel.name = queryDoc.get("name").toString()
        todoModel.userid = queryDoc.get("userid").toString()
        todoModel.simple_date = queryDoc.get("simple_date").toString()
        todoModel.description = FirestoreUtils.getFormatedString(queryDoc, "description")
        todoModel.taskid = FirestoreUtils.getFormatedString(queryDoc, "taskid")
        // This cast throws if the field holds something other than a Timestamp or null.
        todoModel.created = queryDoc.get("created") as Timestamp?
        todoModel.updated = queryDoc.get("updated") as Timestamp?
        return todoModel
    }
}
