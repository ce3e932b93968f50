/*
 * Builds randomized LogModel lists and a zero-filled HistoryModel as sample data. getDataResult
 * draws a random timestamp inside the DummyDate ranges for each entry. It then fills durations, a
 * session count and a randomly chosen quota type, task name and icon, and returns the list ordered
 * by timestamp. randBetween supplies every random integer in that loop. getEmptyHistory works on
 * its own and dates its record from the current calendar.
 */
package com.jalrotor.timebudget3.util

import com.jalrotor.timebudget.model.HistoryModel
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

object DummyDataResultLog
{
    // Returns size + 1 models because the range 0..size includes both ends, so size 0 gives one
    // entry and a negative size gives an empty list.
    fun getDataResult(size: Int, dummyDate: DummyDate = DummyDate() ): MutableList<LogModel>
    {
        val log_model_list= mutableListOf<LogModel>()

        for (i in 0..size)
        {

            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) //date only, no time
            val simpleDateStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // Calendar months are zero-based, so the default DummyDate range picks the current
            // month and an explicit range of 0 to 2 means January to March.
            var year     = randBetween(dummyDate.startYear, dummyDate.endYear)
            var month    = randBetween(dummyDate.startMonth, dummyDate.endMonth)

            var hour     = randBetween(dummyDate.startHour, dummyDate.endHour)
            var minute   = randBetween(dummyDate.startMin, dummyDate.endMin)
            var second   = randBetween(0, 0)
            val cal      = GregorianCalendar(year, month, 1)
            cal.add(Calendar.MINUTE, 2)

            cal.set(Calendar.YEAR,year)
            cal.set(Calendar.MONTH,month)
            // The day is drawn after year and month are fixed, so it stays within that month, for
            // example 1 to 29 for February 2024.
            cal.set(Calendar.DAY_OF_MONTH,randBetween(1, cal.getActualMaximum(Calendar.DATE)))
            cal.set(Calendar.HOUR_OF_DAY,hour)
            cal.set(Calendar.MINUTE,minute)
            cal.set(Calendar.SECOND,second)



            println(simpleDateStamp.format(cal.time))



            var logModel = LogModel()

            logModel.datetime        = simpleDateStamp.format(cal.time)
            logModel.simple_datetime = simpleDateFormat.format(cal.time)
            // Durations are in milliseconds, from one minute (60000) to one hour (3600000).
            logModel.duration_total  = randBetween(60000, 3600000).toLong()
            logModel.working_time    = randBetween(60000, 3600000).toLong()
            logModel.try_session     = randBetween(1, 50)
            logModel.taskid_fs       = "local tes"

            val quota_type = mutableListOf<String>()
            quota_type.add(TaskModel.SECOND_QUOTA)
            quota_type.add(TaskModel.HOUR_QUOTA)
            quota_type.add(TaskModel.MINUTE_QUOTA)


            val task_name_list = mutableListOf<String>()
            task_name_list.add("Running Hobby")
            task_name_list.add("Distributor Meeting")
            task_name_list.add("Office Work")
            task_name_list.add("Create 1000 Video Youtube")
            task_name_list.add("Create To-Do Daily")

            val task_icon_list = mutableListOf<String>()
            task_icon_list.add("ic_task_14_construction_b")
            task_icon_list.add("ic_task_27_creative_thinking")
            task_icon_list.add("ic_task_27_creative_thinking_b")
            task_icon_list.add("ic_task_28_decision_making")
            task_icon_list.add("ic_task_31_communication")
            task_icon_list.add("ic_task_31_communication_b")


            val index = (0..1).random()
            val index_quota = (0 until quota_type.size).random()
            val index_name = (0 until task_name_list.size).random()
            val index_icon = (0 until task_icon_list.size).random()


            // About half the entries get TIME_QUOTA, and the rest take one of the three listed
            // quota constants with equal chance.
            if(index==0)
            {
                logModel.quota_type = TaskModel.TIME_QUOTA
            }
            else
            {
                logModel.quota_type = quota_type[index_quota]

            }

            logModel.name = task_name_list[index_name]
            logModel.icon_name = task_icon_list[index_icon]
            log_model_list.add(logModel)

        }
        // The stamp has fixed-width fields from year down to second, so sorting the strings orders
        // entries by time.
        return log_model_list.sortedBy { it.datetime}.toMutableList()
    }

    // Rounds a uniform draw over the span, so both ends are reachable but each has half the chance
    // of an inner value; randBetween(1, 3) yields 2 about half the time.
    fun randBetween(start:Int, end:Int) = start + Math.round(Math.random() * (end - start)).toInt()

    val DAY  = 0
    val NONDAY = 1

    // Holds the inclusive ranges getDataResult draws from: the current year and month by default,
    // hours 0 to 23 and minutes 0 to 60. The other constructors override only year and month.
    class DummyDate
    {

        var startYear = Calendar.getInstance().get(Calendar.YEAR)
        var endYear  = Calendar.getInstance().get(Calendar.YEAR)

        var startMonth = Calendar.getInstance().get(Calendar.MONTH)
        var endMonth  = Calendar.getInstance().get(Calendar.MONTH)

        var startHour = 0
        var endHour  = 23

        var startMin = 0
        var endMin   = 60

        constructor()

        constructor(startMonth:Int,endMonth:Int)
        {
            this.startMonth = startMonth
            this.endMonth = endMonth
        }

        constructor(startYear:Int,endYear:Int,startMonth:Int,endMonth:Int)
        {
            this.startYear = startYear
            this.endYear = endYear
            this.startMonth = startMonth
            this.endMonth = endMonth
        }
    }


    // Sets the current year's day to targetDayInYear and moves ten days back, so 15 gives day 5
    // and 5 lands late in the previous year.
    fun getEmptyHistory(targetDayInYear:Int, dayAdd:Int): HistoryModel
    {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()) //date only, no time
        val simpleDateStamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        val calender = Calendar.getInstance()
        calender[Calendar.DAY_OF_YEAR] = targetDayInYear
        calender.add(Calendar.DAY_OF_YEAR, -10)

        var data = HistoryModel()
        data.datetime        = simpleDateStamp.format(calender.time)
        data.simple_datetime = simpleDateFormat.format(calender.time)
        data.userid          = 0
        data.duration        = 0
        data.taskid          = 0


        return data

    }

}
