/*
 * Builds one Epoxy row per task in modelTask. A tap on a row's name text goes to onClick with the
 * bound task, the name view and the bind position. An empty list adds no rows at all, and
 * swallowed Epoxy exceptions are logged.
 */
package com.jalrotor.timebudget3.epoxy.controller

import android.content.Context
import android.view.View
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.BaseEpoxyController
import com.jalrotor.timebudget3.epoxy.model.EM_Category_
import timber.log.Timber

class EC_Category(val context: Context, var onClick: ((model: TaskModel, v: View, position: Int) -> Unit)) : BaseEpoxyController() {
    val TAG = javaClass.hashCode()
    var modelTask: MutableList<TaskModel> = mutableListOf()

    override fun buildModels() {
        if (!modelTask.isEmpty()) {
            // This loop walks modelTask itself rather than a copy, so the list must not change
            // while models are being built.
            modelTask.forEach {
                EM_Category_(context)
                    .id("2131296632", it.firestore_id)
                    .model(it)
                    .onBind { model, holder, i ->
                        holder.tvName.setOnClickListener {
                            // This passes the model given to onBind, the name view and the
                            // position reported when this row was bound.
                            this.onClick(model.model, holder.tvName, i)
                        }
                    }
                    .addTo(this)
            }
        }
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
        Timber.e(exception)
    }
}
