/*
 * Shows a bar chart of the last seven days, built from either summed working time or repetition
 * counts depending on mode, and below it the logs of one selected day. onViewCreated picks today
 * as the selected day, wires the chart's click handler, builds the log list and starts
 * initGraphData. initGraphData queries Room, turns the result into one bar per day while adding up
 * the totals, picks a time unit from the total, then fills the summary text and the chart. Tapping
 * a bar reloads the list for that bar's day. Deleting a log from the popup posts a DeleteLogEvent,
 * which this fragment receives between onStart and onStop and answers by reloading both the list
 * and the chart.
 */
package com.jalrotor.timebudget3.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrotor.timebudget.dialog.DfGraphTest
import com.jalrotor.timebudget.eventbus.DeleteLogEvent
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.room.HistoryDaoUtils
import com.jalrotor.timebudget3.BuildConfig
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.databinding.FGraphLastXDaysBinding
import com.jalrotor.timebudget3.epoxy.controller.EC_Feed
import com.jalrotor.timebudget3.util.TimeParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.Date
import kotlin.math.roundToInt

/**
 * Every mode-dependent branch in this class tests only MODE_DURATION or MODE_REPETITION.
 */
class F_XDaysBack(mode: Int = MODE_DURATION) : BaseFragment() {

    /**
     * Assigned in onCreateView, so any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: FGraphLastXDaysBinding

    private lateinit var epoxyController: EC_Feed
    /**
     * These three totals are filled by makeNDaysBackData and zeroed by resetTempCounter before
     * each load, so reloading after a delete does not double them.
     */
    private var totalDuration: Long = 0
    private var totalSession = 0
    private var totalTry: Long = 0
    var mode: Int = mode
    /**
     * Chosen by calibrateDurationTimeUnit, and read by both the average text and the chart values
     * so the two agree.
     */
    private var TIMEUNIT = TimeFormat.HOUR
    /**
     * Holds one entry per day and is reversed by makeChartData; the chart click handler indexes it
     * by bar position, so its order must match the chart's points.
     */
    private var listBarData: MutableList<MyBarData> = ArrayList()
    private val N_DAYS_BACK: Int = 7
    /**
     * The day whose logs are listed; DeleteLogEvent reloads this day.
     */
    private var selectedSimpleDate: String = ""

    companion object {
        var MODE_REPETITION = 0
        var MODE_DURATION = 1
        var MODE_MONEY = 2
    }

    override fun getTAG() = this.javaClass.simpleName

    /**
     * xValue is the day's working time in duration mode or its try count in repetition mode; data
     * is null for days with no matching log.
     */
    private data class MyBarData (
        val simpleDate: String,
        val xValue: Long,
        val data: LogModel?
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**
         * Inflates with the fragment's own layoutInflater and no parent, so the inflater and
         * container arguments go unused.
         */
        bind = FGraphLastXDaysBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        debug()
        bind.tvTitle.text = "LAST ${N_DAYS_BACK} DAYS"
        selectedSimpleDate = TimeFormat.formatSimpleDate(Date())

        // initLogRv creates epoxyController, which getLogsFromDate needs, so it must run before
        // any bar click or delete event can reload the list.
        onClick()
        initLogRv(selectedSimpleDate)
        initGraphData()
    }

    private fun debug() {

        // Compares the build type without regard to case.
        val isDebug = BuildConfig.BUILD_TYPE.equals("debug", true)

        if (isDebug) {
            bind.btnTes.setOnClickListener {
                val dialog = DfGraphTest {
                }
                dialog.show(childFragmentManager, "")
            }
        } else {
            bind.btnTes.visibility = View.GONE
        }
    }

    private fun initGraphData() {
        getCoroutineScope().launch {

            try {

                // Zeroed first because makeNDaysBackData only adds to the totals.
                resetTempCounter()

                // Stays empty if mode matches neither branch.
                var result = HistoryDaoUtils.DateResultv2(mutableListOf(), arrayOf())

                if (mode == MODE_DURATION) {
                    result = HistoryDaoUtils.getXDaysBack(getRoomDB(), N_DAYS_BACK, MODE_DURATION)
                }

                if (mode == MODE_REPETITION) {
                    result = HistoryDaoUtils.getXDaysBack(getRoomDB(), N_DAYS_BACK, MODE_REPETITION)
                }

                // The order matters: makeNDaysBackData fills the totals, calibrateDurationTimeUnit
                // reads them, and both initStatisticUI and makeChartData read TIMEUNIT.
                listBarData = makeNDaysBackData(result)
                calibrateDurationTimeUnit(totalDuration)
                initStatisticUI(result)
                makeChartData()

                withContext(Dispatchers.Main) {
                    initSomeUI(result)
                }

            }catch (e: Exception) {
                // A failure in the query or the aggregation is only logged, and the UI keeps what
                // it showed before.
                Timber.d(e)
            }
        }
    }

    private fun resetTempCounter() {
        totalDuration = 0
        totalSession = 0
        totalTry = 0
    }

