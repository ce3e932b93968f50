/*
 * Stores and reads task records in the Firestore "task" collection, converting between TaskModel
 * objects and field maps. Suspend methods wrap each Firestore callback in suspendCoroutine, so
 * callers get a Boolean or a list once the server answers. Other methods start a write and return
 * at once, and their outcome only reaches the log. Reads filter by the signed-in user's uid, turn
 * each document into a TaskModel through documentSnapshotToTaskModel, and sort by hotlist_order.
 * Full writes go through taskmodeltoHashmap, while counter and timer updates send small partial
 * maps.
 */
package com.jalrotor.timebudget3.firestore

import android.content.Context
import android.net.Uri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

object TaskUtil {

      /**
       * Collection used by every read, write and delete in this object.
       */
      private const val COLLECTION_NAME = "task"

      /**
       * Puts the new task after every task in tmList and stamps it with the signed-in user's uid.
       * It resumes true only after firestore_id holds the new document id. It resumes false on
       * failure.
       */
      suspend fun addTaskHotlistOrderIndex(tm: TaskModel, tmList: List<TaskModel>, coroutineScope: CoroutineScope): Boolean = suspendCoroutine {
            // Example: orders 0, 3 and 1 give 3 + 1 = 4; an empty list gives 0 + 1 = 1.
            val hotlistOrder = getHighestNumber(tmList) + 1
            val db = Firebase.firestore

            val firebaseAuth = FirebaseAuth.getInstance()
            val firebaseUser = firebaseAuth.currentUser
            // A user must be signed in; with no current user this throws NullPointerException
            // before any write is made.
            tm.userid = firebaseUser?.uid!!
            // tm is changed here, before the write, so a failed add still leaves the new order on
            // the caller's object.
            tm.hotlist_order = hotlistOrder
            // Built with isUpdate false, so the map also carries a "created" server timestamp.
            val data = taskmodeltoHashmap(tm)
            db.collection(COLLECTION_NAME)
                  .add(data)
                  .addOnSuccessListener { documentReference ->
                        Timber.d("DocumentSnapshot successfully add!")
                        // firestore_id is set before resume, so the caller sees the id as soon as
                        // the suspend call returns.
                        coroutineScope.launch {
                              tm.firestore_id = documentReference.id
                              it.resume(true)
                        }
                  }
                  .addOnFailureListener { e ->
                        Timber.w("Error writing document")
                        // On failure firestore_id is left as it was, so the caller can tell that
                        // no document was created.
                        it.resume(false)

                  }
      }

      /**
       * Returns 0 both for an empty list and for a list whose highest order is 0.
       */
      private fun getHighestNumber(list: List<TaskModel>): Int {
            val highest = list.maxByOrNull { it.hotlist_order }
            return highest?.hotlist_order ?: 0
      }

      /**
       * Writes tm as given: userid and hotlist_order must already be set by the caller, unlike in
       * addTaskHotlistOrderIndex.
       */
      suspend fun addTask(tm: TaskModel, coroutineScope: CoroutineScope): Boolean = suspendCoroutine {
            val db = Firebase.firestore
            val data = taskmodeltoHashmap(tm)
            db.collection(COLLECTION_NAME)
                  .add(data)
                  .addOnSuccessListener { documentReference ->
                        Timber.d("DocumentSnapshot successfully add!")
                        coroutineScope.launch {
                              tm.firestore_id = documentReference.id
                              it.resume(true)
                        }

                  }
                  .addOnFailureListener { e ->
                        Timber.w("Error writing document")
                        it.resume(false)
                  }
      }

