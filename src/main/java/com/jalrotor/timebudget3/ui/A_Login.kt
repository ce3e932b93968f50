/*
 * Signs the user in through FirebaseUI, with Google as the only provider, and then routes them. On
 * a successful result a coroutine checks whether the account is new. A new account gets a user
 * record and then a fresh task before going to the dashboard, and if creating the user fails the
 * activity restarts. Existing users go straight to the dashboard, while a failed or cancelled
 * sign-in shows a toast. An info button opens a FAQ dialog built from a fixed list.
 */
package com.jalrotor.timebudget3.ui

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.firebase.ui.auth.AuthUI
import com.jalrotor.timebudget.dialog.DF_FAQ
import com.jalrotor.timebudget.model.FaqModel
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.base.BaseActivity
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.ALoginBinding
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.firestore.UserUtil
import com.jalrotor.timebudget3.modules.ShowcaseMod
import com.jalrotor.timebudget3.util.ANav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class A_Login : BaseActivity() {

    lateinit var bind : ALoginBinding

    override fun getTag(): String {
        return javaClass.simpleName
    }

    val providers = arrayListOf(AuthUI.IdpConfig.GoogleBuilder().build())

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the activity reaches the started state. The callback runs when the FirebaseUI sign-in
     * screen returns.
     */
    private val loginGoogleLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // All ok
            // check isNewUser
            getCoroutineScope().launch {
                // The activity and its coroutine scope are passed to each helper. Because of the
                // nested branches, createFreshTask runs only after createUser returns true.
                if (UserUtil.isNewUser(this@A_Login, getCoroutineScope())) {
                    // new user
                    if (UserUtil.createUser(this@A_Login, getCoroutineScope())) {
                        // then create task
                        TaskUtil.createFreshTask(this@A_Login, getCoroutineScope())
                        // and go to dashboard
                        navToDashboard()
                    } else {
                        // restart activity
                        ANav.restartActivity(this@A_Login, this@A_Login)
                    }

                } else {
                    // it's not new user
                    navToDashboard()
                }
            }
        } else {
            // Reached when sign-in is cancelled or returns without data.
            Toast.makeText(this, "login failed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // View binding supplies the login and info buttons that the listeners below use.
        bind = ALoginBinding.inflate(layoutInflater)
        setContentView(bind.root)

        bind.btnLogin.setOnClickListener {
            val intent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .build()
            // Starts the FirebaseUI sign-in screen, and its result arrives in
            // loginGoogleLauncher's callback.
            loginGoogleLauncher.launch(intent)
        }

        bind.btnInfo.setOnClickListener {

            val list: MutableList<FaqModel>  = mutableListOf()
            list.add(FaqModel("a) Login not responding and screen is dim?", "Please press BACK button. Then login again. Then try 1-2 more to login. Ensure you have stable internet connection. Sorry for the inconvenience. We will fix it soon!"))
            list.add(FaqModel("b) Any question about login?", "Please email support@app.example. We will reply it soon!"))

            // The FAQ entries are rebuilt on each click and passed to the dialog as a titled list.
            val faq = DF_FAQ("Information", list)
            faq.show(supportFragmentManager, "")
        }

    }

    private fun initShowcase() {
        // Runs the showcase only once: the flag is set right after showing, so later calls skip
        // it.
        if (!getPrefs().getPrefs().getBoolean(CST.IS_SHOWCASE_LOGIN_SHOWN, false)) {
            val mod = ShowcaseMod(this)
            mod.show(bind.btnInfo, "Click here to open information", "Click anywhere to close") {
            }
            getPrefs().setData(CST.IS_SHOWCASE_LOGIN_SHOWN, true)
        }
    }

    fun navToDashboard() {
        // Posted on the Main dispatcher because this method is also called from the coroutine
        // launched in the sign-in callback, and a toast must be shown from the main thread.
        getCoroutineScope().launch(Dispatchers.Main) {
            Toast.makeText(this@A_Login, "login success!", Toast.LENGTH_SHORT).show()
        }
        ANav.go(this, A_Main::class.java, isNewTask = true)
    }


}
