/*
 * Epoxy model that shows one TaskModel as a category item: the task's icon over its colour, plus
 * its name, with no budget text. The icon is found by drawable name and the background colour is
 * parsed from the model. When either step fails, ic_circle and the default colour are used
 * instead. The model attribute must be set before bind reads it.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.content.Context
import android.graphics.Color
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

@EpoxyModelClass(layout = R.layout.em_category)
abstract class EM_Category(var context: Context) : EpoxyModelWithHolder<EM_Category.Holder>() {

    @EpoxyAttribute
    lateinit var model: TaskModel

    override fun bind(holder: Holder) {
        super.bind(holder)
        var drawable_value = 0
        try {
            drawable_value = context.resources.getIdentifier(model.icon_name, "drawable",
                    context.packageName)
            holder.ivIconBg.setBackgroundColor(Color.parseColor(model.color))
            Glide.with(context).load(drawable_value).into(holder.ivIcon)
        } catch (e: Exception) {
            // a colour Color.parseColor can't read: fall back to the default color and icon
            holder.ivIconBg.setBackgroundColor(Color.parseColor(CST.DEFAULT_EMPTY_TASKMODEL_COLOR))
            drawable_value = R.drawable.ic_circle
        }
        // getIdentifier gives 0, without throwing, for an unknown icon name
        if (drawable_value == 0) drawable_value = R.drawable.ic_circle

        // This load always runs, so the view ends up with ic_circle when the name was unknown or
        // the try block threw.
        Glide.with(context).load(drawable_value).into(holder.ivIcon)
        holder.tvName.text = model.name
    }

    inner class Holder : KotlinEpoxyHolder() {
        val tvName by bind<TextView>(R.id.tvName)
        val ivIcon by bind<ShapeableImageView>(R.id.ivIcon)
        val ivIconBg by bind<ShapeableImageView>(R.id.ivIconBg)
    }
}
