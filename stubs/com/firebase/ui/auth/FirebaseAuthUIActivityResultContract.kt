// Stand-in for FirebaseUI Auth's result contract and IdpResponse: launches the sign-in Intent and
// turns the screen's result code into a FirebaseAuthUIAuthenticationResult.
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult

class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult =
        FirebaseAuthUIAuthenticationResult(resultCode, if (resultCode == Activity.RESULT_OK && intent != null) IdpResponse() else null)
}

/** The provider's answer to a sign-in; null when the user cancelled. */
class IdpResponse internal constructor()
