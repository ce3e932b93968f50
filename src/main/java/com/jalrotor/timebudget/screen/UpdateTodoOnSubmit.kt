/*
 * Submit callback bound to one existing row that launches a coroutine on the plan's scope to save
 * the edited name and refresh.
 */
package com.jalrotor.timebudget.screen

import com.jalrotor.timebudget.model.TodoModel
import kotlinx.coroutines.launch

internal class UpdateTodoOnSubmit(
    private val f: F_Plan,
    private val m: F_Plan.JoinTodoWithTaskModel
) : (TodoModel) -> Unit {
    override fun invoke(todoNewNote: TodoModel) {
        f.coroutineScope.launch {
            updateTodoNoteAndRefresh(todoNewNote, m, f)
        }
    }
}
