/*
 * Runs a started, unbound service that shows the foreground notification for a recording session
 * and handles stopping it. Each start command reads an integer stored under KEY in the intent
 * extras. Codes 110 to 114 promote the service to the foreground with a notification mode from
 * AlarmNotifUtil. Code 2 cancels the pending alarm broadcast, then a coroutine either ends the
 * session silently or saves it and notifies. Preferences, helpers and the task model are created
 * on the first command that has extras and are kept in fields for later commands.
 */
package com.jalrotor.timebudget3.modules.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrotor.timebudget.eventbus.StopTimerEvent
import com.jalrotor.timebudget.helper.CoroutineHelper
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST

import java.lang.reflect.Type

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class S_NotificationService : Service(), CoroutineScope {
    // One job for the service's life, so cancel() in onDestroy reaches the work it launched.
    override val coroutineContext: CoroutineContext = CoroutineHelper.errorHandler + SupervisorJob()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.i("onStartCommand()")
        // A null intent, as on a sticky restart, or an intent with no extras does nothing and
        // still asks to be restarted.
        if (intent?.extras == null) return START_STICKY

        if (prefs == null) {
            prefs = TBPrefs(this)
        }
        if (notificationManager == null) {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }

        if (alarmNotifUtil == null) {
            alarmNotifUtil = AlarmNotifUtil(this)
        }

        // The task model and alarmMillis are loaded together only once, so later changes to the
        // stored duration are not read while taskModel is non-null.
        if (taskModel == null) {
            val type: Type = object : TypeToken<TaskModel>() {}.type
            val taskModelString = prefs!!.prefs.getString(CST.TASK_MODEL_S, "")
            alarmMillis = prefs!!.prefs.getLong(CST.ALARM_DURATION_L, 0)
            taskModel = Gson().fromJson(taskModelString, type)
        }

        // The start time is read again on every command, unlike the task model.
        startMillis = prefs!!.prefs.getLong(CST.STARTTIME_L, 0)

        // Each code is checked separately, and they are distinct, so at most one branch runs: 110
        // and 114 use MODE_ALARM, 111 and 112 use MODE_JUST_START, and 113 uses MODE_REPETITION.
        if (intent.extras!!.getInt(KEY) == START_ALARM_RECORD_INT) {
            startForeground(
                AlarmNotifUtil.NOTIF_ID_ALARM,
                alarmNotifUtil!!.getStartNotif(AlarmNotifUtil.MODE_ALARM)
            )
        }

        if (intent.extras!!.getInt(KEY) == START_FREE_RECORD_INT) {
            startForeground(
                AlarmNotifUtil.NOTIF_ID_ALARM,
                alarmNotifUtil!!.getStartNotif(AlarmNotifUtil.MODE_JUST_START)
            )
        }

        if (intent.extras!!.getInt(KEY) == START_FREE_RECORD_NON_BUDGET_INT) {
            startForeground(
                AlarmNotifUtil.NOTIF_ID_ALARM,
                alarmNotifUtil!!.getStartNotif(AlarmNotifUtil.MODE_JUST_START)
            )
        }

        if (intent.extras!!.getInt(KEY) == JUST_START_TIME_INT) {
            startForeground(
                AlarmNotifUtil.NOTIF_ID_ALARM,
                alarmNotifUtil!!.getStartNotif(AlarmNotifUtil.MODE_REPETITION)
            )
        }

        if (intent.extras!!.getInt(KEY) == ALARM_TIME_INT) {
            startForeground(
                AlarmNotifUtil.NOTIF_ID_ALARM,
                alarmNotifUtil!!.getStartNotif(AlarmNotifUtil.MODE_ALARM)
            )
        }

        if (intent.extras!!.getInt(KEY) == STOP_RECORD_INT) {

            // The click flag goes through preferences because the coroutine below reads it from
            // there, not from the intent.
            if (intent.extras!!.getBoolean(CST.IS_FROM_USER_CLICK, false)) {
                prefs!!.setData(CST.IS_FROM_USER_CLICK, true)
            }

            val alarmIntent = Intent(this, AlarmReceiver::class.java)
            // AlarmManager.cancel removes only alarms whose PendingIntent matches this one,
            // meaning the same request code and the same AlarmReceiver component.
            val pendingIntent: PendingIntent = PendingIntent.getBroadcast(
                applicationContext,
                AlarmNotifUtil.NOTIF_ID_ALARM,
                alarmIntent,
                FLAG_UPDATE_CURRENT
            )
            val alarmManager = getSystemService(ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
            // Cancelling the alarm does not cancel the PendingIntent itself, so this log can still
            // print true.
            Timber.i("isAlarmActive ${isAlarmActive(alarmIntent)}")

            launch {

                // The `!!` throws only if prefs is null, but prefs was assigned earlier in this
                // call.
                val isAlarmBool = prefs?.prefs?.getBoolean(CST.IS_ALARM_BOOL, false)!!
                val hasClickedStop = prefs?.prefs?.getBoolean(CST.IS_FROM_USER_CLICK, false)!!

                // For example, an alarm session the user stopped by clicking ends with no save and
                // no dialog. A free recording, or an alarm session without that click, is saved
                // with the current time and the service stops.
                if (isAlarmBool && hasClickedStop) {
                    Timber.d("user stop alarm manually")
                    Timber.d("no save, no notif, no dialog finish session")
                    destroyOngoingService()
                    EventBus.getDefault().post(StopTimerEvent())
                } else {

                    prefs?.setData(CST.IS_AUTO_STOP, false)
                    alarmNotifUtil!!.saveToFirebaseAndNotif(System.currentTimeMillis())
                    stopService(intent)
                }
            }
        }

        return START_STICKY
    }

    var alarmMillis: Long = 0L
    var startMillis: Long = 0L
    var taskModel: TaskModel? = null
    var prefs: TBPrefs? = null
    var notificationManager: NotificationManager? = null
    var stopFromNotif: Boolean = false
    var isFromUserClick = false
    var alarmNotifUtil: AlarmNotifUtil? = null

    val FLAG_UPDATE_CURRENT =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        else PendingIntent.FLAG_UPDATE_CURRENT
    val FLAG_NO_CREATE =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE
        else PendingIntent.FLAG_NO_CREATE

    /**
     * FLAG_NO_CREATE makes getBroadcast return null instead of creating a PendingIntent, so a
     * non-null result means a matching one exists.
     */
    fun isAlarmActive(intent: Intent): Boolean {
        return PendingIntent.getBroadcast(
            this,
            AlarmNotifUtil.NOTIF_ID_ALARM,
            intent, FLAG_NO_CREATE
        ) != null
    }

    override fun onDestroy() {
        Timber.i("onDestroy()")
        super.onDestroy()
        // Cancelling the scope also stops a stop-handling coroutine that is still running.
        cancel()
    }

    /**
     * Sets the preferences that suppress both finish-session dialogs, removes the ongoing
     * notification, and stops this service through an explicit intent.
     */
    fun destroyOngoingService() {
        prefs!!.setData(CST.IS_RECORDING_BOOL, false)
        prefs!!.setData(CST.DONT_SHOW_FINISH_SESSION_DIALOG, true)
        prefs!!.setData(CST.DONT_SHOW_FINISH_SESSION_REST_DF, true)
        val notificationService =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationService.cancel(AlarmNotifUtil.NOTIF_ID_ALARM)

        val intent = Intent(this, S_NotificationService::class.java)
        stopService(intent)
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * These are the values of the KEY extra: 2 stops recording and 110 to 114 start the foreground
     * notification.
     */
    companion object {
        val START_ALARM_RECORD_INT = 110
        val START_FREE_RECORD_INT = 111
        val START_FREE_RECORD_NON_BUDGET_INT = 112
        val JUST_START_TIME_INT = 113
        val ALARM_TIME_INT = 114
        val STOP_RECORD_INT = 2
        val KEY = "key"
    }
}
