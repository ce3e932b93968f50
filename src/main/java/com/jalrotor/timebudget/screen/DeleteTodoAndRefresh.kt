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

// Deletes the todo in Firestore, then reloads the plan's events.
internal suspend fun F_Plan.deleteTodoAndRefresh(model: F_Plan.JoinTodoWithTaskModel) {
    val firestoreTodoId = model.todoModel.firestore_id
    TodoUtil.delete(firestoreTodoId)
    // Reload only after the delete call returns, so the events reflect it.
    initEventDatas()
}
