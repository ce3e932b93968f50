/*
 * Builds one Epoxy row per task in taskModels. A tap on a row's edit area goes to onMenuClick with
 * that task and the tapped view. Exceptions that Epoxy swallows are logged through Timber.
 */
package com.jalrotor.timebudget3.epoxy.controller

import android.content.Context
import android.view.View
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.BaseEpoxyController
import com.jalrotor.timebudget3.epoxy.model.EM_Budget_
import timber.log.Timber

class EC_Budget(val context: Context, var onMenuClick: ((model: TaskModel, v: View) -> Unit)) : BaseEpoxyController() {
    val TAG = javaClass.hashCode()
    var taskModels: MutableList<TaskModel> = mutableListOf()

    override fun buildModels() {
        // toList iterates a snapshot, so changes to taskModels during the build do not affect this
        // loop.
        taskModels.toList().forEach { taskModel ->
            EM_Budget_(context)
                .id("2131296627", taskModel.firestore_id)
                .taskModel(taskModel)
                .onBind { _, holder, _ ->
                    holder.lyEdit.setOnClickListener {
                        // The listener uses the taskModel captured from this loop iteration, not
                        // the model passed to onBind.
                        this.onMenuClick(taskModel, it)
                    }
                }
                .addTo(this)
        }
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
        Timber.e(exception)
    }
}
