/*
 * Keeps per-task history records in the Firestore "history" collection in step with a JSON list
 * cached in shared preferences. createHistory and getHistories turn Firestore's callbacks into
 * suspend results, a Boolean or a list of HistoryModelNew, with each model's historyid taken from
 * its document id. historiesToPrefs caches that list under CST.HISTORIES_S with Moshi.
 * updateHistory reads the list back, along with the Gson-stored TaskModel, to find which document
 * to change, so the list has to be cached before updateHistory is called.
 */
package com.jalrotor.timebudget3.firestore

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.HistoryModelNew
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST
import java.lang.reflect.Type
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

/*
Purpose: Create new history firestore and write data
 */

object HistoryUtil {
    val COLLECTION_NAME = "history"

    // create history document inside history collection at firestore
    suspend fun createHistory(tm: TaskModel): Boolean = suspendCoroutine { cont ->
        val auth = FirebaseAuth.getInstance().currentUser
        val uid: String? = auth?.uid
        val db = Firebase.firestore
        // With no signed-in user nothing is written and the caller gets false.
        if (uid == null) {
            cont.resume(false)
            return@suspendCoroutine
        }

        // A new history starts with zero duration and try totals, which updateHistory later
        // overwrites.
        val paramsHistory = hashMapOf(
            "userid" to uid,
            "taskid" to tm.firestore_id,
            "budget_type" to tm.budget_type,
            "quota_type" to tm.quota_type,
            "quota" to tm.quota,
            "duration_total" to 0,
            "try_total" to 0
        )
        // add() lets Firestore pick the document id; here it is only logged, so callers get it
        // later from getHistories.
        db.collection(COLLECTION_NAME)
            .add(paramsHistory)
            .addOnSuccessListener { documentReference ->
                Timber.d("DocumentSnapshot written with ID: ${documentReference.id}")
                cont.resume(true)
            }
            .addOnFailureListener { e ->
                Timber.w(e, "Error adding document")
                cont.resume(false)
            }
    }

    /**
     * Reads the current task, stored as JSON under CST.TASK_MODEL_S, back into a TaskModel with
     * Gson.
     */
    private fun getTaskModel(context: Context): TaskModel {
        val prefs = TBPrefs(context)
        val type: Type = object: TypeToken<TaskModel>(){}.type
        val tmS = prefs.prefs.getString(CST.TASK_MODEL_S, "")
        val tm = Gson().fromJson<TaskModel>(tmS, type)
        return tm
    }

    // update history firestore document
    fun updateHistory(context: Context, totalDuration: Long = 0, totalTry: Long = 0) {
        val tm = getTaskModel(context)
        val hList = getHistoriesPrefs(context)
        // first() throws NoSuchElementException when no cached history has this task's
        // firestore_id.
        val hModel = hList.filter { it.taskid == tm.firestore_id }.first()
        val db = Firebase.firestore
        val historyid = hModel.historyid

        // Zero means leave the field alone, so a caller can update only one total; each nonzero
        // total is sent as its own update.
        if (totalDuration != 0L) {
            db.collection(COLLECTION_NAME).document(historyid).update("duration_total", totalDuration)
                .addOnSuccessListener { Timber.d("DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Timber.w("Error writing document") }
        }
        if (totalTry != 0L) {
            db.collection(COLLECTION_NAME).document(historyid).update("try_total", totalTry)
                .addOnSuccessListener { Timber.d("DocumentSnapshot successfully written!") }
                .addOnFailureListener { e -> Timber.w("Error writing document") }
        }
    }

    /**
     * Shared by historiesToPrefs and getHistoriesPrefs; Gson's TypeToken is used only to build the
     * List<HistoryModelNew> type that Moshi needs.
     */
    var moshi: Moshi = Moshi.Builder().build()
    fun historiesToPrefs(context: Context, list: List<HistoryModelNew>) {
        val type: Type = object: TypeToken<List<HistoryModelNew>>(){}.type
        val adapter: JsonAdapter<List<HistoryModelNew>> = moshi.adapter(type)
        val listJson = adapter.toJson(list)
        val prefs = TBPrefs(context)
        prefs.setData(CST.HISTORIES_S, listJson)
    }

    private fun getHistoriesPrefs(context: Context): List<HistoryModelNew> {
        val type: Type = object : TypeToken<List<HistoryModelNew>>() {}.type
        val adapter: JsonAdapter<List<HistoryModelNew>> = moshi.adapter(type)
        val prefs = TBPrefs(context)
        // With no saved list the result is empty instead of an error.
        val data = prefs.prefs.getString(CST.HISTORIES_S, null) ?: return ArrayList()
        return adapter.fromJson(data)!!
    }

    /**
     * Resumes with null on failure, which callers can tell apart from an empty list for a user
     * with no histories.
     */
    suspend fun getHistories(): List<HistoryModelNew>? = suspendCoroutine { cont ->
        val list: MutableList<HistoryModelNew> = ArrayList()
        val auth = FirebaseAuth.getInstance().currentUser
        val uid = auth?.uid
        val db = Firebase.firestore
        db.collection(COLLECTION_NAME)
            .whereEqualTo("userid", uid)
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    Timber.d("${document.id} => ${document.data}")
                    val hmn: HistoryModelNew = firestoreDocToHisModel(document)
                    // historyid is not a stored field; it is the document id, which updateHistory
                    // later uses as its update target.
                    hmn.historyid = document.id
                    list.add(hmn)
                }
                cont.resume(list)
            }
            .addOnFailureListener { exception ->
                Timber.w(exception, "Error getting documents.")
                cont.resume(null)
            }
    }

    private fun firestoreDocToHisModel(document: QueryDocumentSnapshot): HistoryModelNew {
        var hModel = HistoryModelNew()

        // rest of history model
        hModel.userid= document.get("userid").toString()
        hModel.taskid = document.get("taskid").toString()
        hModel.budget_type = document.get("budget_type").toString()
        hModel.quota_type = document.get("quota_type").toString()
        // Number fields come back boxed, so they are parsed through their text, e.g. 30 becomes
        // "30" and then 30.
        hModel.quota = (document.get("quota").toString()).toInt()
        // A missing total reads as 0.
        hModel.duration_total = document.get("duration_total")?.toString()?.toLong() ?: 0
        hModel.try_total = document.get("try_total")?.toString()?.toLong() ?: 0

        return hModel
    }

}
