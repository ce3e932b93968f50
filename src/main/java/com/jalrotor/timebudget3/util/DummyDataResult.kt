/*
 * Builds HistoryModel records for testing. getDataResult draws year, month, day, hour and minute
 * with randBetween inside DummyDate bounds, then formats each date into a full timestamp and a
 * date-only string. The list is returned sorted by timestamp. getEmptyHistory makes a single
 * zero-duration record.
 */
package com.jalrotor.timebudget3.util

import com.jalrotor.timebudget.model.HistoryModel
import com.jalrotor.timebudget3.base.CST
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object DummyDataResult {
    val DAY = 0
    val NONDAY = 1

    fun getDataResult(size: Int, dummyDate: DummyDate= DummyDate()): MutableList<HistoryModel> {
        val temp = mutableListOf<HistoryModel> ()

        // The range is inclusive, so size 10 yields 11 records.
        for(i in 0..size){
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val simpleDateStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            val year = randBetween(dummyDate.startYear, dummyDate.endYear)
            // Calendar months are zero-based, 0 to 11.
            val month = randBetween(dummyDate.startMonth, dummyDate.endMonth) //random _(0~11)
            val hour = randBetween(dummyDate.startHour, dummyDate.endHour)
            val min = randBetween(dummyDate.startMin, dummyDate.endMin)
            val sec = randBetween(0,0)

            val cal = GregorianCalendar(year, month, 1)
            cal.add(Calendar.MINUTE, 2)
            // The day is drawn from 1 to that month's real last day, e.g. 29 for February 2024.
            // Seconds are always 0.
            cal[year, month, randBetween(1, cal.getActualMaximum(Calendar.DAY_OF_MONTH)), hour, min] = sec
            val dateStr = simpleDateStamp.format(cal.time)
            println(dateStr)

            val tb = HistoryModel()
            tb.datetime = simpleDateStamp.format(cal.time)
            tb.simple_datetime = simpleDateFormat.format(cal.time)
            tb.userid = 0
            // Between 60000 ms (one minute) and 3600000 ms (one hour).
            tb.duration = randBetween(60000, 3600000).toLong() //總共有 1 個小時
            tb.taskid = CST.TEST_TASK_ID
            temp.add(tb)
        }

        // String order matches time order here because the pattern has fixed widths with the
        // largest field first.
        return temp.sortedBy { it.datetime }.toMutableList()
    }

    fun getEmptyHistory(targetDayInYear: Int, dayAdd : Int): HistoryModel {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val simpleDateStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        // Year and time of day come from the current clock.
        val cal = Calendar.getInstance()
        cal[Calendar.DAY_OF_YEAR] = targetDayInYear
        // The result is the target day minus 10, e.g. target 15 gives day 5. Targets of 10 or less
        // roll back into the previous year.
        cal.add(Calendar.DAY_OF_YEAR, -10)

        val tb = HistoryModel()
        tb.datetime = simpleDateStamp.format(cal.time)
        tb.simple_datetime = simpleDateFormat.format(cal.time)
        tb.userid = 0
        tb.duration =  0L
        tb.taskid = 0

        return tb
    }

    fun randBetween(start: Int, end: Int): Int {
        // Rounding makes both ends reachable. For (1, 3), values below 0.5 give 1, 0.5 to 1.5 give
        // 2 and above give 3, so each end is half as likely as the middle.
        return start + Math.round(Math.random() * (end - start)).toInt()
    }


    /**
     * Bounds for the random dates. Hours default to 0–23, and years and months are set by the
     * chosen constructor.
     */
    class DummyDate {
        var startYear = 0
        var endYear = 0
        var startMonth = 0
        var endMonth = 0
        var startHour = 0
        var endHour = 23
        var startMin = 0
        var endMin = 60

        /**
         * Limits dates to the current year and current month.
         */
        constructor(){
            //deal with init values thin year field
            val cal = Calendar.getInstance()
            startYear = cal[Calendar.YEAR]
            endYear = cal[Calendar.YEAR]
            startMonth = cal.get(Calendar.MONTH)
            endMonth = cal.get(Calendar.MONTH)
        }

        /**
         * Uses the current year with the given zero-based month range.
         */
        constructor(startMonth: Int, endMonth: Int){
            //deal with init values thin year field
            val cal = Calendar.getInstance()
            startYear = cal[Calendar.YEAR]
            endYear = cal[Calendar.YEAR]
            this.startMonth = startMonth
            this.endMonth = endMonth
        }

        constructor(startYear: Int, endYear: Int, startMonth: Int, endMonth: Int){
            this.startYear = startYear
            this.endYear = endYear
            this.startMonth = startMonth
            this.endMonth = endMonth
        }
    }
}
