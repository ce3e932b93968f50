package com.jalrotor.timebudget3

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.moeslema.room.TbDatabase
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each test starts as a fresh install: no signed-in user, an empty store, a new database. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun freshInstall() {
        FirebaseAuth.getInstance().signOut()
        val db = FirebaseFirestore.getInstance()
        for (c in listOf("user", "task", "todo", "notes", "history")) {
            db.collection(c).get().result.documents.forEach { db.collection(c).document(it.id).delete() }
        }
        TbDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** Launches the app, passes the intro and signs in: the Dashboard is shown. */
    fun signedIn(): AppDriver = AppDriver().launch().click("Get started").click("btnLogin").click("Sign in")
}
