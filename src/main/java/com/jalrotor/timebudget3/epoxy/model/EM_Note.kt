/*
 * Binds a NoteModel to the note row layout through an Epoxy model and a holder whose views are
 * found by id. bind writes the note text and creation value, then picks a progress line by quota
 * type: a try count for a time quota, elapsed duration alone for a non-quota task, or duration
 * against a limit that getMaxMillis converts from the quota's unit. The model attribute must be
 * set before bind runs.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.content.Context
import android.widget.ImageButton
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.NoteModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R

@EpoxyModelClass(layout = R.layout.em_note)
abstract class EM_Note(context: Context) : EpoxyModelWithHolder<EM_Note.Holder>() {
    var context = context
    /**
     * Because this is lateinit, reading it in bind before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var model: NoteModel

    override fun bind(holder: Holder) {
        super.bind(holder)
        val totalFinishAtStr = "Total finish at ${model.finish_loop_at}"
        holder.tvNote.text = model.note
        holder.tvCreated.text = model.created

        if (model.quota_type == TaskModel.TIME_QUOTA) {
            holder.tvProgressAt.text = "Try at ${model.try_at} from ${model.quota}"
        } else {
            val durationAtStr = TimeFormat.shortFormat((model.duration_at))
            val maxStr = TimeFormat.shortFormat( getMaxMillis(model) )
            // The limit string is computed above for every non-time type, but the non-quota branch
            // shows only the duration.
            if (model.quota_type == TaskModel.NON_QUOTA) {
                holder.tvProgressAt.text = "Duration at " + durationAtStr
            } else {
                holder.tvProgressAt.text = "Duration at " + durationAtStr + " from " + maxStr
            }
        }

        holder.tvTotalFinishAt.text = totalFinishAtStr
    }

    /**
     * Scales quota by the unit that matches quota_type; for example, a quota of 2 with HOUR_QUOTA
     * gives 2 * HOUR_MILIS. Any other type matches none of the checks and returns 0.
     */
    private fun getMaxMillis(model: NoteModel): Long {
        var millis: Long = 0
        if (model.quota_type == TaskModel.HOUR_QUOTA) {
            millis = model.quota.toLong() * TaskModel.HOUR_MILIS
        }
        if (model.quota_type == TaskModel.MINUTE_QUOTA) {
            millis = model.quota.toLong() * TaskModel.MIN_MILIS
        }
        if (model.quota_type == TaskModel.SECOND_QUOTA) {
            millis = model.quota.toLong() * TaskModel.SEC_MILIS
        }
        return millis
    }

    /**
     * The views are taken from the em_note layout by id through the bind delegate.
     */
    inner class Holder: KotlinEpoxyHolder() {
        val tvCreated: TextView by bind(R.id.tvCreated)
        val tvProgressAt: TextView by bind(R.id.tvProgressAt)
        val tvTotalFinishAt: TextView by bind(R.id.tvTotalFinishAt)
        val tvNote: TextView by bind(R.id.tvNote)
        val btnMenu: ImageButton by bind(R.id.btnMenu)
    }
}
