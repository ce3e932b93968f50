/*
 * Declares an Epoxy model for the loading layout that binds no data and spans the full row width
 * in a grid.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.jalrotor.timebudget3.R

@EpoxyModelClass(layout = R.layout.em_loading)
abstract class EM_Loading : EpoxyModelWithHolder<EM_Loading.LoadingModelViewHolder>() {

    /**
     * Returning totalSpanCount makes the item fill every column; with 3 spans it takes all 3 and
     * sits on its own row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    class LoadingModelViewHolder : EpoxyHolder() {

        override fun bindView(itemView: View) {
            // The loading view has no data to bind
        }
    }


}
