/*
 * Lists notes from modelNote as Epoxy rows, or shows a single "No data" info row when the list is
 * empty. Each note's menu button calls moreClickListener with the bound note, the clicked view and
 * the bind position. Swallowed Epoxy exceptions are logged.
 */
package com.jalrotor.timebudget3.epoxy.controller

import android.content.Context
import android.view.View
import com.jalrotor.timebudget.model.NoteModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseEpoxyController
import com.jalrotor.timebudget3.epoxy.model.EM_Info_
import com.jalrotor.timebudget3.epoxy.model.EM_Note_
import timber.log.Timber

class EC_Note(val context: Context, var moreClickListener: ((noteModel: NoteModel, v: View, position: Int) -> Unit)) : BaseEpoxyController() {
    val TAG = javaClass.hashCode()
    var modelNote: MutableList<NoteModel> = mutableListOf()

    override fun buildModels() {
        // The info row has a fixed id, so it stays the same across rebuilds for as long as the
        // list is empty.
        if (modelNote.isEmpty()) {
            EM_Info_()
                .id(R.id.epoxid_info)
                .text("No data")
                .addTo(this)
        } else {
            modelNote.forEach {
                EM_Note_(context)
                    .id("2131296630", it.firestore_id)
                    .model(it)
                    .onBind { model, holder, i ->
                        holder.btnMenu.setOnClickListener {
                            // Here it is the clicked menu button, because the inner lambda's
                            // implicit parameter shadows the forEach item.
                            this.moreClickListener(model.model, it, i)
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