    private fun initStatisticUI(result: HistoryDaoUtils.DateResultv2) {

        getCoroutineScope().launch(Dispatchers.Main) {

            if (result.availableData.isNotEmpty()) {
                bind.tvTotalSession.text = "Total session is $totalSession"
            } else {
                bind.tvTotalSession.text = "Total session is 0"
            }

            if (mode == MODE_REPETITION) {

                // Integer division over all seven days, empty days included; for example, 20 tries
                // give an average of 2.
                val average = totalTry / N_DAYS_BACK
                bind.tvDescription.text = "In average, your reps $average x per day"
                bind.tvUnitTime.text = "Reps"
            }
            if (mode == MODE_DURATION) {
                if (TIMEUNIT == TimeFormat.SEC) {
                    var average: Long = 0
                    try {
                        // Long division happens before the conversion, so a total of 700 becomes
                        // 100 first and the fraction is dropped.
                        average = TimeFormat.getSecsFloat(totalDuration / N_DAYS_BACK).toLong()
                    } catch (e: ArithmeticException) {
                    }
                    bind.tvDescription.text = "In average, you work $average s per day"
                    bind.tvUnitTime.text = "Seconds"
                }
                if (TIMEUNIT == TimeFormat.MINUTE) {
                    var average: Long = 0

                    try {
                        average = TimeFormat.getMinsFloat(totalDuration / N_DAYS_BACK).toLong()
                    } catch (e: ArithmeticException) {
                    }

                    bind.tvDescription.text = "In average, you work $average m per day"
                    bind.tvUnitTime.text = "Minutes"
                }
                if (TIMEUNIT == TimeFormat.HOUR) {
                    // averageDuration gets the per-day value and formats it itself, so nothing is
                    // truncated to a Long here.
                    val average = TimeFormat.averageDuration(totalDuration / N_DAYS_BACK)
                    bind.tvDescription.text = "In average, you work $average per day"
                    bind.tvUnitTime.text = "Hours"
                }
            }
        }
        
    }

    private fun initLogRv(searchDate: String) {

        val context = requireContext()

        // A click on a feed item opens the delete/close popup for that log.
        epoxyController = EC_Feed(context) { model, view, pos ->
            showPopupmenu(view, model, pos)
        }
        epoxyController.setDebugLoggingEnabled(true)

        bind.rvFeed.layoutManager =
            LinearLayoutManager(context)
        bind.rvFeed.setController(epoxyController)
        bind.rvFeed.setItemSpacingDp(8)

        getLogsFromDate(searchDate)
    }

    fun showPopupmenu(view: View, m: LogModel, position: Int) {

        val menu = PopupMenu(requireActivity(), view)
        // Only nav_close and nav_delete are handled; any other item returns false and is not
        // consumed.
        menu.menuInflater.inflate(R.menu.share_menu, menu.menu)

        menu.setOnMenuItemClickListener { item: MenuItem? ->
            val id = item!!.itemId

            when (id) {
                R.id.nav_close -> {
                    menu.dismiss()
                }
                R.id.nav_delete -> {
                    getCoroutineScope().launch{
                        val dao = getRoomDB().logDao()
                        // The delete is followed by DeleteLogEvent, which this fragment receives
                        // and answers by refreshing both the list and the chart.
                        dao.delete(m.id)
                        EventBus.getDefault().post(DeleteLogEvent())
                    }
                }
                else -> {
                    return@setOnMenuItemClickListener false
                }
            }

            return@setOnMenuItemClickListener true
        }
        menu.show()
    }

    /**
     * The string is a simple-date string in the same form produced by TimeFormat.formatSimpleDate.
     */
    fun getLogsFromDate(string: String) {
        getCoroutineScope().launch {

            var list: MutableList<LogModel> = mutableListOf()

            if (mode == MODE_REPETITION) {
                val dao = getRoomDB().logDao()
                // Repetition mode lists time-quota logs and duration mode lists the rest, the same
                // split makeNDaysBackData uses for the bars.
                list = dao.getLogsTimeQuota(string).toMutableList()
            }

            if (mode == MODE_DURATION) {
                val dao = getRoomDB().logDao()
                list = dao.getLogsNotTimeQuota(string).toMutableList()
            }

            // asReversed gives a reversed view, so the feed shows the DAO's order back to front.
            list = list.asReversed()
            // The controller's list is replaced as a whole, and then a rebuild is requested.
            epoxyController.modelSchedule.clear()
            epoxyController.modelSchedule.addAll(list)
            epoxyController.requestModelBuild()

            getCoroutineScope().launch(Dispatchers.Main) {
                val date = TimeParser.dateOfSimpleFormat(string)
                val dateformat =
                    TimeFormat.formatEEEEdMMMMyyyy(date)
                bind.tvLogsDate.text = dateformat

                // An empty day shows the info text in place of the recycler.
                if (list.isEmpty()) {
                    bind.tvLogsInfo.visibility = View.VISIBLE
                    bind.rvFeed.visibility = View.GONE
                } else {
                    bind.rvFeed.visibility = View.VISIBLE
                    bind.tvLogsInfo.visibility = View.GONE
                }
            }

        }
    }