      /**
       * One-time read of the current user's tasks. It returns an empty list when the user has
       * none, and null when the query fails, so callers can tell the two apart.
       */
      suspend fun getTask(): List<TaskModel>? = suspendCoroutine {
            val db = Firebase.firestore
            var list = mutableListOf<TaskModel>()
            // Null when no user is signed in; it is passed to the filter unchanged.
            val uid = FirebaseAuth.getInstance().currentUser?.uid

            db.collection(COLLECTION_NAME)
                  .whereEqualTo("userid", uid)
                  .get()
                  .addOnSuccessListener { result ->
                        for (document in result) {
                              Timber.d(document.id + " => " + document.data)
                              // Conversion runs for each document, and a document missing a
                              // required numeric field makes it throw (see
                              // documentSnapshotToTaskModel).
                              val tm = TaskUtil.documentSnapshotToTaskModel(document)
                              list.add(tm)
                        }
                        // sort returns a new list ordered by hotlist_order.
                        list = sort(list)
                        it.resume(list)
                  }
                  .addOnFailureListener { exception ->
                        Timber.w(exception, "Error getting documents.")
                        it.resume(null)
                  }
      }

      /**
       * Live version of the read. The callback runs once for the first result and again on every
       * later change. The caller must keep the returned registration and call remove() on it to
       * stop the updates. On a listener error only a log line is written and the callback is not
       * called.
       */
      fun getTask(result: (List<TaskModel>) -> Unit): ListenerRegistration {
            var list = mutableListOf<TaskModel>()
            val uid = FirebaseAuth.getInstance().currentUser?.uid
            val db = Firebase.firestore

            val listenerRegistration = db.collection(COLLECTION_NAME)
                  .whereEqualTo("userid", uid)
                  .addSnapshotListener { snapshot, e ->
                        if (e != null) {
                              Timber.w(e, "Listen failed.")
                              // Returning skips the callback, so the caller keeps its last list
                              // after an error.
                              return@addSnapshotListener
                        }

                        // A snapshot carries the whole result set, so each one gets a new list
                        // (empty for an empty result); a list handed out before stays as it was.
                        list = mutableListOf()
                        // Both branches call result. An empty or null snapshot gives the fresh
                        // empty list.
                        if (snapshot != null && !snapshot.isEmpty) {
                              Timber.d("Current data: ${snapshot.documents}")
                              for (document in snapshot.documents) {
                                    Timber.d(document.id + " => " + document.data)
                                    val tm = TaskUtil.documentSnapshotToTaskModel(document)
                                    list.add(tm)
                              }
                              list = sort(list)
                              result(list)
                        } else {
                              result(list)
                              Timber.d("Current data: null")
                        }
                  }
            return listenerRegistration
      }

      /**
       * Rewrites every mapped field of an existing document from tm, including the counters and
       * timer fields. tm.firestore_id must name a document that exists, since a Firestore update
       * fails on a missing document. isUpdate true keeps the stored "created" time.
       */
      suspend fun updateTask(tm: TaskModel): Boolean = suspendCoroutine {
            val db = Firebase.firestore
            val data = taskmodeltoHashmap(tm, true)

            db.collection(COLLECTION_NAME).document(tm.firestore_id)
                  .update(data)
                  .addOnSuccessListener { _ ->
                        Timber.d("DocumentSnapshot successfully written!")
                        it.resume(true)
                  }
                  .addOnFailureListener { e ->
                        Timber.w("Error writing document")
                        it.resume(false)
                  }
      }

