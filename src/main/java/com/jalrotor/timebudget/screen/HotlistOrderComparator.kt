package com.jalrotor.timebudget.screen

internal class HotlistOrderComparator: Comparator<F_Plan.JoinTodoWithTaskModel>{
    override fun compare(a: F_Plan.JoinTodoWithTaskModel, b: F_Plan.JoinTodoWithTaskModel): Int {
        // A null hotlist_order sorts before any value.
        return compareValues(a.taskModel?.hotlist_order, b.taskModel?.hotlist_order)
    }
}
