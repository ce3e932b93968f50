/*
 * Shows a running time-recording session for one task and keeps its counters moving until the
 * session ends. On each start it checks the recording flag in preferences. If the flag is set, it
 * builds the view model from the fragment arguments, fills in the task's name, notes, icon and
 * motivation image, and starts a one-second Rx ticker. If not, it navigates back to the dashboard.
 * In alarm mode a text view counts down the remaining time; otherwise a Chronometer counts up from
 * the session start. Each tick adds the elapsed seconds to the invested total and recomputes the
 * completion percentage. A StopTimerEvent from EventBus ends the page, and edits to notes or the
 * image setting are saved when the view is destroyed.
 */
package com.jalrotor.timebudget.screen

import android.animation.LayoutTransition
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jalrotor.timebudget.dialog.DF_AddNote
import com.jalrotor.timebudget.eventbus.StopTimerEvent
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.helper.TextHelper
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.FDurationModeBinding
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.util.DpPxConverter
import com.jalrotor.timebudget3.util.GlideUtil
import com.jalrotor.timebudget3.viewmodel.WorkDetail_VM
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.concurrent.TimeUnit

class F_DurationMode : BaseFragment() {
    lateinit var bind: FDurationModeBinding
    lateinit var viewmodel: WorkDetail_VM

