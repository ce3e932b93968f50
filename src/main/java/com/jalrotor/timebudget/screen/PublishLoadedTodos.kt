package com.jalrotor.timebudget.screen

import com.jalrotor.timebudget.model.TodoModel

internal class PublishLoadedTodos(
    private val f: F_Plan
): (List<TodoModel>) -> Unit {
    override fun invoke(allDays: List<TodoModel>) {
        val res = f.parseToEventMap(allDays)

        f.events.onNext(res)
    }
}
