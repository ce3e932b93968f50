/*
 * Builds date ranges for a week view or a trailing window of days, queries the log DAO of
 * TbDatabase for each range, and wraps the logs with dates and labels in small result classes.
 * Week ranges come from DateHelper as arrays of yyyy-MM-dd strings, where the first and last
 * entries bound the query. The current-week and days-back loaders are suspend functions that
 * return their result directly. The next- and previous-week loaders run in a GlobalScope coroutine
 * and deliver the result to a callback on the main thread.
 */
package com.jalrotor.timebudget.room

import android.app.Activity
import com.moeslema.room.TbDatabase
import com.jalrotor.timebudget.helper.DateHelper
import com.jalrotor.timebudget.model.HistoryModel
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget3.ui.history.F_XDaysBack
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object HistoryDaoUtils {
    val datetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * Result of a week query: the logs, the first day, an end date, the month name of the first
     * day, and the week's date strings exactly as DateHelper supplied them.
     */
    data class DateResult(
        var availableData:List<LogModel>?,
        var startDate:Date,
        var endDate:Date,
        var monthName:String,
        var fullWeekFeed: Array<String?>
    )

    /**
     * Result of a days-back query: the logs and the day strings from DateHelper.getXDaysBack.
     */
    data class DateResultv2(
        var availableData:MutableList<LogModel>,
        var daysBack:Array<String?>
    )


    data class MonthResult(
        var availableData:List<HistoryModel>,
        var monthName:String
    )

    data class YearResult(
        var availableData:List<HistoryModel>,
        var monthName:String
    )

    /**
     * Throws ParseException if DateHelper returns a date string that is not in yyyy-MM-dd form;
     * the query's upper bound is midnight of the day after the last listed date.
     */
    @Throws(ParseException::class)
    suspend fun getCurrentWeekData(
        db:TbDatabase,
        activity: Activity,
        cal:DateHelper)
            : DateResult {

        val ymdFormat = SimpleDateFormat("yyyy-MM-dd")
        val monthText = SimpleDateFormat("MMMM")

        // Get the data first
        val currentWeek = cal.getCurrentWeek()
        var startTime = currentWeek[0] + " 00:00:00"
        val lastDate = currentWeek[currentWeek.size-1]
        val endDateDate = ymdFormat.parse(lastDate)
        val calEndDate = Calendar.getInstance()
        calEndDate.time = endDateDate
        // Moves one day past the last date so the query covers that whole day; if the last day is
        // D, endTime becomes D+1 00:00:00, and Calendar handles month and year rollover.
        calEndDate.add(Calendar.DAY_OF_MONTH, 1)
        var endTime = ymdFormat.format(calEndDate.time) + " 00:00:00"

        val logs = db.logDao().historyBetween(startTime, endTime)


        val startDate = ymdFormat.parse(currentWeek[0])
        val endDate = ymdFormat.parse(currentWeek[currentWeek.size-1])
        // A week that spans two months is labelled by the month of its first day.
        val monthName = monthText.format(ymdFormat.parse(currentWeek[0]))
        // The returned end date is 23:59:59.999 of the last day, whereas the next- and
        // previous-week loaders return midnight of the last day.
        val userLastDate = convertToLastMillisOfTheDay(endDate)
        return DateResult(logs,startDate,userLastDate,monthName,currentWeek)
    }

    /**
     * Covers numDaysBack calendar days ending today; with 7, the range runs from 00:00:00 six days
     * ago to 23:59:59 today, and with 1 it covers today only.
     */
    suspend fun getXDaysBack(
        db:TbDatabase,
        numDaysBack: Int,
        mode:Int
    ): DateResultv2 {

        val ymdFormat = SimpleDateFormat("yyyy-MM-dd")
        val calDefault = Calendar.getInstance()
        val daysBackDates = DateHelper(calDefault).getXDaysBack(numDaysBack)

        val startDate = Date()
        // Resets the shared calendar to now before subtracting days, so the start does not depend
        // on what state DateHelper left it in.
        calDefault.time = startDate
        calDefault.add(Calendar.DAY_OF_MONTH, -(numDaysBack-1))
        val startTime = ymdFormat.format(calDefault.time) + " 00:00:00"


        val endDate = Date()
        val endTime = ymdFormat.format(endDate) + " 23:59:59"

        val logs = mutableListOf<LogModel>()

        // MODE_REPETITION selects the time-quota query; every other mode selects the
        // non-time-quota query.
        if(mode != F_XDaysBack.MODE_REPETITION){
            logs.addAll(db.logDao().logBetweenNotTimeQuota(startTime, endTime))
        }else{
            logs.addAll(db.logDao().logBetweenTimeQuota(startTime, endTime))
        }

        return DateResultv2(logs,daysBackDates)
    }

    /**
     * Keeps the calendar day in the default time zone and sets the time to its last millisecond.
     */
    fun convertToLastMillisOfTheDay(date:Date): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        return cal.time
    }


    /**
     * Computes the same week range as the current-week loader, but for cal.getNextWeek(). The DAO
     * call runs on GlobalScope's default dispatcher, and parse errors are thrown inside that
     * coroutine rather than to the caller.
     */
    fun getNextWeekData(
        db:TbDatabase,
        activity: Activity,
        cal:DateHelper,
        cb: (DateResult) -> Unit
    ) {

        GlobalScope.launch {
            val ymdFormat = SimpleDateFormat("yyyy-MM-dd")
            val monthText = SimpleDateFormat("MMMM")

            // Get the data first
            val nextWeek = cal.getNextWeek()
            var startTime = nextWeek[0] + " 00:00:00"
            val lastDate = nextWeek[nextWeek.size-1]
            val endDateDate = ymdFormat.parse(lastDate)
            val calEndDate = Calendar.getInstance()
            calEndDate.time = endDateDate
            calEndDate.add(Calendar.DAY_OF_MONTH, 1)
            var endTime = ymdFormat.format(calEndDate.time) + " 00:00:00"


            val logs = db.logDao().historyBetween(startTime, endTime)

            val startDate = ymdFormat.parse(nextWeek[0])
            val endDate = ymdFormat.parse(nextWeek[nextWeek.size-1])
            val monthName = monthText.format(ymdFormat.parse(nextWeek[0]))

            // A child coroutine on Dispatchers.Main, so cb runs on the main thread after the query
            // finishes.
            launch(Dispatchers.Main){
                cb(
                    DateResult(
                        logs,
                        startDate,
                        endDate,
                        monthName,
                        nextWeek
                    )
                )
            }
        }
    }

    /**
     * Mirrors the next-week loader, using cal.getPreviousWeek() for the dates.
     */
    fun getPreviousWeekData(
        db:TbDatabase,
        activity: Activity,
        cal:DateHelper,
        cb: (DateResult) -> Unit
    ) {

        GlobalScope.launch {
            val ymdFormat = SimpleDateFormat("yyyy-MM-dd")
            val monthText = SimpleDateFormat("MMMM")

            // Get the data first
            val previousWeek = cal.getPreviousWeek()
            var startTime = previousWeek[0] + " 00:00:00"
            val lastDate = previousWeek[previousWeek.size-1]
            val endDateDate = ymdFormat.parse(lastDate)
            val calEndDate = Calendar.getInstance()
            calEndDate.time = endDateDate
            calEndDate.add(Calendar.DAY_OF_MONTH, 1)
            var endTime = ymdFormat.format(calEndDate.time) + " 00:00:00"


            val logs = db.logDao().historyBetween(startTime, endTime)

            val startDate = ymdFormat.parse(previousWeek[0])
            val endDate = ymdFormat.parse(previousWeek[previousWeek.size-1])
            val monthName = monthText.format(ymdFormat.parse(previousWeek[0]))

            launch(Dispatchers.Main){
                cb(
                    DateResult(
                        logs,
                        startDate,
                        endDate,
                        monthName,
                        previousWeek
                    )
                )
            }
        }
    }
}
