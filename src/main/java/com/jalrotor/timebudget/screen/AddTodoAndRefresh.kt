package com.jalrotor.timebudget.screen

import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.TodoModel
import com.jalrotor.timebudget3.firestore.TodoUtil
import com.jalrotor.timebudget3.util.TimeParser

/**
 * Throws if selectedDate is null.
 */
internal suspend fun addTodoAndRefresh(
    f: F_Plan,
    t: TodoModel
){
    //add firestore
    val d = f.selectedDate!!
    val date = TimeParser.localdateToDate(d)
    t.simple_date = TimeFormat.formatSimpleDate(date)
    TodoUtil.add(
        f.requireContext(),
        t,
        null
    )
//reading all data again for view
    f.initEventDatas()
}
