/*
 * Epoxy model that renders one TaskModel as a list row: an icon on a coloured background, the task
 * name and a one-line budget summary. The generated Epoxy subclass sets taskModel, and bind reads
 * it on every rebind, so taskModel must be set before bind or the lateinit read throws. The icon
 * is found by drawable name at runtime and loaded through Glide, with ic_circle as the fallback.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.CST
import java.text.NumberFormat

@EpoxyModelClass(layout = R.layout.em_budget)
abstract class EM_Budget(val context: Context) : EpoxyModelWithHolder<EM_Budget.Holder>() {

    @EpoxyAttribute
    lateinit var taskModel: TaskModel

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The format follows the device locale, so a quota of 1500 prints as "1,500" in an English
        // locale.
        val formatter = NumberFormat.getNumberInstance()
        holder.tvName.text = taskModel.name
        var drawable_value = 0
        try {
            drawable_value = context.resources.getIdentifier(
                taskModel.icon_name, "drawable",
                context.packageName
            )
            holder.ivIconBg.setBackgroundColor(Color.parseColor(taskModel.color))

        } catch (e: Exception) {
            // a colour Color.parseColor can't read: fall back to the default color and icon
            holder.ivIconBg.setBackgroundColor(Color.parseColor(CST.DEFAULT_EMPTY_TASKMODEL_COLOR))
            drawable_value = R.drawable.ic_circle
        }
        // getIdentifier gives 0, without throwing, for an unknown icon name
        if (drawable_value == 0) drawable_value = R.drawable.ic_circle
        Glide.with(context).load(drawable_value).into(holder.ivIcon)

        holder.tvName.text = taskModel.name
        // The quota_type picks the summary, and only the NON_QUOTA match ignores case. For
        // example, TIME_QUOTA with quota 3 gives "<budget_type> Budget: 3x". A type that matches
        // none of the three falls to the last branch, which prints quota_type after the number as
        // its unit.
        if (taskModel.quota_type.equals(TaskModel.NON_QUOTA, ignoreCase = true)) {
            holder.tvBudget.text = taskModel.budget_type + " Budget: " + taskModel.quota_type
        } else if (taskModel.quota_type == TaskModel.TIME_QUOTA) {
            val output = formatter.format(taskModel.quota)
            holder.tvBudget.text = taskModel.budget_type + " Budget: " + output + "x"
        } else if (taskModel.quota_type == TaskModel.MONEY_QUOTA) {
            val output = formatter.format(taskModel.quota)
            holder.tvBudget.text = taskModel.budget_type + " Budget: " + taskModel.money_symbol + " " + output
        } else {
            val output = formatter.format(taskModel.quota)
            holder.tvBudget.text = taskModel.budget_type + " Budget: " + output + " " + taskModel.quota_type
        }
    }

    inner class Holder : KotlinEpoxyHolder() {
        val ivIconBg by bind<ShapeableImageView>(R.id.ivIconBg)
        val ivIcon by bind<ShapeableImageView>(R.id.ivIcon)
        val tvName by bind<TextView>(R.id.tvName)
        val tvBudget by bind<TextView>(R.id.tvBudget)
        val lyEdit by bind<ImageView>(R.id.lyEdit)
    }
}
