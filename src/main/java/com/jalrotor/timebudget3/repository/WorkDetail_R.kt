/*
 * Backs a work session screen by writing LogModel rows to Room off the main thread and keeping
 * session state in TBPrefs. The current TaskModel is kept as a Gson JSON string under one key,
 * while flags and counters are stored as plain primitives. getLatestDuration works out the session
 * length from stored timestamps, or from a stored alarm duration when auto stop is set.
 */
package com.jalrotor.timebudget3.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.moeslema.room.TbDatabase
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.HistoryModel
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class WorkDetail_R(var context: Context) {

    private val historyModel: MutableLiveData<HistoryModel> = MutableLiveData()
    private val prefs = TBPrefs(context)
    private val roomDB: TbDatabase = TbDatabase.getAppDatabase(context.applicationContext)

    /**
     * Runs the Room insert on the IO dispatcher and hands its result back to the suspended caller.
     */
    suspend fun insertLog(model: LogModel) = withContext(Dispatchers.IO) {
        roomDB.logDao().insert(model)
    }

    fun getTaskModel(): TaskModel {
        // Reads the JSON string that setTaskModel writes and parses it with a new Gson instance on
        // each call.
        val p = prefs.getPrefs().getString(CST.TASK_MODEL_S, "")
        return Gson().fromJson(p, TaskModel::class.java)
    }

    fun setTaskModel(tm: TaskModel) {
        val value = Gson().toJson(tm, TaskModel::class.java)
        prefs.setData(CST.TASK_MODEL_S, value)
    }

    fun setRecordingMode(bool : Boolean) {
        prefs.setData(CST.IS_RECORDING_BOOL, bool)
    }

    fun dontShowFinishSessionDialog(bool : Boolean) {
        prefs.setData(CST.DONT_SHOW_FINISH_SESSION_DIALOG, bool)
    }

    fun isAlarm(): Boolean {
        return prefs.getPrefs().getBoolean(CST.IS_ALARM_BOOL, false)
    }

    fun saveTrytimeCount(repetition: Int) {
        prefs.setData(context, CST.PREFS_SAVED_TRYTIME_LIMIT, repetition)
    }

    /**
     * Reads the key written by saveTrytimeCount and gives 0 if nothing was saved.
     */
    fun getLatestTotalTrytime() : Int {
        return prefs.getPrefs().getInt(CST.PREFS_SAVED_TRYTIME_LIMIT, 0)
    }

    fun saveTryTimeNumInput(numInput: Int) {
        prefs.setData(CST.PREFS_SAVED_TRYTIME_NUM_INPUT_INT, numInput)
    }

    /**
     * Defaults to 1 when nothing was saved, unlike the total try time, which defaults to 0.
     */
    fun getTryTimeNumImput() : Int {
        return prefs.getPrefs().getInt(CST.PREFS_SAVED_TRYTIME_NUM_INPUT_INT, 1)
    }

    fun getLatestDuration() : Long {
        val a = prefs.getPrefs().getLong(CST.STARTTIME_L, 0)
        val b = prefs.getPrefs().getLong(CST.ALARM_STOPMILIS, 0)
        val c : Long

        // With auto stop set, the stored alarm duration wins and stop minus start is only the
        // fallback when that key is missing. In manual mode, a start of 1,000 and a stop of 61,000
        // give 60,000. If neither timestamp was saved, both read as 0 and the result is 0.
        if (prefs.getPrefs().getBoolean(CST.IS_AUTO_STOP, false)) {
            // auto stop
            c = prefs.getPrefs().getLong(CST.ALARM_DURATION_L, b-a)
            timber.log.Timber.d("autoStop true = ${TimeFormat.shortFormatv2(c)}")
        } else {
            // default stop (manual stop)
            c = b-a
            timber.log.Timber.d("autoStop false = ${TimeFormat.shortFormatv2(c)}")
        }

        return c
    }
}
