/*
 * Holds one shared TaskModel preset with the default empty colour and the largest possible
 * hotlist_order.
 */
package com.jalrotor.timebudget3.util

import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST

object TempTaskmodel {
    val taskModel: TaskModel = TaskModel().apply {
        this.color = CST.DEFAULT_EMPTY_TASKMODEL_COLOR
        this.hotlist_order = Int.MAX_VALUE
    }
}
