/*
 * Handles the alarm broadcast by loading preferences, the notification manager, the saved start
 * time, alarm duration and task JSON, then reading the intent's location extra. Only when that
 * extra equals the start-alarm-record code does it stop the notification service, mark the
 * recording as auto-stopped and pass the current time to AlarmNotifUtil to save and notify. That
 * work runs on a background coroutine with the shared error handler.
 */
package com.jalrotor.timebudget3.modules.alarm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalrotor.timebudget.helper.CoroutineHelper
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AlarmReceiver : BroadcastReceiver() {

    var prefs: TBPrefs? = null
    private lateinit var mNotificationManager: NotificationManager

    var startMillis: Long = 0L
    var startDuration: Long = 0L
    var alarmMillis: Long = 0L
    var taskModel: TaskModel? = null
    var packageName = ""
    lateinit var alarmNotifUtil: AlarmNotifUtil

    override fun onReceive(context: Context, intent: Intent) {
        Timber.d("onReceive")
        // The preferences helper is created on the first receive and reused by this receiver
        // instance on later calls.
        if (prefs == null) prefs = TBPrefs(context)
        alarmNotifUtil = AlarmNotifUtil(context)
        startMillis = prefs!!.prefs.getLong(CST.STARTTIME_L, 0L)
        mNotificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java)!!
        packageName = context.packageName

        val taskModelJson = prefs!!.prefs.getString(CST.TASK_MODEL_S, "")
        alarmMillis = prefs!!.prefs.getLong(CST.ALARM_DURATION_L, 0L)
        // The anonymous TypeToken gives Gson the TaskModel type for the JSON stored under the
        // task-model key.
        taskModel = Gson().fromJson(taskModelJson, object : TypeToken<TaskModel>() {}.type)

        val location = intent.extras!!.getInt(S_NotificationService.KEY)
        if (location == S_NotificationService.START_ALARM_RECORD_INT) {
            GlobalScope.launch(CoroutineHelper.errorHandler) {
                context.stopService(Intent(context, S_NotificationService::class.java))
                prefs?.setData(CST.IS_AUTO_STOP, true)
                val stopTime = System.currentTimeMillis()
                alarmNotifUtil.saveToFirebaseAndNotif(stopTime)
            }
        }
    }
}
