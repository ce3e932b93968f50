/*
 * Schedules the alarm that ends a timed session, builds the foreground notification shown while a
 * session runs, and records a finished session. The current task is stored as JSON in TBPrefs, and
 * the session times are also kept there; getStartNotif and saveToFirebaseAndNotif both read from
 * these prefs. saveToFirebaseAndNotif first marks recording as stopped. It then writes a LogModel
 * row through WorkDetail_R, pushes new totals through TaskUtil when the task has a firestore_id,
 * and shows the finish notification. It also plays the ringtone on auto stop and posts
 * StopTimerEvent. Both notifications use NOTIF_ID_ALARM, so the finish notice replaces the running
 * one.
 */
package com.jalrotor.timebudget3.modules.alarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.google.gson.Gson
import com.jalrotor.timebudget.eventbus.StopTimerEvent
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseApp
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.repository.WorkDetail_R
import java.text.SimpleDateFormat
import java.util.Date
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * Notifications and the end of a session: the alarm that ends a timed session, the ongoing
 * notification while a session runs, and saveToFirebaseAndNotif, the one place that saves a
 * finished session (Room log row, task totals in the store, finish prefs, notification, sound).
 */
class AlarmNotifUtil(val context: Context) {

    companion object {
        /**
         * One id serves both as the notification id of both notifications and as the request code
         * of the alarm's PendingIntent.
         */
        const val NOTIF_ID_ALARM = 1001
        /**
         * Used as the request code of both finish-notification PendingIntents and as the KEY extra
         * that tells A_Main it was opened from that notification.
         */
        const val RC_FINISH_ALARM_FROM_NOTIF = 120
        const val MODE_ALARM = 1
        const val MODE_JUST_START = 2
        const val MODE_REPETITION = 3

        private const val CHANNEL_RUNNING = "session_running"
        private const val CHANNEL_RUNNING_SOUND = "session_running_sound"
        private const val CHANNEL_FINISH = "session_finish"

        /**
         * Same flags and request code as the cancel in S_NotificationService, so that one
         * cancels this alarm.
         */
        private val FLAG_UPDATE_MUTABLE =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        private val FLAG_UPDATE_IMMUTABLE =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT

        /**
         * AlarmReceiver gets the broadcast durationMillis from now and saves the session.
         */
        @JvmStatic
        fun setAlarm(context: Context, durationMillis: Long) {
            // The extra tells AlarmReceiver that this broadcast ends a running record.
            val intent = Intent(context, AlarmReceiver::class.java)
                .putExtra(S_NotificationService.KEY, S_NotificationService.START_ALARM_RECORD_INT)
            // FLAG_UPDATE_CURRENT with the same request code and component reuses one
            // PendingIntent. Calling setAlarm again therefore replaces the pending alarm instead
            // of adding a second one.
            val pendingIntent = PendingIntent.getBroadcast(
                context.applicationContext, NOTIF_ID_ALARM, intent, FLAG_UPDATE_MUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Uses wall-clock time, to match RTC_WAKEUP. For example, a call at 10:00 with
            // 1,500,000 ms fires at 10:25, even if the device is dozing.
            val triggerAt = System.currentTimeMillis() + durationMillis
            // Without the exact-alarm permission (Android 12+) an inexact alarm is the only one
            // allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            } else {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
            Timber.d("setAlarm in ${TimeFormat.shortFormat(durationMillis)}")
        }
    }

    private val prefs = TBPrefs(context)
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * The task is read fresh from prefs on every call, so a change saved elsewhere is seen at
     * once. A null result means no task is stored.
     */
    private fun getTaskModel(): TaskModel? =
        Gson().fromJson(prefs.prefs.getString(CST.TASK_MODEL_S, ""), TaskModel::class.java)

    /**
     * It runs before each notification is built, so the channels exist on Android 8+ before first
     * use. Re-creating a channel with an existing id does not reset its settings.
     */
    private fun createChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val running = NotificationChannel(CHANNEL_RUNNING, "Running session", NotificationManager.IMPORTANCE_LOW)
        val runningSound = NotificationChannel(CHANNEL_RUNNING_SOUND, "Session start sound", NotificationManager.IMPORTANCE_DEFAULT)
        // The finish sound is the saved alarm ringtone, played by RingtoneUtil.
        val finish = NotificationChannel(CHANNEL_FINISH, "Finished session", NotificationManager.IMPORTANCE_HIGH)
        finish.setSound(null, null)
        notificationManager.createNotificationChannels(listOf(running, runningSound, finish))
    }

