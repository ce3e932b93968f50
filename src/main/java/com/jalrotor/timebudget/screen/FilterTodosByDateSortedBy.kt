package com.jalrotor.timebudget.screen

internal class FilterTodosByDateSortedBy: Comparator<F_Plan.JoinTodoWithTaskModel> {
    override fun compare(a: F_Plan.JoinTodoWithTaskModel, b: F_Plan.JoinTodoWithTaskModel): Int {
        return compareValues(a.taskModel?.hotlist_order, b.taskModel?.hotlist_order)
    }
}
