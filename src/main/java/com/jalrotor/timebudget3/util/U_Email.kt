package com.jalrotor.timebudget3.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.jalrotor.timebudget3.BuildConfig

object U_Email {
    /**
     * Opens the mail composer with a feedback subject naming the app version. The address is
     * left for the user to fill in.
     */
    fun sendToDeveloper(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, "Feedback Time Budget ${BuildConfig.VERSION_NAME}")
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "No email app found", Toast.LENGTH_SHORT).show()
        }
    }
}
