/*
 * Wraps the signed-in user's record in the Firestore "user" collection. checkAndGetUID reads the
 * current Firebase Auth uid, or opens the login screen when nobody is signed in. isNewUser and
 * createUser each call it inside a coroutine launched on the caller's scope, then run a Firestore
 * query or write keyed by "userid". They turn the Task success and failure listeners into a
 * suspended Boolean through suspendCoroutine.
 */
package com.jalrotor.timebudget3.firestore

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.jalrotor.timebudget3.base.BaseActivity
import com.jalrotor.timebudget3.domain.UIDModel
import com.jalrotor.timebudget3.ui.A_Login
import com.jalrotor.timebudget3.util.ANav
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

object UserUtil {

    /**
     * Both the lookup in isNewUser and the write in createUser use this collection, so renaming it
     * splits new and existing records.
     */
    val COLLECTION_NAME = "user"

    // suspend sampai query firestore selesai, lalu return true kalau user belum terdaftar
    suspend fun isNewUser(context: Context, coroutineScope: CoroutineScope): Boolean
    = suspendCoroutine { cont ->

        coroutineScope.launch {
            val u = checkAndGetUID(context)

            // Matches every document whose userid field equals this id; only the count of matches
            // matters, not their content.
            Firebase.firestore
                .collection(COLLECTION_NAME)
                .whereEqualTo("userid", u.firestoreId)
                .get().addOnSuccessListener { documents ->
                    if (documents.documents.isEmpty()) {
                        Timber.d("user baru")
                        cont.resume(true)

                    } else {
                        Timber.d("sudah jadi user")
                        cont.resume(false)
                    }

                }
                .addOnFailureListener { exception ->
                    Timber.w(exception)
                    // A failed query returns false, the same answer as a user who already has a
                    // record.
                    cont.resume(false) // kalau gagal dianggap user lama
                }
        }
    }

    /**
     * Returns UIDModel(uid, true) when someone is signed in, otherwise navigates away and returns
     * UIDModel(null, false).
     */
    fun checkAndGetUID(context: Context): UIDModel {

        val user = FirebaseAuth.getInstance().currentUser
        val uid = user?.uid

        return if (uid == null) {
            // The context must be a BaseActivity or this cast throws. isNewTask clears the calling
            // screens, so none stays under the login screen.
            ANav.go(context as BaseActivity, A_Login::class.java, isNewTask = true)
            UIDModel(null, false)
        } else {

            UIDModel(uid, true)
        }

    }

    suspend fun createUser(context: Context, coroutineScope: CoroutineScope): Boolean
            = suspendCoroutine { cont ->

        coroutineScope.launch {
            val u = checkAndGetUID(context)
            // add creates a document with a generated ID on each call, so calling createUser twice
            // stores two records for one userid; join_date is the device clock in epoch
            // milliseconds.
            Firebase.firestore.collection(COLLECTION_NAME)
                .add(hashMapOf("join_date" to System.currentTimeMillis(), "userid" to u.firestoreId))
                .addOnSuccessListener { documentReference ->
                    Timber.d("DocumentSnapshot written with ID: ${documentReference.id}")

                    cont.resume(true)
                }
                .addOnFailureListener { e ->
                    Timber.w(e, "Error adding document")
                    cont.resume(false)
                }
        }
    }
}