      /**
       * Starts one separate update per argument that was given, each with its own "updated" server
       * timestamp. The writes run apart, not as one transaction, and nothing is returned to the
       * caller. For totalDuration and totalTry a value of 0 means "skip", so zero cannot be
       * written through them. For the other arguments null means "skip".
       */
      fun updateTask(
            firestore_id: String,
            totalDuration: Long = 0,
            totalTry: Long = 0,
            durationTemp: Long? = null,
            tryTemp: Long? = null,
            startMilis: Long? = null,
            editFinishLoop: Boolean? = null,
            finishLoop: Long? = null
      ) {
            // One sentinel object is shared by every map below, and the server fills in its own
            // time at each write.
            val timestamp = FieldValue.serverTimestamp()

            val db = Firebase.firestore
            // Example: totalDuration = 90000 sends {duration_total: 90000, updated: server time}.
            if (totalDuration != 0L) {
                  val totalDurationUpdate = mapOf(
                        "duration_total" to totalDuration,
                        "updated" to timestamp
                  )

                  db.collection(COLLECTION_NAME).document(firestore_id)
                        .update(totalDurationUpdate)
                        .addOnSuccessListener {
                              Timber.d("duration_total successfully written!")
                        }
                        .addOnFailureListener { e ->
                              Timber.w("duration_total: Error writing document")
                        }
            }

            if (editFinishLoop != null) {
                  val editFinishLoopUpdate = mapOf(
                        "edit_finish_loop" to editFinishLoop,
                        "updated" to timestamp
                  )

                  db.collection(COLLECTION_NAME).document(firestore_id)
                        .update(editFinishLoopUpdate)
                        .addOnSuccessListener {
                              Timber.d("edit_finish_loop successfully written!")
                        }
                        .addOnFailureListener { e ->
                              Timber.w("edit_finish_loop: Error writing document")
                        }
            }

            if (finishLoop != null) {
                  val finishLoopUpdate = mapOf(
                        "finish_loop" to finishLoop,
                        "updated" to timestamp
                  )

                  db.collection(COLLECTION_NAME).document(firestore_id)
                        .update(finishLoopUpdate)
                        .addOnSuccessListener {
                              Timber.d("finish_loop successfully written!")
                        }
                        .addOnFailureListener { e ->
                              Timber.w("finish_loop: Error writing document")
                        }
            }
            // Same 0-means-skip rule as totalDuration.
            if (totalTry != 0L) {
                  val totalTryUpdate = mapOf(
                        "try_total" to totalTry,
                        "updated" to timestamp
                  )

                  db.collection(COLLECTION_NAME).document(firestore_id)
                        .update(totalTryUpdate)
                        .addOnSuccessListener {
                              Timber.d("try_total successfully written!")
                        }
                        .addOnFailureListener { e ->
                              Timber.w("try_total: Error writing document")
                        }
            }
            if (startMilis != null) {
                  val startMilisUpdate = mapOf(
                        "startmilis" to startMilis,
                        "updated" to timestamp
                  )

                  db.collection(COLLECTION_NAME).document(firestore_id)
                        .update(startMilisUpdate)
                        .addOnSuccessListener {
                              Timber.d("startmilis successfully written!")
                        }
                        .addOnFailureListener { e ->
                              Timber.w("startmilis: Error writing document")
                        }
            }
            // When startMilis is also given, startmilis goes out both in the write above and again
            // together with try_temp here.
            if (tryTemp != null) {
                  // Placeholder only: both branches below replace it.
                  var tryTempUpdate = mapOf<String, Any>()

                        tryTempUpdate = if (startMilis != null) {
                              mapOf(
                                    "try_temp" to tryTemp,
                                    "startmilis" to startMilis,
                                    "updated" to timestamp
                              )
                        } else {
                              mapOf(
                                    "try_temp" to tryTemp,
                                    "updated" to timestamp
                                    )
                        }

                  db.collection(COLLECTION_NAME).document(firestore_id)
                        .update(tryTempUpdate)
                        .addOnSuccessListener {
                              Timber.d("try_temp successfully written!")
                        }
                        .addOnFailureListener { e ->
                              Timber.w("try_temp: Error writing document")
                        }
            }
            if (durationTemp != null) {
                  val updateDurationTemp = mapOf(
                        "duration_temp" to durationTemp,
                        "updated" to timestamp
                  )

                  db.collection(COLLECTION_NAME).document(firestore_id)
                        .update(updateDurationTemp)
                        .addOnSuccessListener {
                              Timber.d("duration_temp successfully written!")
                        }
                        .addOnFailureListener { e ->
                              Timber.w("duration_temp: Error writing document")
                        }
            }
      }