    /**
     * The ongoing notification of a running session, for startForeground. MODE_ALARM counts down
     * to the alarm; the other modes count up from the start.
     */
    fun getStartNotif(mode: Int): Notification {
        createChannels()
        val taskModel = getTaskModel()
        // Falls back to now when no start time is stored, so the chronometer starts from zero
        // instead of an old epoch value.
        val startMillis = prefs.prefs.getLong(CST.STARTTIME_L, System.currentTimeMillis())
        val soundOn = prefs.prefs.getBoolean(CST.IS_START_SOUND_ON, CST.START_SOUND_DEFAULT)

        val homeIntent = Intent(context, A_Main::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request codes here are 0 and STOP_RECORD_INT, so the open and stop intents stay two
        // separate PendingIntents.
        val homePending = PendingIntent.getActivity(context, 0, homeIntent, FLAG_UPDATE_IMMUTABLE)
        val stopIntent = Intent(context, S_NotificationService::class.java)
            .putExtra(S_NotificationService.KEY, S_NotificationService.STOP_RECORD_INT)
            .putExtra(CST.IS_FROM_USER_CLICK, true)
        val stopPending = PendingIntent.getService(context, S_NotificationService.STOP_RECORD_INT, stopIntent, FLAG_UPDATE_IMMUTABLE)

        // The channel and setSilent both follow the start-sound pref, so the start is heard only
        // when the user turned it on. setOnlyAlertOnce keeps later rebuilds of the same
        // notification quiet.
        val builder = NotificationCompat.Builder(context, if (soundOn) CHANNEL_RUNNING_SOUND else CHANNEL_RUNNING)
            .setSmallIcon(R.drawable.ic_circle)
            .setContentTitle(taskModel?.name ?: context.getString(R.string.app_name))
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setSilent(!soundOn)
            .setContentIntent(homePending)
            .addAction(0, "Stop", stopPending)
            .setShowWhen(true)
            .setUsesChronometer(true)

        when (mode) {
            MODE_ALARM -> {
                // For example, a start at 10:00 with a 25-minute duration counts down to 10:25. A
                // missing duration gives 0, so the countdown target is the start time itself.
                val alarmMillis = prefs.prefs.getLong(CST.ALARM_DURATION_L, 0L)
                builder.setContentText("Session running until the alarm")
                    .setWhen(startMillis + alarmMillis)
                    .setChronometerCountDown(true)
            }
            MODE_REPETITION -> builder.setContentText("Counting repetitions").setWhen(startMillis)
            else -> builder.setContentText("Session running").setWhen(startMillis)
        }
        return builder.build()
    }

    /**
     * Ends the session in prefs and saves it: a Rest session saves nothing; a Repetition or Money
     * session saves the count from WorkDetail_R.saveTrytimeCount; any other session saves its
     * duration. Then the finish prefs, the finish notification, the alarm sound (only when the
     * alarm ended the session) and a StopTimerEvent for a visible timer screen.
     */
    suspend fun saveToFirebaseAndNotif(stopMillis: Long, isSubtract: Boolean = false) {
        // These prefs are written before anything else, so recording is marked stopped even when
        // no task is found and the method returns early.
        val workdetailR = WorkDetail_R(context)
        // getLatestDuration reads the stop time from ALARM_STOPMILIS.
        prefs.setData(CST.ALARM_STOPMILIS, stopMillis)
            .setData(CST.IS_RECORDING_BOOL, false)
            .setData(CST.FINISH_NOTIF_TIME, SimpleDateFormat("HH:mm").format(Date(stopMillis)))

        val taskModel = getTaskModel()
        // Logout wipes prefs, also while a session runs.
        if (taskModel == null) {
            Timber.w("saveToFirebaseAndNotif: no task in prefs")
            EventBus.getDefault().post(StopTimerEvent())
            return
        }
        val isAutoStop = prefs.prefs.getBoolean(CST.IS_AUTO_STOP, false)
        var startMillis = prefs.prefs.getLong(CST.STARTTIME_L, 0L)
        // With no stored start, the log is dated at the stop time rather than at 1970.
        if (startMillis <= 0L) startMillis = stopMillis

        val message: String
        // The alarm sound plays only when IS_AUTO_STOP is set, and count tasks turn it off below.
        // A rest session and a duration session keep whatever value the pref gives.
        var playSound = isAutoStop
        if (taskModel.quota_type == TaskModel.REST_QUOTA) {
            // F_Dashboard then shows DF_FinishSessionRest.
            prefs.setData(CST.DONT_SHOW_FINISH_SESSION_DIALOG, true)
                .setData(CST.DONT_SHOW_FINISH_SESSION_REST_DF, false)
            message = context.getString(R.string.you_rest_finished)
        } else {
            val log = LogModel(taskModel)
            log.total_session = 1
            log.datetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(startMillis))
            log.simple_datetime = SimpleDateFormat("yyyy-MM-dd").format(Date(startMillis))
            log.money_symbol = taskModel.money_symbol

            // TIME_QUOTA and MONEY_QUOTA tasks are counted in tries, read back from WorkDetail_R,
            // while every other non-rest type is counted by duration.
            val isCount = taskModel.quota_type == TaskModel.TIME_QUOTA || taskModel.quota_type == TaskModel.MONEY_QUOTA
            val newTemp: Long
            val newTotal: Long
            val limit: Long
            if (isCount) {
                playSound = false
                val count = workdetailR.getLatestTotalTrytime().toLong()
                // A subtraction enters the count as negative. For example, with try_temp 5 and a
                // count of 2, newTemp becomes 3, while log.try_session still records the positive
                // 2.
                val amount = if (isSubtract) -count else count
                newTemp = taskModel.try_temp + amount
                newTotal = taskModel.try_total + amount
                // The quota itself is the count limit, for example 10 tries.
                limit = taskModel.quota.toLong()
                log.try_session = count.toInt()
                log.try_at = newTemp
                log.try_total = newTotal
                if (taskModel.quota_type == TaskModel.MONEY_QUOTA) {
                    log.money_type = if (isSubtract) LogModel.MONEY_SUBSTRACT else LogModel.MONEY_ADD
                    val amountS = taskModel.money_symbol + " " + TimeFormat.numberFormat.format(count)
                    message = if (isSubtract) "Deinvest $amountS" else "Invest $amountS"
                } else {
                    message = "Invest ${count}x"
                }
            } else {
                // A negative duration is saved as 0, so the totals never go down on a duration
                // session.
                val working = workdetailR.getLatestDuration().coerceAtLeast(0L)
                newTemp = taskModel.duration_temp + working
                newTotal = taskModel.duration_total + working
                limit = when (taskModel.quota_type) {
                    TaskModel.HOUR_QUOTA -> taskModel.quota * TaskModel.HOUR_MILIS
                    TaskModel.MINUTE_QUOTA -> taskModel.quota * TaskModel.MIN_MILIS
                    TaskModel.SECOND_QUOTA -> taskModel.quota * TaskModel.SEC_MILIS
                    else -> 0L
                }
                log.working_time = working
                log.duration_total = newTotal
                message = "Invest " + TimeFormat.shortFormatv2(working)
                prefs.setData(CST.FINISH_NOTIF_SESSION_LONG, message)
                    .setData(CST.DONT_SHOW_FINISH_SESSION_DIALOG, false)
            }

            // The log row is written even when the task has no firestore_id. Only the store update
            // below depends on that id.
            workdetailR.insertLog(log)

            if (taskModel.firestore_id.isNotEmpty()) {
                // One more finished period when this session reaches the quota (the total for
                // Lifetime tasks); edit_finish_loop keeps it to once per period.
                val reached = limit > 0 &&
                        (if (taskModel.budget_type == TaskModel.LIFETIME_ROUTINE) newTotal else newTemp) >= limit
                val countLoop = reached && taskModel.edit_finish_loop
                if (isCount) {
                    TaskUtil.updateTask(
                        taskModel.firestore_id, totalTry = newTotal, tryTemp = newTemp,
                        finishLoop = if (countLoop) taskModel.finish_loop + 1 else null,
                        editFinishLoop = if (countLoop) false else null
                    )
                } else {
                    TaskUtil.updateTask(
                        taskModel.firestore_id, totalDuration = newTotal, durationTemp = newTemp,
                        finishLoop = if (countLoop) taskModel.finish_loop + 1 else null,
                        editFinishLoop = if (countLoop) false else null
                    )
                }
            }
        }

        // Rest sessions reach here with only the rest message, and every other session with its
        // invest message.
        showFinishNotif(taskModel.name, message)
        if (playSound) BaseApp.ringtoneUtil?.playSavedRingtone()
        // Posted on both the early-return path and the normal path, so a visible timer screen
        // stops either way.
        EventBus.getDefault().post(StopTimerEvent())
        Timber.d("session saved: ${taskModel.name} $message")
    }

    private fun showFinishNotif(title: String, text: String) {
        createChannels()
        // A service that is still in the foreground would take this notification (same id)
        // away when it stops.
        if (context is Service) ServiceCompat.stopForeground(context, ServiceCompat.STOP_FOREGROUND_REMOVE)

        val openIntent = Intent(context, A_Main::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(S_NotificationService.KEY, RC_FINISH_ALARM_FROM_NOTIF)
        val openPending = PendingIntent.getActivity(context, RC_FINISH_ALARM_FROM_NOTIF, openIntent, FLAG_UPDATE_IMMUTABLE)
        // When the user swipes the finish notification away, NotificationDismissedReceiver gets a
        // broadcast.
        val deletePending = PendingIntent.getBroadcast(
            context, RC_FINISH_ALARM_FROM_NOTIF,
            Intent(context, NotificationDismissedReceiver::class.java), FLAG_UPDATE_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_FINISH)
            .setSmallIcon(R.drawable.ic_circle)
            .setContentTitle(title)
            .setContentText(text)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
            .setContentIntent(openPending)
            .setDeleteIntent(deletePending)
            .build()
        // The same id as the running notification, so it replaces that notification in place.
        notificationManager.notify(NOTIF_ID_ALARM, notification)
    }
}
