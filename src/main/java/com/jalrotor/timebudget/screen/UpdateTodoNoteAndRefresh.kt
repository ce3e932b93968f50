package com.jalrotor.timebudget.screen

import com.jalrotor.timebudget.model.TodoModel
import com.jalrotor.timebudget3.firestore.TodoUtil

internal suspend fun updateTodoNoteAndRefresh(
    todoNewNote: TodoModel,
    m: F_Plan.JoinTodoWithTaskModel,
    f: F_Plan
){
    val id = m.todoModel.firestore_id
    val name = todoNewNote.name
    // An empty taskid uses the overload without a task id.
    if (todoNewNote.taskid.isEmpty()){
        TodoUtil.updateNote(id, name)
    }else{
        TodoUtil.updateNote(id, name, todoNewNote.taskid)
    }
    f.initEventDatas()

}
