/*
 * Holds the running count of a try-time session and compares it with a target read from prefs,
 * reporting the result through CounterChangeCallback. myInit must run first, since it loads the
 * target from REPETITION_TIME_L and seeds counterTemp from the repository's latest total. Mode
 * checks and persistence go to WorkDetail_R, and saveSession writes the final count there.
 */
package com.jalrotor.timebudget3.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.repository.WorkDetail_R

class TryTime_VM(val bundle: Bundle?, val application: Application) : ViewModel() {
	private val prefs: TBPrefs = TBPrefs(application)
	private val workdetailR: WorkDetail_R = WorkDetail_R(application)
	/**
	 * Starts at 0, so the non-null reads in counter and the counter methods hold even before
	 * myInit. As MutableLiveData, its value must be set on the main thread.
	 */
	val counterTemp = MutableLiveData(0)
	var targetTime: Long = 0 //0 means open mode
		private set

	//myInit init Initial Data for Target and CounterTemp
	fun myInit() {
		targetTime = initTargetTime()
		counterTemp.value = workdetailR.getLatestTotalTrytime()
	}

	fun getTaskModel(): TaskModel {
		return workdetailR.getTaskModel()
	}

	fun setTaskModel(tm: TaskModel) {
		workdetailR.setTaskModel(tm)
	}

	fun setRecordingMode(bool: Boolean) {
		workdetailR.setRecordingMode(bool)
	}

	fun getTryTimeNumImput(): Int {
		return workdetailR.getTryTimeNumImput()
	}

	fun saveTryTimeNumInput(numInput: Int) {
		workdetailR.saveTryTimeNumInput(numInput)
	}


	val isJustStartMode: Boolean get() {
		return !workdetailR.isAlarm()
	}

	suspend fun saveToFeed(tryTimes: Int, taskId: Int) {

	}

	private fun initTargetTime(): Long {
		return prefs.prefs.getLong(CST.REPETITION_TIME_L, 0)
	}

	fun cancelRecording() {
		workdetailR.dontShowFinishSessionDialog(true)
	}

	val counter: Int get() {

		return counterTemp.value!!
	}

	/**
	 * Unlike addCounter and minCounter, this always calls beforeTarget, even in open mode.
	 */
	fun resetCounter(counterChangeCallback: CounterChangeCallback) {
		counterTemp.value = 0
		counterChangeCallback.beforeTarget()
	}

	/**
	 * With targetTime 10 and a count of 8, addCounter(3) gives 11 and calls targetPassed. With
	 * targetTime 0, no callback runs.
	 */
	fun addCounter(repetition: Int, counterChangeCallback: CounterChangeCallback) {
		counterTemp.value = counterTemp.value!! + repetition
		if (targetTime != 0L) {
			if (counterTemp.value!! >= targetTime) {
				counterChangeCallback.targetPassed()
			} else {
				counterChangeCallback.beforeTarget()
			}
		}
	}

	/**
	 * Uses the same test as addCounter, so dropping from 11 to 9 against target 10 calls
	 * beforeTarget. No lower bound is applied to the count.
	 */
	fun minCounter(repetition: Int, counterChangeCallback: CounterChangeCallback) {
		counterTemp.value = counterTemp.value!! - repetition
		if (targetTime != 0L) {
			if (counterTemp.value!! >= targetTime) {
				counterChangeCallback.targetPassed()
			} else {
				counterChangeCallback.beforeTarget()
			}
		}
	}

	/**
	 * Only an alarm session is held to the target; in any other mode every count is accepted.
	 */
	fun validateTryTimeResult(): Boolean {
		return if (workdetailR.isAlarm()) {
			counter >= targetTime
		} else {
			true
		}
	}

	fun saveSession() {
		workdetailR.saveTrytimeCount(counterTemp.value!!)
	}

	interface CounterChangeCallback {
		public fun targetPassed()
		public fun beforeTarget()
	}

	class VMFactory(
		private val bundle: Bundle?,
		private val application: Application
	) : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			if (modelClass.isAssignableFrom(TryTime_VM::class.java)) {
				@Suppress("UNCHECKED_CAST")
				return TryTime_VM(bundle, application) as T
			}
			throw IllegalArgumentException("ViewModel Not Found")
		}

	}

	override fun onCleared() {
		super.onCleared()

	}
}
