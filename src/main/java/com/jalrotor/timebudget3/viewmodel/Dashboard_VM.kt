/*
 * Starts timed sessions by writing session state into TBPrefs. setRepetitionPrefs records a chosen
 * task and its start times. setRestAlarmOn builds a fixed rest task and writes it with an alarm
 * duration and recording flags, then schedules the alarm and starts S_NotificationService in the
 * foreground. Both methods write the task as Gson JSON under the same key, so whichever runs later
 * wins. VMFactory passes the bundle, application and prefs into the constructor.
 */
package com.jalrotor.timebudget3.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.modules.alarm.AlarmNotifUtil
import com.jalrotor.timebudget3.modules.alarm.S_NotificationService
import com.jalrotor.timebudget3.repository.Dashboard_R
import java.util.Date

class Dashboard_VM(val bundle: Bundle?, val application: Application, prefs: TBPrefs) :
	ViewModel() {
	val prefs = prefs
	private val dashboardR: Dashboard_R = Dashboard_R(application)


	override fun onCleared() {
		super.onCleared()
	}

	/**
	 * Stores the task as JSON along with two start times: one from the wall clock and one from
	 * elapsedRealtime, which keeps counting through sleep and is not moved by clock changes.
	 * Unlike setRestAlarmOn, it sets neither the alarm flag nor the recording flag, and it resets
	 * the saved try-time limit to 0.
	 */
	fun setRepetitionPrefs(taskModel: TaskModel) {
		prefs.setData(CST.QUOTA_TYPE_S, taskModel.quota_type)
			.setData(CST.TASK_MODEL_S, Gson().toJson(taskModel, TaskModel::class.java))
			.setData(CST.STARTTIME_L, Date().time)
			.setData(CST.ELAPSED_STARTTIME_L, SystemClock.elapsedRealtime())
			.setData(CST.IS_FROM_USER_CLICK, false)
			.setData(CST.DONT_SHOW_FINISH_SESSION_DIALOG, true)
			.setData(CST.PREFS_SAVED_TRYTIME_LIMIT, 0)
	}


	fun setRestAlarmOn(numInput: Long, isTest: Boolean = false, showFinishDialog: Boolean = false) {

		val initTaskModel = TaskModel()
		initTaskModel.name = "Rest Time"
		initTaskModel.budget_type = TaskModel.LIFETIME_ROUTINE
		initTaskModel.isImageEnable = false
		initTaskModel.quota_type = TaskModel.REST_QUOTA
		initTaskModel.icon_name = "ic_rest"
		initTaskModel.icon_type = TaskModel.DRAWABLE

		// Test mode counts the input in seconds instead of minutes
		val alarmMultiplyty = if (isTest) TaskModel.SEC_MILIS else TaskModel.MIN_MILIS
		// For numInput 5 outside test mode this is 5 × MIN_MILIS. The same value is written to
		// prefs and passed to the alarm, so the two agree.
		val duration = numInput * alarmMultiplyty

		prefs.setData(CST.IS_ALARM_BOOL, true)
			.setData(CST.QUOTA_TYPE_S, initTaskModel.quota_type)
			.setData(CST.TASK_MODEL_S, Gson().toJson(initTaskModel, TaskModel::class.java))
			.setData(CST.ALARM_DURATION_L, duration)
			.setData(CST.IS_RECORDING_BOOL, true)
			.setData(CST.STARTTIME_L, Date().time)
			.setData(CST.ELAPSED_STARTTIME_L, SystemClock.elapsedRealtime())
			.setData(CST.IS_FROM_USER_CLICK, false)
			.setData(CST.DONT_SHOW_FINISH_SESSION_DIALOG, false)
			.setData(CST.DONT_SHOW_FINISH_SESSION_REST_DF, false)

		val serviceIntent = Intent(application, S_NotificationService::class.java)
		serviceIntent.putExtra(
			S_NotificationService.KEY,
			S_NotificationService.START_ALARM_RECORD_INT
		)
		// This runs only after all prefs above are written. ContextCompat calls
		// startForegroundService on API 26 and above, and startService below that.
		AlarmNotifUtil.setAlarm(application, duration)
		ContextCompat.startForegroundService(application, serviceIntent)


	}

	class VMFactory(
		private val bundle: Bundle?,
		private val application: Application,
		private val prefs: TBPrefs
	) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// Any other requested class throws IllegalArgumentException.
			if (modelClass.isAssignableFrom(Dashboard_VM::class.java)) {
				@Suppress("UNCHECKED_CAST")
				return Dashboard_VM(bundle, application, prefs) as T
			}
			throw IllegalArgumentException("ViewModel Not Found")
		}

	}
}
