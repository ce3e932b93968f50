/*
 * Shows stored logs a page at a time in an Epoxy list, along with an empty state, a count label
 * and a load-more button. The first page loads when the view is created and each button press
 * appends the next page, with every load going through loadMoreHistory. That method and the
 * subscriber share the page counter and the controller's modelSchedule list. Deleting a log from
 * the popup menu posts a DeleteLogEvent, and while the fragment is started, receiving that event
 * clears the list and reloads from page one.
 */
package com.jalrotor.timebudget3.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jalrotor.timebudget.eventbus.DeleteLogEvent
import com.jalrotor.timebudget.model.LogModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.databinding.FFeedBinding
import com.jalrotor.timebudget3.epoxy.controller.EC_Feed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.Calendar

class F_Feed(val searchDate: String? = null) :
    BaseFragment() {
    override fun getTAG() = this::class.java.simpleName

    /**
     * These are assigned in onCreateView and onViewCreated, and reading them earlier throws.
     */
    lateinit var bind: FFeedBinding
    lateinit var cal: Calendar
    lateinit var epoxyController: EC_Feed

    val PAGE_START_DEFAULT = 1
    val PAGE_SIZE = 10
    /**
     * Number of the next page to fetch, starting at 1.
     */
    var page = PAGE_START_DEFAULT

    // Offset of the first log on the current page
    val pageStart: Int
        get() {
            // Pages 1 and lower give offset 0, and page 3 gives 10 * 3 - 10 = 20, so consecutive
            // pages do not overlap.
            var pageStart = 0
            if (this.page > PAGE_START_DEFAULT) {
                pageStart = PAGE_SIZE * this.page - PAGE_SIZE
            }
            return pageStart
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FFeedBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cal = Calendar.getInstance()

        bind.rvFeed.layoutManager = LinearLayoutManager(requireActivity())

        epoxyController = EC_Feed(requireContext()) { m, mview, i ->
            Gson().toJson(m)
            showPopupmenu(mview, m, i)
        }
        epoxyController.setDebugLoggingEnabled(true)

        bind.rvFeed.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setController(epoxyController)
            setItemSpacingDp(8)
        }

        coroutineScope.launch {
            loadMoreHistory()
        }

        bind.btnLoadmore.setOnClickListener {
            loadMoreHistory()
        }
    }

    fun loadMoreHistory(isReset: Boolean = false) {

        coroutineScope.launch {
            // Resetting the page before the query makes it read from offset 0 instead of appending
            // after stale rows.
            if (isReset) {
                page = PAGE_START_DEFAULT
                epoxyController.modelSchedule.clear()
            }
            val mLogs = roomDB.logDao().getLogs(pageStart, PAGE_SIZE)
            epoxyController.modelSchedule.addAll(mLogs)

            epoxyController.requestModelBuild()

            // The page only advances after a non-empty fetch, so an empty result leaves the offset
            // unchanged and the next press queries it again.
            if (mLogs.isNotEmpty()) {
                page++
            }

            // View changes are dispatched to the main thread.
            coroutineScope.launch(Dispatchers.Main) {

                // The counter is checked after the increment, so an empty fetch that leaves page
                // at 1 shows the empty state. After a reset that returns rows, page is already 2,
                // so the empty state is hidden.
                if (mLogs.isNullOrEmpty() && (page == PAGE_START_DEFAULT)) {
                    bind.layoutStateEmpty.visibility = View.VISIBLE
                }

                if (mLogs.isNullOrEmpty() && (page > PAGE_START_DEFAULT)) {
                    bind.layoutStateEmpty.visibility = View.GONE
                }

                if (mLogs.isNotEmpty() && (page > PAGE_START_DEFAULT)) {
                    bind.layoutStateEmpty.visibility = View.GONE
                }

                if (epoxyController.modelSchedule.isEmpty()) {
                    bind.tvFeedCounter.text = ""
                } else {
                    // For example, two full pages give "20 list".
                    bind.tvFeedCounter.text = "${epoxyController.modelSchedule.size} list"
                }
                // The button appears once at least one full page (10 logs) is listed.
                if (epoxyController.modelSchedule.size >= PAGE_SIZE) {
                    bind.btnLoadmore.visibility = View.VISIBLE
                }

            }

        }
    }

    fun showPopupmenu(view: View, m: LogModel, position: Int) {
        val popupMenu = PopupMenu(requireActivity(), view)
        popupMenu.menuInflater
            .inflate(R.menu.share_menu, popupMenu.menu)

        if (m.imagePath.isEmpty() && m.imageUriString.isEmpty()) {
            Timber.d("this task does not have image path: ${m.name}")
        }

        popupMenu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.nav_delete -> {
                    // The row is deleted first and the event is posted afterward, so the reload
                    // triggered by the event no longer includes it.
                    coroutineScope.launch {
                        roomDB.logDao().delete(m.id)
                        EventBus.getDefault().post(
                            DeleteLogEvent()
                        )
                    }
                    // Returning true marks the click as handled, and unknown items return false.
                    true
                }
                R.id.nav_close -> {
                    popupMenu.dismiss()
                    true
                }
                else -> false
            }
        }
        popupMenu.show()
    }

    /**
     * Multiplies the quota by the millisecond constant for its unit in Long arithmetic, so a quota
     * of 2 with HOUR_QUOTA gives 2 * HOUR_MILIS. Any other quota type returns 0.
     */
    fun getMaxMillis(m: TaskModel): Long {
        var maxMillis: Long = 0
        if (m.quota_type == TaskModel.HOUR_QUOTA) {
            maxMillis = m.quota.toLong() * TaskModel.HOUR_MILIS
        }
        if (m.quota_type == TaskModel.MINUTE_QUOTA) {
            maxMillis = m.quota.toLong() * TaskModel.MIN_MILIS
        }
        if (m.quota_type == TaskModel.SECOND_QUOTA) {
            maxMillis = m.quota.toLong() * TaskModel.SEC_MILIS
        }
        return maxMillis
    }

    /**
     * Delivered on the main thread and only while registered between onStart and onStop, so the
     * fragment rebuilds from page one after a delete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun DeleteLogEvent(event: DeleteLogEvent) {
        loadMoreHistory(true)
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

}