      /**
       * Sends a single update with no "updated" timestamp. A non-null tryTemp picks the try_temp
       * branch. Otherwise the duration_temp branch is used, even when durationTemp is null. Null
       * arguments are written as null values. Example: tryTemp = 2 with the rest null stores
       * try_temp 2, startmilis null and edit_finish_loop null. documentSnapshotToTaskModel later
       * reads those nulls back as startmilis 0 and edit_finish_loop true.
       */
      fun updateDurationAndRepTemp(firestoreId: String, tryTemp: Long? = null, durationTemp: Long? = null, startMilis: Long? = null, editFinishLoop: Boolean? = null) {
            val db = Firebase.firestore

            val data = if (tryTemp != null) {
                        mapOf(
                              "try_temp" to tryTemp,
                              "startmilis" to startMilis,
                              "edit_finish_loop" to editFinishLoop
                        )
                  } else {
                        mapOf(
                              "duration_temp" to durationTemp,
                              "startmilis" to startMilis,
                              "edit_finish_loop" to editFinishLoop
                        )
                  }

            db.collection(COLLECTION_NAME).document(firestoreId)
                  .update(data)
                  .addOnSuccessListener {
                        Timber.d("updateTask2 successfully written!")
                  }
                  .addOnFailureListener { e ->
                        Timber.w("updateTask2: Error writing document")
                  }
      }

      /**
       * Blanks both image strings of the document but leaves isImageEnable as stored.
       */
      fun disableImage(firestoreId: String) {
            val db = Firebase.firestore


            val data = mapOf(
                  "imagePath" to "",
                  "imageUriString" to ""
            )

            db.collection(COLLECTION_NAME).document(firestoreId)
                  .update(data)
                  .addOnSuccessListener {
                        Timber.d("disableImage successfully written!")
                  }
                  .addOnFailureListener { e ->
                        Timber.w("disableImage: Error writing document")
                  }
      }

      /**
       * sortedBy is stable, so tasks with equal hotlist_order keep the order the query returned
       * them in.
       */
      private fun sort(list: MutableList<TaskModel>): MutableList<TaskModel> {
            return list.sortedBy { it.hotlist_order }.toMutableList()
      }

      /**
       * The model's desc is stored under the Firestore field "note", the same mapping used by
       * taskmodeltoHashmap and documentSnapshotToTaskModel.
       */
      suspend fun updateNote(tm: TaskModel): Boolean = suspendCoroutine {
            val db = Firebase.firestore
            db.collection(COLLECTION_NAME).document(tm.firestore_id)
                  .update("note", tm.desc)
                  .addOnSuccessListener { _ ->
                        Timber.d("DocumentSnapshot successfully written!")
                        it.resume(true)
                  }
                  .addOnFailureListener { e ->
                        Timber.w("Error writing document")
                        it.resume(false)
                  }
      }

      /**
       * Writes only the description and the image switch of a timer screen, so the totals that a
       * session saved meanwhile stay.
       */
      suspend fun updateNoteAndImage(tm: TaskModel): Boolean = suspendCoroutine {
            // No logging here; failure only shows as the false result.
            Firebase.firestore.collection(COLLECTION_NAME).document(tm.firestore_id)
                  .update(mapOf("note" to tm.desc, "isImageEnable" to tm.isImageEnable))
                  .addOnSuccessListener { _ -> it.resume(true) }
                  .addOnFailureListener { _ -> it.resume(false) }
      }

      /**
       * Writes userid together with hotlist_order, so the stored owner is set to tm.userid on each
       * reorder.
       */
      suspend fun updateHotlistOrder(tm: TaskModel): Boolean = suspendCoroutine {
            val db = Firebase.firestore
            val data = hashMapOf(
                  "userid" to tm.userid,
                  "hotlist_order" to tm.hotlist_order
            )

            db.collection(COLLECTION_NAME).document(tm.firestore_id)
                  .update(data)
                  .addOnSuccessListener { _ ->
                        Timber.d("DocumentSnapshot successfully written!")
                        it.resume(true)
                  }
                  .addOnFailureListener { e ->
                        Timber.w("Error writing document")
                        it.resume(false)
                  }
      }

      /**
       * Deletes by document id, which is the firestore_id of the TaskModel, not its "id" field.
       */
      suspend fun deleteTask(documentId: String): Boolean = suspendCoroutine {
            val db = Firebase.firestore
            db.collection(COLLECTION_NAME).document(documentId)
                  .delete()
                  .addOnSuccessListener { _ ->
                        Timber.d("DocumentSnapshot successfully deleted!")
                        it.resume(true)
                  }
                  .addOnFailureListener { e ->
                        Timber.w("Error deleting document")
                        it.resume(false)
                  }
      }

