/*
 * Builds lists of date strings by stepping one mutable Calendar forward or backward, so each week
 * or day call moves the position that the next call starts from. The companion computes the first
 * and last dates of the current month and year as formatted strings. Call order matters for the
 * week methods: getCurrentWeek sets the starting Sunday, getNextWeek continues from where the last
 * call stopped, and getPreviousWeek first steps back two weeks.
 */
package com.jalrotor.timebudget.helper

import java.text.SimpleDateFormat
import java.util.Calendar
import timber.log.Timber

class DateHelper(

    private var calendar: Calendar?) {

    companion object {
        fun log() {
            val dateHelper = DateHelper(Calendar.getInstance())

            Timber.d("WEEK --")
            // Starting on Sunday S, current gives S..S+6, each previous gives S-7..S-1 and then
            // S-14..S-8, and each next gives S-7..S-1 and then S..S+6.
            Timber.d("Current : ${dateHelper.getCurrentWeek().contentToString()}")
            Timber.d("Previous: ${dateHelper.getPreviousWeek().contentToString()}")
            Timber.d("Previous: ${dateHelper.getPreviousWeek().contentToString()}")
            Timber.d("Next    : ${dateHelper.getNextWeek().contentToString()}")
            Timber.d("Next    : ${dateHelper.getNextWeek().contentToString()}")

        }


        fun getMinMaxDate(): MinMaxDate {
            val sdf = SimpleDateFormat("d/M/yy")
            val c = Calendar.getInstance()
            c.set(Calendar.DATE, 1)
            val startMonthDate = sdf.format(c.time)
            c.add(Calendar.MONTH, 1)
            c.set(Calendar.DATE, 1)
            // Moving to day 1 of the next month and then back one day gives the last day of the
            // current month.
            c.add(Calendar.DATE, -1);
            val endMonthDate = sdf.format(c.time)

            // The calendar is still in the current year, so day-of-year 1 is January 1.
            c[Calendar.DAY_OF_YEAR] = 1
            val startYearDate = sdf.format(c.time)

            c.add(Calendar.YEAR, 1)
            // One year after January 1, minus one day, gives December 31 of the same year.
            c.add(Calendar.DAY_OF_YEAR, -1)
            val endYearDate = sdf.format(c.time)

            return MinMaxDate(startMonthDate, endMonthDate, startYearDate, endYearDate)
        }

        data class MinMaxDate(
            var startMonthDate: String,
            var endMonthDate: String,
            var startYearDate: String,
            var endYearDate: String
        )
    }


    fun getCurrentWeek(): Array<String?> {
        calendar!!.firstDayOfWeek = Calendar.SUNDAY
        // With Sunday as the first weekday, this moves the calendar back to the Sunday of its
        // week. For example, a Wednesday becomes the Sunday three days earlier.
        calendar!![Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        // Leaves the calendar on the following Sunday.
        return getNextWeek()
    }

    fun getNextWeek(): Array<String?> {
        val week = arrayOfNulls<String>(7)

        val df = SimpleDateFormat("yyyy-MM-dd")
        for (i in 0..6) {
            week[i] = df.format(calendar!!.time)
            calendar!!.add(Calendar.DATE, 1)
        }
        return week
    }

    fun getPreviousWeek(): Array<String?> {
        // Moves back 14 days: 7 days undo the advance from the last week returned, and 7 more
        // reach the week before it.
        calendar!!.add(Calendar.DATE, -14)
        return getNextWeek()
    }

    /**
     * Index 0 is the calendar's current date, and later entries go back one day each. Zero gives
     * an empty array, and a negative count makes the array creation throw.
     */
    fun getXDaysBack(numDays: Int): Array<String?> {
        val days = arrayOfNulls<String>(numDays)

        val df = SimpleDateFormat("yyyy-MM-dd")
        for (i in 0..numDays-1) {
            days[i] = df.format(calendar!!.time)
            calendar!!.add(Calendar.DATE, -1)
        }
        return days
    }


}
