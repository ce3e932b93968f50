package com.jalrotor.timebudget.screen

internal class CreatedDescendingComparator: Comparator<F_Plan.JoinTodoWithTaskModel> {
    /**
     * Swapping the arguments to compareValues reverses the natural order of created.
     */
    override fun compare(a: F_Plan.JoinTodoWithTaskModel, b: F_Plan.JoinTodoWithTaskModel): Int {
        // newest todo first
        return compareValues(b.todoModel.created, a.todoModel.created)
    }
}
