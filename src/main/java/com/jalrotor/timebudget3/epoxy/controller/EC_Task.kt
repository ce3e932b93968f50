/*
 * Builds the Epoxy rows for the task list from taskModels and networkState. While the state is
 * LOADING it shows two loading placeholders. Once LOADED it shows an info row if there are no
 * tasks, or otherwise one row per task keyed by its firestore_id. Tapping a row or its progress
 * view goes to onStartRecord, the info button goes to onInfoClick, and the holder bound at the
 * last position is handed to view.
 */
package com.jalrotor.timebudget3.epoxy.controller

import android.content.Context

import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.BaseEpoxyController
import com.jalrotor.timebudget3.epoxy.model.EM_Info_
import com.jalrotor.timebudget3.epoxy.model.EM_Loading_
import com.jalrotor.timebudget3.epoxy.model.EM_Task
import com.jalrotor.timebudget3.epoxy.model.EM_Task_
import com.jalrotor.timebudget3.util.NetworkState

import timber.log.Timber

class EC_Task(
    val context: Context,
    var onStartRecord: (TaskModel) -> Unit,
    var onInfoClick: (TaskModel) -> Unit,
    var view: (EM_Task.Holder) -> Unit): BaseEpoxyController() {

    /**
     * A null state adds no rows at all, because loading rows need LOADING while the info and task
     * rows need LOADED.
     */
    var networkState: NetworkState? = null
    val TAG = this.javaClass.hashCode()

    var taskModels = mutableListOf<TaskModel>()
    override fun buildModels() {

        (1..2).map {
            EM_Loading_()
                .id("loading", it.toString())
                .addIf(networkState == NetworkState.LOADING, this)
        }

        EM_Info_()
            .id("info")
            .text("There's nobody here\nTo get started, let's add task in Budget Tab")
            .addIf(taskModels.isEmpty() && networkState == NetworkState.LOADED, this)

        // toList iterates a copy, so changing taskModels during the build does not disturb the
        // loop.
        taskModels.toList().map { model ->
            EM_Task_(context)
                // Resource id used as the id key prefix
                .id("2131296631", model.firestore_id)
                .taskModel(model)
                .onBind { _, holder, position ->
                    holder.container.setOnClickListener {
                        onStartRecord(model)
                    }
                    holder.progress.setOnProgressClickListener { start ->
                        onStartRecord(model)
                    }
                    holder.btnInfo.setOnClickListener {
                        onInfoClick(model)
                    }

                    // This compares against the current taskModels size. When LOADED with tasks,
                    // no loading or info row is added, so task rows start at position 0; with 3
                    // tasks, the holder at position 2 reaches view.
                    if(position == taskModels.size-1){
                        view(holder)
                    }
                }
                .addIf(taskModels.size>0 && networkState == NetworkState.LOADED, this)
        }

    }

    /**
     * The base handling runs first, then the exception is logged through Timber.
     */
    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
        Timber.e(exception)
    }
}
