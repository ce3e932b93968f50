// Stands in for kizitonwose CalendarView 1.x: a horizontal RecyclerView, one month (header + six weeks) per page.
// Day and header layouts come from dayViewResource/monthHeaderResource, set in code or by the XML attributes
// app:cv_dayViewResource / app:cv_monthHeaderResource (looked up by name, so the app declares them).
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

@Suppress("UNCHECKED_CAST")
open class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    var dayViewResource = attrRes(attrs, "cv_dayViewResource")
    var monthHeaderResource = attrRes(attrs, "cv_monthHeaderResource")
    var dayBinder: DayBinder<*>? = null
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null
    @JvmName("monthScrollListener") fun setMonthScrollListener(listener: (CalendarMonth) -> Unit) { monthScrollListener = listener }

    private var months: List<CalendarMonth> = emptyList()
    private var lastMonth: YearMonth? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        itemAnimator = null
        // Months always snap one page at a time, whereas the library scrolls continuously unless
        // its scroll mode is set to paged.
        PagerSnapHelper().attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, state: Int) { if (state == SCROLL_STATE_IDLE) reportMonth() }
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) { if (scrollState == SCROLL_STATE_IDLE) reportMonth() }
        })
    }

    private fun attrRes(attrs: AttributeSet?, name: String): Int {
        val id = resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || id == 0) return 0
        val a = context.obtainStyledAttributes(attrs, intArrayOf(id))
        return a.getResourceId(0, 0).also { a.recycle() }
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        months = generateSequence(startMonth) { it.plusMonths(1) }.takeWhile { it <= endMonth }.map { ym ->
            val first = ym.atDay(1)
            val start = first.minusDays(((first.dayOfWeek.value - firstDayOfWeek.value + 7) % 7).toLong())
            // Every month gets six full weeks, 42 days, so a month that fills only four or five
            // rows is padded with next-month days; by default the library ends the month at the
            // row that holds its last day.
            CalendarMonth(ym, List(42) { i ->
                val d = start.plusDays(i.toLong())
                val dm = YearMonth.from(d)
                CalendarDay(d, if (dm == ym) DayOwner.THIS_MONTH else if (dm < ym) DayOwner.PREVIOUS_MONTH else DayOwner.NEXT_MONTH)
            }.chunked(7))
        }.toList()
        lastMonth = null
        adapter = MonthAdapter()
    }

    fun scrollToMonth(month: YearMonth) { indexOf(month).let { if (it >= 0) scrollToPosition(it) } }

    fun smoothScrollToMonth(month: YearMonth) { indexOf(month).let { if (it >= 0) smoothScrollToPosition(it) } }

    fun findFirstVisibleMonth(): CalendarMonth? =
        months.getOrNull((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

    fun notifyDateChanged(date: LocalDate) {
        months.forEachIndexed { i, m -> if (date >= m.weekDays[0][0].date && date <= m.weekDays[5][6].date) adapter?.notifyItemChanged(i) }
    }

    fun notifyCalendarChanged() { adapter?.notifyDataSetChanged() }

    private fun indexOf(month: YearMonth) = months.indexOfFirst { it.yearMonth == month }

    private fun reportMonth() {
        val m = findFirstVisibleMonth() ?: return
        if (m.yearMonth != lastMonth) { lastMonth = m.yearMonth; monthScrollListener?.invoke(m) }
    }

    private class MonthHolder(root: LinearLayout, val headerView: View?, val dayViews: List<View>) : ViewHolder(root) {
        var dayBinder: DayBinder<*>? = null
        var headerBinder: MonthHeaderFooterBinder<*>? = null
        var days: List<ViewContainer> = emptyList()
        var header: ViewContainer? = null
    }

    private inner class MonthAdapter : Adapter<MonthHolder>() {
        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthHolder {
            check(dayViewResource != 0) { "CalendarView: dayViewResource is not set" }
            val inflater = LayoutInflater.from(context)
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            }
            val header = if (monthHeaderResource != 0) inflater.inflate(monthHeaderResource, root, false).also { root.addView(it) } else null
            val dayViews = List(6) {
                val row = LinearLayout(context)
                root.addView(row, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                List(7) {
                    inflater.inflate(dayViewResource, row, false).also { v ->
                        (v.layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 1f }
                        row.addView(v)
                    }
                }
            }.flatten()
            return MonthHolder(root, header, dayViews)
        }

        override fun onBindViewHolder(holder: MonthHolder, position: Int) {
            val month = months[position]
            val db = dayBinder as DayBinder<ViewContainer>?
            if (db != null) {
                if (holder.dayBinder !== db) { holder.days = holder.dayViews.map { db.create(it) }; holder.dayBinder = db }
                month.weekDays.flatten().forEachIndexed { i, day -> db.bind(holder.days[i], day) }
            }
            val hb = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
            if (hb != null && holder.headerView != null) {
                if (holder.headerBinder !== hb) { holder.header = hb.create(holder.headerView); holder.headerBinder = hb }
                hb.bind(holder.header!!, month)
            }
        }
    }
}
