// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth): holds the signed-in
// user for the process. The FirebaseUI stand-in (com.firebase.ui.auth) signs one local user in.
package com.google.firebase.auth

class FirebaseAuth private constructor() {
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    internal fun signInLocalUser() {
        currentUser = FirebaseUser("local-user", "local-user@localhost")
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(val uid: String, val email: String?)
