/*
 * Callback that starts the lifetime license purchase through the host activity, which must be
 * A_Main.
 */
package com.jalrotor.timebudget.screen

import android.app.Activity

internal class PurchaseLifetimeLicenseLambda(
    private val f: F_Plan
) : ()->Unit{
    override fun invoke() {
        (f.activity as A_Main).viewmodel.purchaseLifetimeLicense(
            f.requireActivity() as Activity
        )
    }
}