    private fun makeChartData() {

        val list = mutableListOf<Pair<String, Float>>()
        // Reverses the bars relative to daysBack; onClick reads this same reversed list, so a
        // bar's position still maps to its own day.
        listBarData = listBarData.asReversed()

        listBarData.forEach { it ->

            val date = TimeParser.dateOfSimpleFormat(it.simpleDate)
            // The bar label is the day in day-month form.
            val simpleFormat = TimeFormat.formatDMMM(date)

            if (mode == MODE_DURATION) {
                var duration: Float = 0f
                if (TIMEUNIT == TimeFormat.SEC) {
                    duration = TimeFormat.getSecsFloat(it.xValue)
                }
                if (TIMEUNIT == TimeFormat.MINUTE) {
                    duration = TimeFormat.getMinsFloat(it.xValue)
                }
                if (TIMEUNIT == TimeFormat.HOUR) {
                    duration = TimeFormat.getHoursFloat(it.xValue)
                }

                list.add(simpleFormat to duration)
            }

            if (mode == MODE_REPETITION) {
                val rep = it.xValue.toFloat()
                list.add(simpleFormat to rep)
            }
        }

        setChartData(list)
    }

    private fun calibrateDurationTimeUnit(mTotalDuration: Long) {
        // The unit is chosen from the seven-day total, not from each bar: under one minute gives
        // SEC, one minute up to under one hour gives MINUTE, and anything longer gives HOUR.
        TIMEUNIT = if (TimeFormat.getMinsFloat(mTotalDuration) < 1) {
            TimeFormat.SEC
        } else if (TimeFormat.getHoursFloat(mTotalDuration) < 1) {
            TimeFormat.MINUTE
        } else {
            TimeFormat.HOUR
        }
    }

    fun setChartData(datas: List<Pair<String, Float>>) {

        // Labels are rounded to whole numbers, so 1.6 hours is shown as 2.
        bind.barChart.labelsFormatter = { value: Float -> value.roundToInt().toString() }
        bind.barChart.barRadius = 20f
        bind.barChart.labelsSize = 34f

        // show is posted to run 1 ms later on the chart's handler instead of being called right
        // away.
        bind.barChart.postDelayed({
            bind.barChart.show(datas)
        }, 1)
    }

    private fun onClick() {
        // The position is an index into the chart's points, built from listBarData in the same
        // order.
        bind.barChart.onDataPointClickListener = { position: Int, pixelAxisX: Float, pixelAxisY: Float ->
            Timber.d("tes $position")

            selectedSimpleDate = listBarData[position].simpleDate
            getLogsFromDate(listBarData[position].simpleDate)
        }
    }

    private fun makeNDaysBackData(data: HistoryDaoUtils.DateResultv2): MutableList<MyBarData> {

        val listData: MutableList<MyBarData> = mutableListOf()

        var temp: List<LogModel>

        // Each day yields exactly one bar, even with no matching log, so the chart always has
        // daysBack.size points.
        for (i in data.daysBack.indices) {

            temp = listOf()

            if (mode == MODE_DURATION) {
                temp = data.availableData.filter { f -> f.simple_datetime == data.daysBack[i] && f.quota_type != TaskModel.TIME_QUOTA }
            }
            if (mode == MODE_REPETITION) {
                temp = data.availableData.filter { f -> f.simple_datetime == data.daysBack[i] && f.quota_type == TaskModel.TIME_QUOTA }
            }

            if (temp.isEmpty()) {
                // The !! throws NullPointerException if daysBack holds a null entry.
                listData.add(MyBarData( data.daysBack[i]!!, 0L, null ))
            } else {
                // Only the first matching log of a day is used; for example, if a day has two
                // duration logs, the second one never reaches the bar or the totals.
                val model : LogModel = temp[0]

                if (mode == MODE_REPETITION) {
                    listData.add(MyBarData( data.daysBack[i]!!, model.try_session.toLong(), model ))
                }
                if (mode == MODE_DURATION) {
                    listData.add(MyBarData( data.daysBack[i]!!, model.working_time, model))
                }

                // All three totals add up in both modes, whichever value the bar shows.
                totalDuration += model.working_time
                totalSession += model.total_session
                totalTry += model.try_session
            }
        }

        return listData
    }

    internal fun initSomeUI(result: HistoryDaoUtils.DateResultv2) {

        // INVISIBLE hides the chart but keeps its layout space while the no-data text shows.
        if (result.availableData.isEmpty()) {
            bind.tvNoData.visibility = View.VISIBLE
            bind.barChart.visibility = View.INVISIBLE
        } else {
            bind.tvNoData.visibility = View.GONE
            bind.barChart.visibility = View.VISIBLE
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun DeleteLogEvent(event: DeleteLogEvent) {
        getLogsFromDate(selectedSimpleDate)
        initGraphData()
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only while started, so a delete posted while it is stopped
        // does not refresh it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
