/*
 * Epoxy model that shows one string; text must be set before bind, which writes it into tvInfo on
 * every bind, so a new value shows after the next rebind.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder
import com.jalrotor.timebudget3.R

@EpoxyModelClass(layout = R.layout.em_info)
abstract class EM_Info : EpoxyModelWithHolder<EM_Info.Holder>() {
    @EpoxyAttribute
    lateinit var text: String

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvInfo.text = text
    }

    inner class Holder : KotlinEpoxyHolder() {
        val tvInfo by bind<TextView>(R.id.tvInfo)
    }
}
