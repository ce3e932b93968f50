/*
 * Entry points for the lifetime-license flow: show the pro-version dialog, start or consume the
 * purchase through the main activity's view model, and read purchase state from preferences.
 */
package com.jalrotor.timebudget3.modules

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.jalrotor.timebudget.dialog.DF_ProVersion
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.base.CST

object MyBilling {
    fun showBuyDialog(aMain: A_Main, fragmentManager: FragmentManager) {
        DF_ProVersion {
            aMain.viewmodel.purchaseLifetimeLicense(aMain)
        }.show(fragmentManager, "")
    }

    fun isProUser(context: Context): Boolean {
        val prefs = TBPrefs(context)
        // A user counts as pro only when a lifetime price has been stored and the purchased flag
        // is true; with no stored price the result is false.
        return if (prefs.prefs.getString(CST.PRICE_LIFETIME_LICENSE, null) == null) false
        else prefs.prefs.getBoolean(CST.IS_PURCHASED_LIFETIME_LICENSE, false)
    }


    fun resetLifetimeLicense(aMain: A_Main) {
        aMain.viewmodel.consumeLifetimeLicense()
    }



    fun purchaseLifetimeLicense(aMain: A_Main) {
        aMain.viewmodel.purchaseLifetimeLicense(aMain)
    }
}
