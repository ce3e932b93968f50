package com.jalrotor.timebudget.screen

import com.jalrotor.timebudget.model.TodoModel
import com.jalrotor.timebudget3.firestore.TodoUtil

internal suspend fun deleteTodoAndRefresh(
    m: TodoModel,
    f: F_Plan
){
    TodoUtil.delete(m.firestore_id)
    f.initEventDatas()
}
