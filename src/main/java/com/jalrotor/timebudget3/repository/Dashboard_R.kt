/*
 * Holds an empty LiveData for a HistoryModel, a TBPrefs wrapper and the app's Room database, each
 * created from the given Context at construction.
 */
package com.jalrotor.timebudget3.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.moeslema.room.TbDatabase
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.HistoryModel

class Dashboard_R(var context: Context) {

    private val historyModel: MutableLiveData<HistoryModel> = MutableLiveData()
    private val prefs = TBPrefs(context)
    private val roomDB: TbDatabase = TbDatabase.getAppDatabase(context.applicationContext)

}
