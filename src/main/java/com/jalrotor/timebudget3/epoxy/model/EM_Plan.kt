package com.jalrotor.timebudget3.epoxy.model

import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.screen.F_Plan
import com.jalrotor.timebudget3.R

@EpoxyModelClass(layout = R.layout.em_plan)
abstract class EM_Plan : EpoxyModelWithHolder<EM_Plan.Holder>() {
    @EpoxyAttribute
    lateinit var model: F_Plan.JoinTodoWithTaskModel

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.tvName.text = model.todoModel.name
        // Epoxy reuses holders across rows, so the box is cleared on every bind to stop a checked
        // state from an earlier item carrying over.
        holder.checkBox.isChecked = false
        // taskModel must be non-null or the !! throws. Color.parseColor also throws
        // IllegalArgumentException for a color string it cannot read.
        holder.vColor.setBackgroundColor(Color.parseColor(model.taskModel!!.color))

        // GONE takes the empty label out of the layout. The VISIBLE branch restores it when a
        // reused holder had hidden it.
        if (model.taskModel!!.name.length == 0) {
            holder.tvInvestName.visibility = View.GONE
        } else {
            holder.tvInvestName.visibility = View.VISIBLE
            holder.tvInvestName.text = model.taskModel!!.name
         }
    }

    inner class Holder: KotlinEpoxyHolder() {
        val tvName: TextView by bind(R.id.tvName)
        val tvInvestName: TextView by bind(R.id.tvInvestName)
        val checkBox: CheckBox by bind(R.id.checkbox)
        val  btnMenu: ImageButton by bind(R.id.btnMenu)
        val vColor: View by bind(R.id.vColor)
        val containerTaskmodel: View by bind(R.id.containerTaskmodel)
    }
}
