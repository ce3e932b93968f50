/*
 * Signs the user out through FirebaseUI, then on a background coroutine wipes the Room database
 * and shared preferences, keeping the lifetime-license flag and setting the top-user-benefit flag.
 * It then switches to the main thread to show a toast and navigate to the login screen.
 */
package com.jalrotor.timebudget3.modules

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.firebase.ui.auth.AuthUI
import com.moeslema.room.TbDatabase
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.ui.A_Login
import com.jalrotor.timebudget3.util.ANav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AuthModule {
    fun logout(context: Context, activity: Activity, roomDB: TbDatabase, prefs: TBPrefs) {
        AuthUI.getInstance().signOut(context).addOnCompleteListener {
            GlobalScope.launch {
                roomDB.clearAllTables()
                // Keep the lifetime license flag across the prefs wipe
                val lifetimeLicense = prefs.prefs.getBoolean(CST.IS_PURCHASED_LIFETIME_LICENSE, false)
                prefs.prefs.edit().clear().apply()
                prefs.setData(CST.IS_ALREADY_SEE_TOPUSERBENEFIT, true)
                prefs.setData(CST.IS_PURCHASED_LIFETIME_LICENSE, lifetimeLicense)
                // The toast and navigation touch the UI, so they run on the main dispatcher as a
                // child of the background coroutine, after the wipe has finished.
                launch(Dispatchers.Main) {
                    Toast.makeText(context, "Logout success!", Toast.LENGTH_SHORT).show()
                    ANav.go(activity, A_Login::class.java, true, false, false, false)
                }
            }
        }
    }
}
