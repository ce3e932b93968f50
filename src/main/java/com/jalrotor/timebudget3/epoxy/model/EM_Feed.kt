/*
 * Epoxy model for one log-feed entry built from a LogModel: title, date, icon and two progress
 * labels whose text depends on the entry's quota_type. bind passes the stored datetime through
 * TimeFormat before showing it, then finds the icon by drawable name with ic_circle as the
 * fallback. It then chooses the label text for each quota type. getMaxMillis is a separate helper
 * that turns a TaskModel quota into milliseconds and reads no state of this model.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R

@EpoxyModelClass(layout = R.layout.em_feed)
abstract class EM_Feed(var context: Context) : EpoxyModelWithHolder<EM_Feed.Holder>() {

    @EpoxyAttribute
    lateinit var model: LogModel

    override fun bind(holder: Holder) {
        super.bind(holder)
        val datetime_long = TimeFormat.getDateLongFormat(model.datetime)
        holder.tvTitle.text = model.name
        holder.tvDate.text = TimeFormat.getDateLongFormat(datetime_long)
        try {
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
            // Resources.NotFoundException, which the catch turns into the ic_circle icon; other
            // exception types are not caught here.
            holder.ivIcon.setImageDrawable(context.resources
                    .getDrawable(context.resources
                            .getIdentifier(model.icon_name, "drawable", context.packageName)))
        } catch (e: Resources.NotFoundException) {
            holder.ivIcon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_circle))
        }
        // Time and money entries show "-" here; any other quota type shows the logged working_time
        // in TimeFormat's short form.
        if (model.quota_type == TaskModel.TIME_QUOTA) {
            holder.tvLastDuration.text = "-"
        } else if (model.quota_type == TaskModel.MONEY_QUOTA) {
            holder.tvLastDuration.text = "-"
        } else {
            holder.tvLastDuration.text = TimeFormat.shortFormat(model.working_time)
        }
        if (model.quota_type == TaskModel.TIME_QUOTA) {
            holder.tvKeyProgressAt.text = "Invest "
            holder.tvValueProgressAt.text = model.try_session.toString() + "x"
        } else if (model.quota_type == TaskModel.MONEY_QUOTA) {
            // The key reads "Invest " only when money_type equals MONEY_ADD and "Deinvest " for
            // any other value. The amount is try_session, formatted with TimeFormat.numberFormat
            // and placed after the currency symbol.
            if (model.money_type == LogModel.MONEY_ADD) {
                holder.tvKeyProgressAt.text = "Invest "
            } else {
                holder.tvKeyProgressAt.text = "Deinvest "
            }
            val output = TimeFormat.numberFormat.format(model.try_session)
            holder.tvValueProgressAt.text = model.money_symbol + " " + output
        } else {
            holder.tvKeyProgressAt.text = "Invest "
            holder.tvValueProgressAt.text = TimeFormat.shortFormat(model.working_time)
        }
    }

    fun getMaxMillis(m: TaskModel): Long {
        var maxmillis: Long = 0
        // Only the hour, minute and second quota types set a value, and any other type returns 0;
        // for example, quota 2 with MINUTE_QUOTA gives 2 * MIN_MILIS.
        if (m.quota_type == TaskModel.HOUR_QUOTA) maxmillis = m.quota * TaskModel.HOUR_MILIS
        if (m.quota_type == TaskModel.MINUTE_QUOTA) maxmillis = m.quota * TaskModel.MIN_MILIS
        if (m.quota_type == TaskModel.SECOND_QUOTA) maxmillis = m.quota * TaskModel.SEC_MILIS
        return maxmillis
    }

    inner class Holder : KotlinEpoxyHolder() {
        val cardView by bind<View>(R.id.cardView)
        val tvTitle by bind<TextView>(R.id.tvTitle)
        val tvDate by bind<TextView>(R.id.tvTitle2)
        val ivIcon by bind<ImageView>(R.id.imageView7)
        val tvLastDuration by bind<TextView>(R.id.tvTitle8)
        val tvValueProgressAt by bind<TextView>(R.id.tvTitle8)
        val tvKeyProgressAt by bind<TextView>(R.id.tvTitle4)
        val btnShare by bind<ImageButton>(R.id.imageButton2)
    }
}
