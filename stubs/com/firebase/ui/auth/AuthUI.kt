// Stand-in for FirebaseUI Auth (com.firebaseui:firebase-ui-auth): the sign-in Intent opens the local
// sign-in screen (KickoffActivity); signOut clears the FirebaseAuth stand-in's user.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {
    fun createSignInIntentBuilder(): SignInIntentBuilder = SignInIntentBuilder()

    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return TaskCompletionSource<Void>().apply { setResult(null) }.task
    }

    class SignInIntentBuilder internal constructor() {
        fun setAvailableProviders(idpConfigs: List<IdpConfig>): SignInIntentBuilder = this

        fun build(): Intent {
            // Like the real library, the Intent is made from the application's context.
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
            return Intent(app, KickoffActivity::class.java)
        }
    }

    class IdpConfig internal constructor() {
        class GoogleBuilder {
            fun build(): IdpConfig = IdpConfig()
        }
    }

    companion object {
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}
