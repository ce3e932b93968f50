/*
 * Renders log entries from modelSchedule as Epoxy feed rows. Each row's share button calls
 * moreClickListener with the log, the button and the row's bind position. deleteLog removes an
 * entry by index and rebuilds the rows, so a caller can hand back a position it received from the
 * callback.
 */
package com.jalrotor.timebudget3.epoxy.controller

import android.content.Context
import android.view.View
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseEpoxyController
import com.jalrotor.timebudget3.epoxy.model.EM_Feed_
import timber.log.Timber

class EC_Feed(val context: Context, var moreClickListener: ((logModel: LogModel, v: View, position: Int) -> Unit)) : BaseEpoxyController() {
    val TAG = javaClass.hashCode()

    var modelSchedule: MutableList<LogModel> = mutableListOf()

    override fun buildModels() {
        if (!modelSchedule.isEmpty()) {
            // toList copies the list, so later edits to modelSchedule do not disturb this loop.
            modelSchedule.toList().forEach {
                EM_Feed_(context)
                    .id(R.id.epoxid_feed, it.id)
                    .model(it)
                    .onBind { model, holder, i ->
                        holder.btnShare.setOnClickListener {
                            this.moreClickListener(model.model, holder.btnShare, i)
                        }
                    }
                    .addTo(this)
            }
        }
    }

    fun deleteLog(position: Int) {
        // removeAt throws for any index outside 0 until size; with 3 logs, only 0, 1 or 2 are
        // accepted.
        modelSchedule.removeAt(position)
        // This rebuilds the rows from the shortened list so the removed log disappears from the
        // view.
        requestModelBuild()
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        super.onExceptionSwallowed(exception)
        Timber.e(exception)
    }
}
