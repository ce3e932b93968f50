/*
 * Renders one task card in an Epoxy list: name, period label, progress bar, progress and limit
 * texts, and a coloured icon. Before it shows progress, bind checks whether the stored period
 * start still falls in the current day, week, month or year. If the period has rolled over, it
 * clears the period counter on the model and through TaskUtil. Progress comes from repetition
 * counts for TIME_QUOTA, amounts for MONEY_QUOTA and durations for all other quota types.
 * LIFETIME_ROUTINE uses running totals instead of per-period values.
 */
package com.jalrotor.timebudget3.epoxy.model

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.kotlinsample.helpers.KotlinEpoxyHolder
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.skydoves.progressview.ProgressView
import com.jalrotor.timebudget.helper.CoroutineHelper
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.firestore.TaskUtil

import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The context passed to the constructor supplies resources for colours and drawable lookup, and
 * the Glide request.
 */
@EpoxyModelClass(layout = R.layout.em_task)
abstract class EM_Task(var context: Context) : EpoxyModelWithHolder<EM_Task.Holder>() {
	/**
	 * Must be set before bind runs; reading a lateinit property that was never set throws.
	 */
	@EpoxyAttribute
	lateinit var taskModel: TaskModel

	override fun bind(holder: Holder) {
		super.bind(holder)
		val date = Date()
		holder.tvName.text = taskModel.name
		// Dispatchers.Main posts this block to the main looper instead of running it inline, so
		// the icon code below normally runs before it. Its failures go to
		// CoroutineHelper.errorHandler.
		CoroutineScope(Dispatchers.Main + CoroutineHelper.errorHandler).launch {
			// Only these five budget types set the label and hide tvMaxDate; any other type leaves
			// both views as they were.
			if (taskModel.budget_type == TaskModel.DAILY_ROUTINE) {
				holder.tvRoutineType.text = "Today"
				holder.tvMaxDate.visibility = View.GONE
			}
			if (taskModel.budget_type == TaskModel.WEEKLY_ROUTINE) {
				val calendar = Calendar.getInstance()
				calendar.time = date
				holder.tvRoutineType.text = "This week"
				holder.tvMaxDate.visibility = View.GONE
			}
			if (taskModel.budget_type == TaskModel.MONTHLY_ROUTINE) {
				holder.tvRoutineType.text = "This month"
				holder.tvMaxDate.visibility = View.GONE
			}
			if (taskModel.budget_type == TaskModel.YEARLY_ROUTINE) {
				holder.tvRoutineType.text = "This year"
				holder.tvMaxDate.visibility = View.GONE
			}
			if (taskModel.budget_type == TaskModel.LIFETIME_ROUTINE) {
				holder.tvRoutineType.text = "Lifetime"
				holder.tvMaxDate.visibility = View.GONE
			}
			// Reset to grey on every bind because the NON_QUOTA branch below turns a reused bar
			// orange.
			holder.progress.colorBackground = context.resources.getColor(R.color.md_grey_100)
			// Limit in milliseconds, e.g. quota 2 with HOUR_QUOTA gives 2 * HOUR_MILIS. For any
			// other quota type it stays 0.
			var timeLimit: Long = 0
			if (taskModel.quota_type == TaskModel.HOUR_QUOTA) timeLimit =
				taskModel.quota * TaskModel.HOUR_MILIS
			if (taskModel.quota_type == TaskModel.MINUTE_QUOTA) timeLimit =
				taskModel.quota * TaskModel.MIN_MILIS
			if (taskModel.quota_type == TaskModel.SECOND_QUOTA) timeLimit =
				taskModel.quota * TaskModel.SEC_MILIS

			// set start mili sekon jika belum di set
			if (taskModel.startmilis == 0L) {
				// Falls back to the creation time and saves it, so later binds measure periods
				// from the same start.
				taskModel.startmilis = taskModel.created_timemilis
				TaskUtil.updateTask(taskModel.firestore_id, startMilis = taskModel.startmilis)
			}

			//check if reset try temp and duration
			val startmilisCal = Calendar.getInstance()
			// Both calendars use the default time zone and locale, so week numbers follow the
			// device's first-day-of-week setting.
			startmilisCal.timeInMillis = taskModel.startmilis
			val DAY_OF_YEAR1 = startmilisCal[Calendar.DAY_OF_YEAR]
			val YEAR1 = startmilisCal[Calendar.YEAR]
			val MONTH1 = startmilisCal[Calendar.MONTH]
			val WEEK_OF_YEAR1 = startmilisCal[Calendar.WEEK_OF_YEAR]
			val nowCal = Calendar.getInstance()
			nowCal.timeInMillis = System.currentTimeMillis()
			val YEAR2 = nowCal[Calendar.YEAR]
			val DAY_OF_YEAR2 = nowCal[Calendar.DAY_OF_YEAR]
			val MONTH2 = nowCal[Calendar.MONTH]
			val WEEK_OF_YEAR2 = nowCal[Calendar.WEEK_OF_YEAR]
			// A week that spans New Year belongs to one year: late December days in week 1 count
			// for the next year, early January days in week 52 or 53 for the year before.
			fun weekYear(year: Int, week: Int, month: Int) =
				year + if (week == 1 && month == Calendar.DECEMBER) 1 else if (week > 50 && month == Calendar.JANUARY) -1 else 0
			// Pairing each week number with its week-year keeps a week that spans New Year equal
			// on both sides of the comparison.
			val WEEK_YEAR1 = weekYear(YEAR1, WEEK_OF_YEAR1, MONTH1)
			val WEEK_YEAR2 = weekYear(YEAR2, WEEK_OF_YEAR2, MONTH2)
			// The three quota groups share one rollover rule: compare the period fields of the
			// start time with those of now.
			if (taskModel.quota_type == TaskModel.TIME_QUOTA) {
				if (taskModel.budget_type == TaskModel.DAILY_ROUTINE) {
					// The string compare is true when either day-of-year or year differs, e.g.
					// start day 365 and now day 1 of the next year.
					if ("$DAY_OF_YEAR1 $YEAR1" != "$DAY_OF_YEAR2 $YEAR2") {
						// The reset moves startmilis to now, so further binds in the same period
						// find equal fields and do not reset again.
						resetRoutineRepetition(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.WEEKLY_ROUTINE) {
					if ("$WEEK_OF_YEAR1 $WEEK_YEAR1" != "$WEEK_OF_YEAR2 $WEEK_YEAR2") {
						resetRoutineRepetition(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.MONTHLY_ROUTINE) {
					if ("$MONTH1 $YEAR1" != "$MONTH2 $YEAR2") {
						resetRoutineRepetition(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.YEARLY_ROUTINE) {
					if (YEAR1.toString() != YEAR2.toString()) {
						resetRoutineRepetition(taskModel)
					}
				}
				// Lifetime tasks never reset and show the running total against the quota.
				if (taskModel.budget_type == TaskModel.LIFETIME_ROUTINE) {
					// E.g. try_total 3 and quota 4 give 75. The division is in Float, so a quota
					// of 0 yields Infinity or NaN instead of throwing.
					val progress = taskModel.try_total.toFloat() / taskModel.quota * 100
					holder.progress.progress = progress
					holder.progress.labelText = "${progress.toInt()}%"
					holder.tvProgressAt.text = taskModel.try_total.toString() + "x"
				} else {
					val progress = taskModel.try_temp.toFloat() / taskModel.quota * 100
					holder.progress.progress = progress
					holder.progress.labelText = "${progress.toInt()}%"
					holder.tvProgressAt.text = taskModel.try_temp.toString() + "x"
				}
				// The limit is the quota count with an "x" suffix.
				val f = TimeFormat.numberFormat.format(taskModel.quota)
				holder.tvTimeLimit.text = f + "x"
			} else if (taskModel.quota_type == TaskModel.MONEY_QUOTA) {
				// Same rollover rules as above, applied to money amounts held in try_temp and
				// try_total.
				if (taskModel.budget_type == TaskModel.DAILY_ROUTINE) {
					if ("$DAY_OF_YEAR1 $YEAR1" != "$DAY_OF_YEAR2 $YEAR2") {
						resetRoutineRepetition(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.WEEKLY_ROUTINE) {
					if ("$WEEK_OF_YEAR1 $WEEK_YEAR1" != "$WEEK_OF_YEAR2 $WEEK_YEAR2") {
						resetRoutineRepetition(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.MONTHLY_ROUTINE) {
					if ("$MONTH1 $YEAR1" != "$MONTH2 $YEAR2") {
						resetRoutineRepetition(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.YEARLY_ROUTINE) {
					if (YEAR1.toString() != YEAR2.toString()) {
						resetRoutineRepetition(taskModel)
					}
				}
				if (taskModel.budget_type == TaskModel.LIFETIME_ROUTINE) {
					val progress = taskModel.try_total.toFloat() / taskModel.quota * 100
					val f = TimeFormat.numberFormat.format(taskModel.try_total)
					holder.progress.progress = progress
					holder.progress.labelText = "${progress.toInt()}%"
					// Shows the currency symbol from the task, a space and the formatted amount.
					holder.tvProgressAt.text = taskModel.money_symbol + " " + f
				} else {
					val progress = taskModel.try_temp.toFloat() / taskModel.quota * 100
					val f = TimeFormat.numberFormat.format(taskModel.try_temp)
					holder.progress.progress = progress
					holder.progress.labelText = "${progress.toInt()}%"
					holder.tvProgressAt.text = taskModel.money_symbol + " " + f
				}
				val f = TimeFormat.numberFormat.format(taskModel.quota)
				holder.tvTimeLimit.text = taskModel.money_symbol + " " + f
			} else {
				// Reached for every quota type other than TIME_QUOTA and MONEY_QUOTA, including
				// NON_QUOTA, and tracks elapsed duration.
				if (taskModel.budget_type == TaskModel.DAILY_ROUTINE) {
					if ("$DAY_OF_YEAR1 $YEAR1" != "$DAY_OF_YEAR2 $YEAR2") {
						resetRoutineDuration(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.WEEKLY_ROUTINE) {
					if ("$WEEK_OF_YEAR1 $WEEK_YEAR1" != "$WEEK_OF_YEAR2 $WEEK_YEAR2") {
						resetRoutineDuration(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.MONTHLY_ROUTINE) {
					if ("$MONTH1 $YEAR1" != "$MONTH2 $YEAR2") {
						resetRoutineDuration(taskModel)
					}
				} else if (taskModel.budget_type == TaskModel.YEARLY_ROUTINE) {
					if (YEAR1.toString() != YEAR2.toString()) {
						resetRoutineDuration(taskModel)
					}
				}
				//100/(b/a)
				val units = 100f / (timeLimit / taskModel.duration_temp.toFloat())
				Timber.d("100 / ($timeLimit / " + taskModel.duration_temp + ") => " + units)
				holder.tvProgressAt.text = TimeFormat.shortFormat(taskModel.duration_temp)
				if (taskModel.budget_type == TaskModel.LIFETIME_ROUTINE) {
					val units2 = 100f / (timeLimit / taskModel.duration_total.toFloat())
					Timber.d(
						"100 / ($timeLimit / " + taskModel.duration_total + ") => "
								+ units2
					)
					holder.tvProgressAt.text = TimeFormat.shortFormat(taskModel.duration_total)
					val pct = units2.toInt()
					// A NaN or sub-1% ratio truncates to 0, and then the bar (maybe recycled from
					// another row) is set to 0. The label still shows the truncated value.
					holder.progress.progress = if (pct != 0) units2 else 0f
					holder.progress.labelText = "$pct%"
					// The limit text is the quota as a formatted duration, whatever unit the quota
					// was entered in.
					holder.tvTimeLimit.text = TimeFormat.shortFormat(timeLimit)
				} else {
					val units2 = 100f / (timeLimit / taskModel.duration_temp.toFloat())
					Timber.d(
						"100 / ($timeLimit / " + taskModel.duration_temp + ") => "
								+ units2
					)
					holder.tvProgressAt.text = TimeFormat.shortFormat(taskModel.duration_temp)
					val pct = units2.toInt()
					holder.progress.progress = if (pct != 0) units2 else 0f
					holder.progress.labelText = "$pct%"
					holder.tvTimeLimit.text = TimeFormat.shortFormat(timeLimit)
				}
				// Checked after the duration figures are written, so it overrides the bar and the
				// limit. The elapsed time text stays.
				if (taskModel.quota_type == TaskModel.NON_QUOTA) {
					holder.progress.colorBackground = context.resources.getColor(R.color.md_orange_100)
					holder.progress.progress = 0f
					holder.progress.labelText = null
					holder.tvTimeLimit.text = "∞"
				}
			}
		}
		// If the colour parse throws, the default colour and a circle icon are used instead; an
		// unknown icon name (getIdentifier gives 0) also gets the circle.
		var iconid: Int
		try {
			// Resolves the icon name to a drawable id in this app's package.
			iconid = context.resources.getIdentifier(
				taskModel.icon_name,
				"drawable",
				context.packageName
			)
			// Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
			// sends control to the catch block.
			holder.ivIconBg.setBackgroundColor(Color.parseColor(taskModel.color))
			Glide.with(context).load(iconid).into(holder.ivIcon)
		} catch (e: Exception) {
			holder.ivIconBg.setBackgroundColor(Color.parseColor(CST.DEFAULT_EMPTY_TASKMODEL_COLOR))
			iconid = R.drawable.ic_circle
		}
		if (iconid == 0) iconid = R.drawable.ic_circle
		// Loads the final id, which is the resolved icon or the circle fallback.
		Glide.with(context).load(iconid).into(holder.ivIcon)
	}

	/**
	 * Each view is looked up by id through KotlinEpoxyHolder's bind delegate. container and
	 * cardView both point at R.id.cardView, typed differently.
	 */
	inner class Holder : KotlinEpoxyHolder() {
		val ivIcon by bind<ShapeableImageView>(R.id.ivIcon)
		val ivIconBg by bind<ShapeableImageView>(R.id.ivIconBg)
		val tvRoutineType by bind<TextView>(R.id.tvTypeBudget)
		val tvName by bind<TextView>(R.id.tvName)
		val progress by bind<ProgressView>(R.id.progressBar)
		val tvMaxDate by bind<TextView>(R.id.tvMaxDate)
		val tvTimeLimit by bind<TextView>(R.id.tvCompletionValue)
		val container by bind<ConstraintLayout>(R.id.cardView)
		val tvProgressAt by bind<TextView>(R.id.tvProgressAt)
		val btnInfo by bind<ImageView>(R.id.btnInfo)
		val cardView by bind<View>(R.id.cardView)
	}

	/**
	 * Updates the model in memory first so the current bind already displays zero. It then stores
	 * the same start time, zero duration and edit_finish_loop flag through TaskUtil.
	 */
	private fun resetRoutineDuration(taskModel: TaskModel) {
		taskModel.startmilis = System.currentTimeMillis()
		taskModel.duration_temp = 0L
		taskModel.edit_finish_loop = true
		TaskUtil.updateDurationAndRepTemp(
			taskModel.firestore_id,
			durationTemp = 0L,
			startMilis = taskModel.startmilis,
			editFinishLoop = true
		)
	}

	/**
	 * Used for time and money quotas. It clears try_temp in place of duration_temp and keeps
	 * try_total, so lifetime figures are not affected.
	 */
	private fun resetRoutineRepetition(taskModel: TaskModel) {
		taskModel.startmilis = System.currentTimeMillis()
		taskModel.try_temp = 0L
		taskModel.edit_finish_loop = true
		TaskUtil.updateDurationAndRepTemp(
			taskModel.firestore_id,
			tryTemp = 0L,
			startMilis = taskModel.startmilis,
			editFinishLoop = true
		)
	}
}