    lateinit var taskModel: TaskModel
    /**
     * Holds the subscription of whichever ticker initSomeUI started. onStop and finishPage dispose
     * it, and the next record() replaces it.
     */
    var timerDispose: Disposable? = null
    /**
     * Set by a saved note or an image toggle. onDestroyView reads it to decide whether the task is
     * written back.
     */
    var anyChange = false
    override fun getTAG() = F_DurationMode::class.java.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FDurationModeBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as A_Main).bind.tvToolbarTitle.text = "Investing Time"
        (activity as A_Main).bind.mToolbar.visibility = View.VISIBLE
        (activity as A_Main).bind.ivMore.visibility = View.VISIBLE
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, for example
        // while the notes dialog is shown.
        requireActivity().window
            .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    /**
     * Called from every onStart while recording, so the view model lookup, the UI filling and a
     * fresh ticker run again after each stop/start cycle. ViewModelProviders.of(this) returns the
     * same view model instance for this fragment across those calls.
     */
    private fun record() {

        val application = requireActivity().application
        viewmodel = ViewModelProviders.of(
            this, WorkDetail_VM.VMFactory(
                arguments,
                application
            )
        )
            .get(WorkDetail_VM::class.java)
        viewmodel.myInit()
        // taskModel must be assigned before the init calls below, which all read this lateinit
        // field; reading it earlier throws UninitializedPropertyAccessException.
        taskModel = viewmodel.getTaskModel()
        bind.tvName.text = taskModel.name
        bind.tvNotes.text = taskModel.desc

        (activity as A_Main).bind.ivMore.setImageDrawable(resources.getDrawable(R.drawable.ic_more_vert_24px))
        initSomeUI()
        onclick()
        initIcon()
        initMotivationImage()
    }

    private fun initIcon() {
        try {
            // getIdentifier returns 0 when no drawable has that name. getDrawable(0) then throws
            // Resources.NotFoundException, which the catch turns into the ic_circle fallback.
            val drawableId =
                resources.getIdentifier(taskModel.icon_name, "drawable", requireContext().packageName)

            val drawable = requireContext().resources.getDrawable(drawableId)
            bind.ivIcon.setImageDrawable(drawable)
        } catch (e: Resources.NotFoundException) {
            val drawable = requireContext().resources.getDrawable(R.drawable.ic_circle)
            bind.ivIcon.setImageDrawable(drawable)
        }
    }

    private fun initMotivationImage() {
        val cornerRadius = 4

        // The card is shown or hidden from the task flag alone; the loading below still runs when
        // the card is hidden.
        if (taskModel.isImageEnable) {
            bind.cardViewMotivation.visibility = View.VISIBLE
        } else {
            bind.cardViewMotivation.visibility = View.GONE
        }
        // With neither source set, Glide is given an empty string, which cannot load, so the error
        // drawable is displayed.
        if (taskModel.imagePath.isEmpty() && taskModel.imageUriString.isEmpty()) {
            Glide.with(requireContext())
                .load("")
                .error(R.drawable.ic_baseline_broken_image_24)
                .into(bind.ivMotivation)
        } else {
            (bind.ivMotivation.layoutParams as ConstraintLayout.LayoutParams)
                .dimensionRatio = taskModel.imageRatio

            // The 4 dp corner radius is converted to pixels for this device before RoundedCorners
            // uses it.
            val pixel = DpPxConverter.dpToPixel(cornerRadius, requireContext())
            // imagePath takes precedence; imageUriString is used only when imagePath is empty.
            // Both loads skip the memory and disk caches, so every load reads the source again.
            if (taskModel.imagePath.isNotEmpty()) {
                Timber.d("set image from image path")
                Timber.d(taskModel.imagePath)
                Glide.with(requireContext())
                    .load(Uri.parse(taskModel.imagePath))
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    )
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(pixel)))
                    .listener(
                        GlideUtil.getGlideListener(
                            taskModel.firestore_id,
                            *arrayOf(bind.cardViewMotivation, (activity as A_Main).bind.ivMore)
                        )
                    )
                    .error(R.drawable.ic_baseline_broken_image_24)
                    .into(bind.ivMotivation)
            } else if (taskModel.imageUriString.isNotEmpty()) {
                Glide.with(requireContext())
                    .load(Uri.parse(taskModel.imageUriString))
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    )
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(pixel)))
                    .error(R.drawable.ic_baseline_broken_image_24)
                    .into(bind.ivMotivation)
            }
        }
    }

    private fun onclick() {
        (activity as A_Main).bind.ivMore.setOnClickListener {
            showPopupmenu()
        }
        // The first callback receives the edited task, shows its desc and flags the change; the
        // dismiss callback does nothing.
        bind.tvNotes.setOnClickListener {
            DF_AddNote(taskModel, {
                bind.tvNotes.text = it.desc
                anyChange = true
            }, {

            }).show(childFragmentManager, "")
        }
        // Swallows the back press while recording
        requireActivity().onBackPressedDispatcher.addCallback(this) { }
        // stopTimer runs before the recording flag is cleared in preferences; onStart finishes the
        // page whenever that flag is false.
        bind.btnClose.setOnClickListener {
            viewmodel.stopTimer(this@F_DurationMode)
            TBPrefs(requireActivity()).setData(CST.IS_RECORDING_BOOL, false)
        }
    }

    private fun initSomeUI() {
        // The alarm flag chooses the display mode: a countdown text view, or a counting-up
        // Chronometer.
        val isAlarm = prefs.getPrefs().getBoolean(CST.IS_ALARM_BOOL, false)

        val totalDuration: Long
        val invested: String
        // Lifetime routines start from duration_total and the view model's overall total; every
        // other budget type starts from duration_temp and getTotalDurationTemp.
        if (taskModel.budget_type == TaskModel.LIFETIME_ROUTINE) {
            invested = TimeFormat.longFormat(taskModel.duration_total, true)
            totalDuration = viewmodel.getTotalDuration(taskModel)
        } else {
            invested = TimeFormat.longFormat(taskModel.duration_temp, true)
            totalDuration = viewmodel.getTotalDurationTemp(taskModel)
        }

        val budgetType = TextHelper.toTitleCase(taskModel.budget_type)
        // maxMillis is the quota the completion percentage is measured against, and it is shown in
        // the routine label.
        val maxMillis = viewmodel.getMaxMillis()
        bind.tvTotalTimeInvested.text = invested
        // NON_QUOTA tasks have no limit, so the completion rows are hidden and the tickers skip
        // the percentage.
        if (taskModel.quota_type == TaskModel.NON_QUOTA) {
            bind.tvBudgetType2.text = "$budgetType Routine for No Limit"
            bind.tvCompletionKey.visibility = View.GONE
            bind.tvCompletionValue.visibility = View.GONE
        } else {
            bind.tvBudgetType2.text = "$budgetType Routine for ${TimeFormat.shortFormat(maxMillis)}"
            bind.tvCompletionKey.text = viewmodel.getCompletionText(taskModel)
        }

        if (isAlarm) {
            bind.chrono.visibility = View.INVISIBLE
            bind.tvChrono.visibility = View.VISIBLE
            val lastAlarmMillis = viewmodel.remainingTime
            bind.tvChrono.text = TimeFormat.timerFormat(lastAlarmMillis, true)
            Timber.d("lastAlarmMillis $lastAlarmMillis")
            // The ticker runs for getRemainingTimeInSecond ticks, counting down from the
            // remainingTime value shown above.
            timerDispose = countdownTimer(
                viewmodel.getRemainingTimeInSecond(this),
                lastAlarmMillis,
                totalDuration,
                maxMillis
            )
        } else {
            bind.chrono.visibility = View.VISIBLE
            bind.tvChrono.visibility = View.INVISIBLE
            chronoUI()
            // Here the tick count comes from getUnlimitedTime; the Chronometer shows the clock
            // while the ticker updates the totals.
            timerDispose = juststartTimer(viewmodel.getUnlimitedTime(), totalDuration, maxMillis)
        }
    }

    private fun chronoUI() {
        // The base comes from the view model, so the clock shows time since the recording began,
        // not since this view was created.
        bind.chrono.base = viewmodel.getJustStartElapsedTime()
        bind.chrono.start()
        // Shown until the first tick replaces it.
        bind.chrono.text = "0m"
        // Example: elapsed 3,900,000 ms gives hours 1 and minutes 5, shown as "1h 5m". Under an
        // hour only minutes are shown, such as "12m".
        bind.chrono.setOnChronometerTickListener { chronometer ->
            val elapsedMillis = SystemClock.elapsedRealtime() - chronometer.base
            val hours = (elapsedMillis / TaskModel.HOUR_MILIS)
            val minutes = (elapsedMillis - hours * TaskModel.HOUR_MILIS) / TaskModel.MIN_MILIS
            val seconds = (elapsedMillis - hours * TaskModel.HOUR_MILIS - minutes * TaskModel.MIN_MILIS) / TaskModel.SEC_MILIS
            if (hours == 0L) {
                chronometer.text = "${minutes}m"
            } else {
                chronometer.text = "${hours}h ${minutes}m"
            }

        }
    }

    private fun countdownTimer(time_count: Long, remainingTime: Long, totalTimeInvested: Long, maxMilis: Long): Disposable {
        // interval emits 0, 1, 2…, and the map makes each value the number of seconds elapsed
        // since subscribing. take stops the stream after time_count ticks.
        val newTimer = Observable.interval(1L, TimeUnit.SECONDS)
            .take(time_count)
            .map { it + 1 }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Example: remainingTime 300,000 ms at the second tick gives 298,000 ms.
                val remaining = remainingTime - (it * TaskModel.SEC_MILIS)
                viewmodel.checkError(remaining, this)
                val coundownText = TimeFormat.timerFormat(remaining, true)
                bind.tvChrono.text = coundownText

                val totalDuration = (totalTimeInvested + it * TaskModel.SEC_MILIS)
                val totalTimeText = TimeFormat.longFormat(totalDuration, true)
                bind.tvTotalTimeInvested.text = totalTimeText

                if (taskModel.quota_type != TaskModel.NON_QUOTA) {
                    val completionLevel =
                        (100 / (maxMilis.toFloat() / totalDuration)).toInt()
                    bind.tvCompletionValue.text = "$completionLevel %"
                    Timber.d("it $it >= limitCount $time_count")
                }
            }
        return newTimer
    }

    /**
     * Same ticker as countdownTimer, but only the invested total and the completion percentage
     * change; the Chronometer keeps the clock.
     */
    private fun juststartTimer(limitCount: Long, totalTimeInvested: Long, maxMilis: Long): Disposable {
        val newTimer = Observable.interval(1L, TimeUnit.SECONDS)
            .take(limitCount)
            .map { it + 1 }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val totalDuration = totalTimeInvested + it * TaskModel.SEC_MILIS
                val totalTimeText = TimeFormat.longFormat(totalDuration, true)
                bind.tvTotalTimeInvested.text = totalTimeText

                if (taskModel.quota_type != TaskModel.NON_QUOTA) {
                    val completionLevel =
                        (100 / (maxMilis.toFloat() / totalDuration)).toInt()
                    bind.tvCompletionValue.text = "$completionLevel %"
                }
            }
        return newTimer
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop while this fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recordServiceEvent(stopTimerEvent: StopTimerEvent) {
        Timber.d("finish record")
        finishPage()
    }

    override fun onStart() {
        super.onStart()
        // Registration comes before the flag check, so finishPage may run while still registered;
        // onStop unregisters it.
        EventBus.getDefault().register(this)
        if (TBPrefs(requireContext()).getPrefs().getBoolean(CST.IS_RECORDING_BOOL, false)) {
            record()
        } else {
            finishPage()

        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping the ticker here means no view writes happen while the fragment is stopped; the
        // next onStart starts a new one through record().
        timerDispose?.dispose()
        EventBus.getDefault().unregister(this)
    }

    private fun finishPage() {
        // timerDispose is null when finishPage runs before record() has started a ticker.
        if (timerDispose != null) {
            Timber.d("timer is disposed")
            timerDispose!!.dispose()
        }
        // Sends the user to the dashboard destination, both after a StopTimerEvent and when
        // onStart finds no recording.
        findNavController().navigate(R.id.dashboard_dest)

    }

    fun enableLayoutTransition() {
        val layoutTransition = LayoutTransition()
        // CHANGING animates the container's size change when the image card appears or disappears.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        bind.containerLayout.layoutTransition = layoutTransition
    }

    /**
     * The card's visibility is taken from the flag's current value, enabled gives GONE. The flag
     * is then inverted inside a coroutine on getCoroutineScope(), so both branches flip it.
     */
    fun toggleImage() {
        enableLayoutTransition()
        if (taskModel.isImageEnable) {
            bind.cardViewMotivation.visibility =
                if (taskModel.isImageEnable) View.GONE else View.VISIBLE
            getCoroutineScope().launch {
                taskModel.isImageEnable = false
            }
        } else {
            bind.cardViewMotivation.visibility =
                if (taskModel.isImageEnable) View.GONE else View.VISIBLE
            getCoroutineScope().launch {
                taskModel.isImageEnable = true
            }
        }
        anyChange = true
    }

    fun showPopupmenu() {
        val popupmenu = PopupMenu(requireActivity(), (activity as A_Main).bind.ivMore)
        popupmenu.menuInflater.inflate(R.menu.work_detail_menu, popupmenu.menu)
        // Only the menu item that fits the current flag is visible. Both items call toggleImage,
        // which flips whatever the flag holds.
        if (taskModel.isImageEnable) {
            popupmenu.menu.findItem(R.id.disable_image_menu).isVisible = true
            popupmenu.menu.findItem(R.id.enable_image_menu).isVisible = false
        } else {
            popupmenu.menu.findItem(R.id.disable_image_menu).isVisible = false
            popupmenu.menu.findItem(R.id.enable_image_menu).isVisible = true
        }
        // Returning true marks the item as handled; false passes any other item on.
        popupmenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.disable_image_menu -> {
                    toggleImage()
                    popupmenu.dismiss()
                    true
                }
                R.id.enable_image_menu -> {
                    toggleImage()
                    popupmenu.dismiss()
                    true
                }
                else -> false
            }
        }
        popupmenu.show()
    }

    override fun onDestroyView() {
        // The task is saved and pushed to the view model only when the notes or image setting
        // changed during this view's life. Only those two fields are written, so the totals the
        // finished session saved stay.
        getCoroutineScope().launch {
            // anyChange is read when the coroutine runs, not when onDestroyView is called.
            if (anyChange) {
                TaskUtil.updateNoteAndImage(taskModel)
                viewmodel.setTaskModel(taskModel)
            }
        }
        super.onDestroyView()
    }
}