      /**
       * Map of every stored task field. The value type is Any? because nullable model values are
       * sent as Firestore nulls. Neither mode adds "updated".
       */
      private fun taskmodeltoHashmap(tm: TaskModel, isUpdate: Boolean = false): HashMap<String, Any?> {
            val data = hashMapOf<String, Any?>(
                  "userid" to tm.userid,
                  "name" to tm.name,
                  "icon_name" to tm.icon_name,
                  "icon_type" to tm.icon_type,
                  "budget_type" to tm.budget_type,

                  "quota" to tm.quota,
                  "quota_type" to tm.quota_type,

                  //image related
                  "imageUriString" to tm.imageUriString,
                  "imagePath" to tm.imagePath,
                  "isImageEnable" to tm.isImageEnable,
                  "imageRatio" to tm.imageRatio,

                  //other
                  "hotlist_order" to tm.hotlist_order,
                  "id" to tm.id,
                  "try_total" to tm.try_total,
                  "duration_total" to tm.duration_total,
                  "note" to tm.desc,
                  "try_temp" to tm.try_temp,
                  "duration_temp" to tm.duration_temp,
                  "startmilis" to tm.startmilis,
                  "finish_loop" to tm.finish_loop,
                  "edit_finish_loop" to tm.edit_finish_loop,

                  //add color
                  "color" to tm.color,
                  "money_symbol" to tm.money_symbol
            )

            // Only new documents get "created", so an update never moves the creation time.
            if (isUpdate.not()) {
                  data["created"] = FieldValue.serverTimestamp()
            }


            return data
      }

      /**
       * Rebuilds a TaskModel from one document. get() gives null for a missing field, and
       * null.toString() is the text "null". A missing text field therefore becomes "null", and a
       * missing numeric field among the required ones throws NumberFormatException. The later
       * fields use ?. with fallbacks, so older documents without them still load.
       */
      private fun documentSnapshotToTaskModel(queryDoc: DocumentSnapshot): TaskModel {
            val tm = TaskModel()

            //only for necessary and non-null data typed, other field let default.
            tm.budget_type = queryDoc.get("budget_type").toString()
            // Firestore returns whole numbers as Long; going through toString then toInt throws
            // for values outside the Int range.
            tm.hotlist_order = queryDoc.get("hotlist_order").toString().toInt()
            tm.icon_name = queryDoc.get("icon_name").toString()
            tm.icon_type = queryDoc.get("icon_type").toString().toInt()
            tm.id = queryDoc.get("id").toString().toInt()
            tm.imagePath = queryDoc.get("imagePath").toString()
            tm.imageRatio = queryDoc.get("imageRatio").toString()
            tm.imageUriString = queryDoc.get("imageUriString").toString()
            // toBoolean gives true only for the text "true" in any letter case; a missing field
            // ("null") gives false.
            tm.isImageEnable = queryDoc.get("isImageEnable").toString().toBoolean()
            tm.quota_type = queryDoc.get("quota_type").toString()
            tm.quota = queryDoc.get("quota").toString().toInt()
            tm.name = queryDoc.get("name").toString()
            tm.userid = queryDoc.get("userid").toString()
            // Taken from the document's own id, not from a stored field, so updates and deletes
            // can address it.
            tm.firestore_id = queryDoc.id
            tm.duration_total = queryDoc.get("duration_total")?.toString()?.toLong() ?: 0
            tm.try_total = queryDoc.get("try_total")?.toString()?.toLong() ?: 0
            tm.desc = if (queryDoc.get("note") == null) "" else queryDoc.get("note").toString()
            // Documents saved without a color fall back to the shared default used for new tasks.
            tm.color = if (queryDoc.get("color") == null ) CST.DEFAULT_EMPTY_TASKMODEL_COLOR else queryDoc.get("color").toString()
            tm.money_symbol = if (queryDoc.get("money_symbol") == null) "" else queryDoc.get("money_symbol").toString()

            tm.updated = FirestoreUtils.getFormatedTimestamp(queryDoc, "updated")
            tm.created = FirestoreUtils.getFormatedTimestamp(queryDoc, "created")

            val timestampCreated = FirestoreUtils.getTimestampMillis(queryDoc, "created")
            // When there is no creation time, created_timemilis keeps the TaskModel default.
            if (timestampCreated != null) {
                  tm.created_timemilis = timestampCreated
            }

            tm.try_temp = queryDoc.get("try_temp")?.toString()?.toLong() ?: 0
            tm.duration_temp = queryDoc.get("duration_temp")?.toString()?.toLong() ?: 0
            tm.startmilis = queryDoc.get("startmilis")?.toString()?.toLong() ?: 0
            tm.finish_loop = queryDoc.get("finish_loop")?.toString()?.toLong() ?: 0
            // A missing edit_finish_loop reads as true, unlike the other optional fields, which
            // default to 0.
            tm.edit_finish_loop = queryDoc.get("edit_finish_loop")?.toString()?.toBoolean() ?: true


            return tm
      }


