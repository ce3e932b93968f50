/*
 * Plays alarm sounds through RingtoneManager and keeps the last Ringtone in a field so a later
 * call can stop it. The saved choice comes from preferences, where the default marker maps to the
 * system notification sound and any other value is parsed as a URI.
 */
package com.jalrotor.timebudget3.modules.alarm

import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget3.base.CST
import timber.log.Timber

class RingtoneUtil(val context: Context) {
    companion object {
        val ALARM_DEFAULT = "default"
        val ALARM_AMAZ = "android.resource://com.jalrotor.timebudget3/2131886080"
        val ALARM_DAYB = "android.resource://com.jalrotor.timebudget3/2131886081"
        val ALARM_RISER = "android.resource://com.jalrotor.timebudget3/2131886082"
        val ALARM_SLOWM = "android.resource://com.jalrotor.timebudget3/2131886083"
    }
    var ringtone: Ringtone? = null

    fun playSavedRingtone(): Ringtone? {
        val uriS = TBPrefs(context).prefs.getString(CST.ALARM_SONG_URI_S, ALARM_DEFAULT)
        val uri = if (uriS == ALARM_DEFAULT) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else Uri.parse(uriS)

        ringtone = RingtoneManager.getRingtone(context, uri)

        // A failure while setting looping is only logged, so playback still starts.
        ringtone?.let {
            try {
                it.isLooping = true
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        ringtone?.play()
        return ringtone
    }

    fun playRingtone(loc: String) {
        // Stops the previously held sound first, so a new preview replaces it instead of
        // overlapping it.
        ringtone?.stop()
        val uri = if (loc == ALARM_DEFAULT) RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) else Uri.parse(loc)
        ringtone = RingtoneManager.getRingtone(context, uri)
        ringtone?.play()
    }

    fun stopRingtone() {
        ringtone?.stop()
    }
}
