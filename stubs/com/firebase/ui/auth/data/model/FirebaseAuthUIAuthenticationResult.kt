// Stand-in for FirebaseUI Auth's sign-in result: the screen's result code and its IdpResponse.
package com.firebase.ui.auth.data.model

import com.firebase.ui.auth.IdpResponse

class FirebaseAuthUIAuthenticationResult(val resultCode: Int, val idpResponse: IdpResponse?)