      /**
       * Seeds three starter tasks for a new user and then clears the IS_NEW_USER preference.
       * UserUtil.checkAndGetUID must yield a user with a firestoreId, or the !! below throws
       * before any write. The tasks get hotlist_order and id 0, 1 and 2, so the sorted list shows
       * task3, task2, task1.
       */
      suspend fun createFreshTask(context: Context, coroutineScope: CoroutineScope) {
            val user = UserUtil.checkAndGetUID(context)
            val defaultColor = CST.DEFAULT_EMPTY_TASKMODEL_COLOR

            val prefs = TBPrefs(context)

            // Kept as strings in imageUriString; they point at drawables packaged in the app, not
            // at user files.
            val img1 = Uri.parse("android.resource://com.jalrotor.timebudget3/drawable/gambar1")
            val img2 = Uri.parse("android.resource://com.jalrotor.timebudget3/drawable/gambar2")
            val img3 = Uri.parse("android.resource://com.jalrotor.timebudget3/drawable/gambar3")

            val task3 = TaskModel().apply {
                  userid = user.firestoreId!!
                  name = "10,000 Hours on Skill"
                  icon_name = "ic_task_27_creative_thinking"
                  icon_type = TaskModel.DRAWABLE
                  budget_type = TaskModel.LIFETIME_ROUTINE
                  quota = 10000
                  quota_type = TaskModel.HOUR_QUOTA
                  imageUriString = img1.toString()
                  imageRatio = TaskModel.IMG_RATIO_RECT
                  hotlist_order = 0
                  id = 0
                  try_total = 0
                  duration_total = 0
                  desc = "-"
                  color = defaultColor
            }

            val task2 = TaskModel().apply {
                  userid = user.firestoreId!!
                  name = "10,000 Times on Something"
                  icon_name = "ic_task_28_decision_making_b"
                  icon_type = TaskModel.DRAWABLE
                  budget_type = TaskModel.LIFETIME_ROUTINE
                  quota = 10000
                  quota_type = TaskModel.TIME_QUOTA
                  imageUriString = img2.toString()
                  imageRatio = TaskModel.IMG_RATIO_RECT
                  hotlist_order = 1
                  id = 1
                  try_total = 0
                  duration_total = 0
                  desc = "-"
                  color = defaultColor
            }

            val task1 = TaskModel().apply {
                  userid = user.firestoreId!!
                  name = "Validate Great Idea"
                  icon_name = "ic_task_58_observe_b"
                  icon_type = TaskModel.DRAWABLE
                  budget_type = TaskModel.LIFETIME_ROUTINE
                  quota = 100
                  quota_type = TaskModel.HOUR_QUOTA
                  imageUriString = img3.toString()
                  imageRatio = TaskModel.IMG_RATIO_RECT
                  hotlist_order = 2
                  id = 2
                  try_total = 0
                  duration_total = 0
                  desc = "-"
                  color = defaultColor
            }
            // Each addTask suspends until its write is answered, so the three writes go out one
            // after another. Their Boolean results are not checked, so the flag below is cleared
            // even when a write fails.
            addTask(task3, coroutineScope)
            addTask(task2, coroutineScope)
            addTask(task1, coroutineScope)
            prefs.setData(CST.IS_NEW_USER, false)
      }


}
