/*
 * Stores, lists, edits and deletes text notes tied to a task in a Firestore collection. Each
 * public method wraps one Firestore call in suspendCoroutine and resumes from the success or
 * failure listener, so callers suspend until that call completes. addNote stamps each note with
 * the task's quota and progress counters. Each progress counter is the task's temporary value plus
 * the latest total from WorkDetail_R. getNotes returns the current user's notes for one task,
 * newest first, and builds each model through documentSnapshotToNoteModel.
 */
package com.jalrotor.timebudget3.firestore

import android.content.Context
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.NoteModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.repository.WorkDetail_R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

object NotesUtil {
    private val COLLECTION_NAME = "notes"

    suspend fun addNote(
        context: Context, taskModel: TaskModel, note: String
    ): Boolean = suspendCoroutine { cont ->
        if (note.isEmpty()) {
            // An empty note resumes with false before the repository or Firestore is touched.
            cont.resume(false)
            return@suspendCoroutine
        }

        val r = WorkDetail_R(context)
        val db = Firebase.firestore

        // Stored progress is the task's temporary counter plus the latest total; for example,
        // try_temp 3 and a latest total of 10 store try_at 13 as a Long.
        val try_at = r.getLatestTotalTrytime()
        val duration_at = r.getLatestDuration()
        val data = hashMapOf<String, Any?>(
                "userid" to taskModel.userid,
                "taskid" to taskModel.firestore_id,
                "note" to note,
                "try_at" to (taskModel.try_temp + try_at).toLong(),
                "duration_at" to (taskModel.duration_temp + duration_at).toLong(),
                "finish_loop_at" to taskModel.finish_loop.toLong(),
                "quota_type" to taskModel.quota_type,
                "quota" to taskModel.quota
        )
        // The server fills in created, so notes are ordered by server time rather than the device
        // clock; getNotes sorts on this field.
        data["created"] = FieldValue.serverTimestamp()

        db.collection(COLLECTION_NAME)
            .add(data)
            .addOnSuccessListener {
                Timber.d("DocumentSnapshot successfully add!")
                cont.resume(true)
            }.addOnFailureListener { e ->
                Timber.w("Error writing document")
                cont.resume(false)
            }
    }

    suspend fun getNotes(
        taskModel: TaskModel
    ): List<NoteModel>? = suspendCoroutine { cont ->
        val db = Firebase.firestore
        val user = FirebaseAuth.getInstance().currentUser
        val uid = user?.uid

        // uid comes from the current Firebase user; if nobody is signed in, the query filters on a
        // null userid.
        db.collection(COLLECTION_NAME)
            .whereEqualTo("userid", uid)
            .whereEqualTo("taskid", taskModel.firestore_id)
            .orderBy("created", Query.Direction.DESCENDING).get()
            .addOnSuccessListener { documents ->
                val list = mutableListOf<NoteModel>()
                for (document in documents) {
                    Timber.d("${document.id} => ${document.data}")
                    list += documentSnapshotToNoteModel(document)
                }
                cont.resume(list)
            }
            .addOnFailureListener { exception ->
                Timber.w(exception, "Error getting documents.")
                // A failed query resumes with null, which callers can tell apart from an empty
                // list when no notes match.
                cont.resume(null)
            }
    }

    suspend fun deleteNote(
        documentId: String
    ): Boolean? = suspendCoroutine { cont ->
        val db = Firebase.firestore

        // Deletion is by document id, which getNotes exposes as NoteModel.firestore_id; only true
        // or false is ever resumed here.
        db.collection(COLLECTION_NAME).document(documentId)
            .delete()
            .addOnSuccessListener {
                Timber.d("DocumentSnapshot successfully deleted!")
                cont.resume(true)
            }
            .addOnFailureListener { e ->
                Timber.w("Error deleting document")
                cont.resume(false)
            }
    }

    suspend fun updateNote(documentId: String, note: String) : Boolean? = suspendCoroutine { cont ->
        val db = Firebase.firestore

        // Only the note text changes; created, quota and the progress counters keep the values
        // stored when the note was added.
        db.collection(COLLECTION_NAME).document(documentId)
            .update(mapOf(
                "note" to note
            ))
            .addOnSuccessListener {
                Timber.d("successfully written!")
                cont.resume(true)
            }
            .addOnFailureListener { e ->
                Timber.w("Error writing document")
                cont.resume(false)
            }
    }

    private fun documentSnapshotToNoteModel(queryDoc: DocumentSnapshot): NoteModel {
        val note = NoteModel()
        note.firestore_id = queryDoc.id
        // quota_type and quota are read with no null check, unlike the fields below, which fall
        // back to 0 or an empty string.
        note.quota_type = queryDoc["quota_type"].toString()
        note.quota = queryDoc["quota"].toString().toInt()
        note.userid = queryDoc["userid"].toString()

        // Numbers go through toString before parsing, so a stored 13 becomes "13" and then 13L.
        note.duration_at = if (queryDoc["duration_at"] == null) 0
                            else queryDoc["duration_at"].toString().toLong()

        note.try_at = if (queryDoc["try_at"] == null) 0
                        else queryDoc["try_at"].toString().toLong()

        note.finish_loop_at = if (queryDoc["finish_loop_at"] == null) 0
        else queryDoc["finish_loop_at"].toString().toLong()

        note.note = if (queryDoc["note"] == null) ""
        else queryDoc["note"].toString()

        // When created is absent, the note shows "-" instead of a formatted date.
        queryDoc["created"].apply {
            note.created = if (this != null) TimeFormat.getDateLongFormat((this as Timestamp).toDate()) else "-"
        }

        return note
    }
}
