/*
 * Holder for a calendar month header that binds the day-legend layout once and exposes its seven
 * day TextViews directly.
 */
package com.jalrotor.timebudget.screen

import android.view.View
import android.widget.TextView

import com.kizitonwose.calendarview.ui.ViewContainer
import com.jalrotor.timebudget3.databinding.CalendarDayLegendBinding

class MonthViewContainer(view: View) : ViewContainer(view){
    /**
     * The view must be inflated from the day-legend layout, or bind fails.
     */
    val bindMonthview: CalendarDayLegendBinding = CalendarDayLegendBinding.bind(view)

    val day1: TextView = bindMonthview.day1
    val day2: TextView = bindMonthview.day2
    val day3: TextView = bindMonthview.day3
    val day4: TextView = bindMonthview.day4
    val day5: TextView = bindMonthview.day5
    val day6: TextView = bindMonthview.day6
    val day7: TextView = bindMonthview.day7
}
