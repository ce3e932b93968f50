/*
 * Stops the app-wide ringtone when its notification is dismissed; nothing happens if BaseApp holds
 * no ringtone helper.
 */
package com.jalrotor.timebudget3.modules.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jalrotor.timebudget3.base.BaseApp
import timber.log.Timber

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Timber.d("notification dismissed")
        BaseApp.ringtoneUtil?.stopRingtone()
    }
}
