package com.jalrotor.timebudget3.base

import android.app.Application
import com.jalrotor.timebudget3.modules.alarm.RingtoneUtil
import timber.log.Timber

/**
 * The Application: plants Timber's debug tree and holds the one RingtoneUtil that starts and
 * stops the alarm sound from every screen.
 */
class BaseApp : Application() {

    companion object {
        @JvmStatic
        var ringtoneUtil: RingtoneUtil? = null
    }

    override fun onCreate() {
        super.onCreate()
        if (Timber.treeCount == 0) Timber.plant(Timber.DebugTree())
        ringtoneUtil = RingtoneUtil(this)
    }
}
