/*
 * Backs a work-detail timer screen with a countdown rebuilt from stored preferences. myInit must
 * run first: it reads the saved start time and derives remainingTime from the stored alarm
 * duration, and the second-based getters then read that snapshot. The current task is kept as Gson
 * JSON in preferences, read back by getTaskModel and written by setTaskModel, and getMaxMillis
 * turns its quota into milliseconds. When the countdown is spent or found negative, stopTimer
 * sends the notification service a foreground-service intent asking it to stop recording.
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
import com.jalrotor.timebudget.screen.A_Main
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.modules.alarm.S_NotificationService
import com.jalrotor.timebudget3.repository.WorkDetail_R
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

/**
 * The bundle is read only for the from-service flag.
 */
class WorkDetail_VM(val bundle: Bundle?, val application: Application) : ViewModel() {

    private val workdetailR = WorkDetail_R(application)
    private val compositeDisposable = CompositeDisposable()
    private var taskModel = TaskModel()
    /**
     * Wall-clock millis when the timer started, loaded by myInit; it stays zero until then.
     */
    var startTime = 0L
        private set
    /**
     * Millis left at the moment myInit ran; it does not change as time passes.
     */
    var remainingTime = 0L
        private set
    private var prefs = TBPrefs(application)

    fun myInit() {
        // Order matters: initRemainingTime throws unless startTime is already positive.
        startTime = prefs.getPrefs().getLong(CST.STARTTIME_L, 0L)
        remainingTime = initRemainingTime()
    }

    fun getJustStartElapsedTime(): Long {
        val initTime = prefs.getPrefs().getLong(CST.ELAPSED_STARTTIME_L, 0L)
        // The two clock reads nearly cancel, so the result is the stored ELAPSED_STARTTIME_L
        // value, shifted only by the time between the reads.
        return SystemClock.elapsedRealtime() - (SystemClock.elapsedRealtime() - initTime)
    }

    fun getTaskModel(): TaskModel {
        val stringModel = prefs.getPrefs().getString(CST.TASK_MODEL_S, "")
        val gson = Gson()
        // Each call parses the stored JSON again, so a model saved through setTaskModel is seen at
        // once.
        taskModel = gson.fromJson(stringModel, TaskModel::class.java)
        return taskModel
    }

    fun setTaskModel(tm: TaskModel) {
        val gson = Gson()
        val stringModel = gson.toJson(tm, TaskModel::class.java)
        taskModel = tm
        prefs.setData(CST.TASK_MODEL_S, stringModel)

    }

    /**
     * The unit is picked by quota_type: a quota of 2 with HOUR_QUOTA gives 2 times HOUR_MILIS, and
     * a type matching none of the three checks leaves 0.
     */
    fun getMaxMillis(): Long {
        var result = 0L

        val mtaskModel = getTaskModel()
        if (mtaskModel.quota_type == TaskModel.HOUR_QUOTA)
            result = mtaskModel.quota.toLong() * TaskModel.HOUR_MILIS
        if (mtaskModel.quota_type == TaskModel.MINUTE_QUOTA)
            result = mtaskModel.quota.toLong() * TaskModel.MIN_MILIS
        if (mtaskModel.quota_type == TaskModel.SECOND_QUOTA)
            result = mtaskModel.quota.toLong() * TaskModel.SEC_MILIS

        return result
    }

    fun getCompletionText(m: TaskModel): String {
        return when (m.budget_type) {
            TaskModel.DAILY_ROUTINE,
            TaskModel.WEEKLY_ROUTINE,
            TaskModel.MONTHLY_ROUTINE,
            TaskModel.YEARLY_ROUTINE,
            TaskModel.LIFETIME_ROUTINE ->
                """Completion"""
            else ->
                """"""
        }
    }

    fun getRemainingTimeInSecond(baseFragment: BaseFragment): Long {
        // The division truncates toward zero: 45900 ms gives 45 s, and anything under 1000 ms
        // gives 0, which stops the timer.
        val result = (remainingTime / 1000.0F).toLong()
        if (result <= 0) {
            // Stop Timer; no second is left to count down
            stopTimer(baseFragment, false)
            return 0
        }
        return result
    }

    fun checkError(cdTime: Long, baseFragment: BaseFragment) {
        if (cdTime <= 0) {
            Timber.e("Time minus error!")
            stopTimer(baseFragment, false)
        }
    }

    fun isFromService(): Boolean {
        return bundle?.getBoolean(CST.IS_FROM_SERVICE, false) ?: false
    }

    private fun initRemainingTime(): Long {
        // Example: a duration of 60000 ms with a start 15000 ms ago gives 45000, and a start
        // longer ago than the duration gives a negative value.
        if (startTime <= 0) throw Exception("startTime harus diinit duluan! dan tidak bisa 0")
        val duration = prefs.getPrefs().getLong(CST.ALARM_DURATION_L, 0L)
        var tempRemainingTime = duration
        tempRemainingTime -= (System.currentTimeMillis() - startTime)

        return tempRemainingTime
    }

    fun getTotalDuration(model: TaskModel): Long {
        // When opened from the service, the run since startTime is not yet in the stored total, so
        // it is added here.
        return if (isFromService())
            model.duration_total + (System.currentTimeMillis() - startTime)
        else
            model.duration_total
    }

    fun getTotalDurationTemp(model: TaskModel): Long {
        return if (isFromService())
            model.duration_temp + (System.currentTimeMillis() - startTime)
        else
            model.duration_temp
    }


    fun stopTimer(baseFragment: BaseFragment, isFromUserClick: Boolean = true) {
        val act = baseFragment.requireActivity()

        // From any other activity the call does nothing.
        if (act is A_Main) {
            val prefs = TBPrefs(act)
            // The flag is saved before the service is started, so it is already set when the stop
            // request arrives. A countdown that reaches zero by itself is no click.
            prefs.setData(CST.IS_FROM_USER_CLICK, isFromUserClick)
            val intent = Intent(act, S_NotificationService::class.java)
            intent.putExtra(S_NotificationService.KEY, S_NotificationService.STOP_RECORD_INT)
            ContextCompat.startForegroundService(act, intent)
        }
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    fun getUnlimitedTime(): Long {
        // Returns 2147483647 as a Long.
        return Int.MAX_VALUE.toLong()
    }


    class VMFactory(private val bundle: Bundle?, private val application: Application) : ViewModelProvider.Factory {
        /**
         * Builds the view model with the bundle and application given to the factory, and rejects
         * any other class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(WorkDetail_VM::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return WorkDetail_VM(bundle, application) as T
            }
            throw IllegalArgumentException("ViewModel Not Found")
        }
    }



}
