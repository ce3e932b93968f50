package com.jalrotor.timebudget3.epoxy.controller

import android.content.Context
import android.view.View

import com.jalrotor.timebudget.model.TodoModel
import com.jalrotor.timebudget.screen.F_Plan
import com.jalrotor.timebudget3.base.BaseEpoxyController
import com.jalrotor.timebudget3.epoxy.model.EM_Plan_

import timber.log.Timber

class EC_Todo(
    val context: Context,
    var moreClickListener: (F_Plan.JoinTodoWithTaskModel, View, Int) -> Unit,
    var delete: (TodoModel) -> Unit) : BaseEpoxyController() {
    val TAG = this.javaClass.hashCode()

    var modelTodo: MutableList<F_Plan.JoinTodoWithTaskModel> = ArrayList()
    override fun buildModels() {
        if(modelTodo.isNotEmpty()){
            // toList iterates a copy, so replacing or mutating modelTodo mid-build does not affect
            // this pass.
            modelTodo.toList().map { model ->
                EM_Plan_()
                    // Resource id used as the id key prefix
                    .id("2131296632", model.todoModel.firestore_id)
                    .model(model)
                    .onBind { plan, holder,i ->
                        holder.btnMenu.setOnClickListener {
                            moreClickListener(plan.model,it,i)
                        }
                        // Only a change to checked triggers delete.
                        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                            if(isChecked)
                                delete(plan.model.todoModel)
                        }
                    }
                    .addTo(this)
            }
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
