package com.jalrotor.timebudget.screen

import com.jalrotor.timebudget.model.TodoModel
import kotlinx.coroutines.launch

internal class AddTodoOnSubmit(
    private val f: F_Plan
) : (TodoModel)->Unit{
    override fun invoke(t: TodoModel) {
        // Returns at once; saving and reloading run in f.coroutineScope.
        f.coroutineScope.launch {
            addTodoAndRefresh(f, t)
        }
    }
}
