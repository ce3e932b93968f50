/*
 * Runs the screen where a user counts tries toward a target while a recording is active. onStart
 * checks the recording flag in preferences: if it is set, record() builds the view model from the
 * fragment arguments, fills the views and wires the listeners; otherwise the screen goes straight
 * to the dashboard. The counter buttons pass the step typed into etCounter to the view model,
 * which reports through counterChangeCallback whether the target has been passed, and the target
 * box is tinted to match. Save and close both send a stop request to the notification service and
 * navigate away, and a StopTimerEvent from the bus triggers the same navigation. onStop saves the
 * session, and onDestroyView writes edited notes and the image switch back.
 */
package com.jalrotor.timebudget.screen

import android.animation.LayoutTransition
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jalrotor.timebudget.dialog.DF_AddNote
import com.jalrotor.timebudget.dialog.DF_OneButton
import com.jalrotor.timebudget.eventbus.StopTimerEvent
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.helper.TextHelper
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.FTime2Binding
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.modules.alarm.S_NotificationService
import com.jalrotor.timebudget3.util.DpPxConverter
import com.jalrotor.timebudget3.util.U_Toast
import com.jalrotor.timebudget3.viewmodel.TryTime_VM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class F_TryTime : BaseFragment() {

    override fun getTAG() = this::class.java.simpleName

    /**
     * Taken from the view model in record(), so it is set only after onStart has found an active
     * recording.
     */
    lateinit var taskModel: TaskModel
    lateinit var viewmodel: TryTime_VM
    lateinit var bind: FTime2Binding
    /**
     * Set by note edits and image toggles; onDestroyView writes the task back only when this is
     * true.
     */
    var anyChange = false


    /**
     * Built once on first use and then reused, so repeated target passes show the same Toast
     * instance.
     */
    private val targetPassedToast: Toast by lazy {
        Toast.makeText(context, "You have passed target!", Toast.LENGTH_SHORT)
    }



    /**
     * Passed to every addCounter, minCounter and resetCounter call so the view model can report
     * which side of the target the counter is on.
     */
    val counterChangeCallback = object: TryTime_VM.CounterChangeCallback {
        override fun targetPassed() {
            // In just-start mode initUI hides the target box, so the toast and the tint are
            // skipped.
            if (!viewmodel.isJustStartMode) {
                U_Toast.show(targetPassedToast)
                targetPassedColor(bind.containerNowTarget)
            }

        }

        // Restores the neutral tint, for example after a decrement brings the counter back under
        // the target.
        override fun beforeTarget() {
            beforeTargetColor(bind.containerNowTarget)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = FTime2Binding.inflate(layoutInflater)
        return bind.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as A_Main).bind.tvToolbarTitle.text = "Investing Time"
        (activity as A_Main).bind.mToolbar.visibility = View.VISIBLE
        (activity as A_Main).bind.ivMore.visibility = View.VISIBLE

        // Pan mode shifts the window instead of resizing it, so the layout keeps its size while
        // the keyboard covers the counter field.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }




    /**
     * Called from onStart on each start while recording; it needs bind, so the view must already
     * be inflated.
     */
    fun record() {
        val arg = arguments
        // The factory receives the fragment arguments, so the view model is built from whatever
        // this screen was opened with.
        viewmodel = ViewModelProviders
            .of(
                this,
                TryTime_VM.VMFactory(
                    arg,
                    requireActivity().application
                )
            )
            .get(TryTime_VM::class.java)
        // myInit runs before getTaskModel, and the task read below comes from that initialized
        // state.
        viewmodel.myInit()
        taskModel = viewmodel.getTaskModel()
        bind.tvName.text = taskModel.name
        bind.tvNotes.text = taskModel.desc

        (activity as A_Main).bind.ivMore.setImageDrawable(resources.getDrawable(R.drawable.ic_more_vert_24px))

        // Pre-fills the step field with the last saved step and puts the cursor after it; for a
        // saved step of 5 the buttons read "+ 5 time" and "- 5 time".
        val numberFix = viewmodel.getTryTimeNumImput().toString()
        bind.etCounter.setText(numberFix)
        bind.etCounter.setSelection(numberFix.length)

        bind.btnCounterText.text = "+ $numberFix time"
        bind.btnMin.text = "- $numberFix time"

        initUI()
        onStreams()
        onclick()
        initIcon()
        initMotivationImage()
    }

    private fun initIcon() {
        try {
            // getIdentifier returns 0 for an unknown name, and getDrawable(0) throws
            // Resources.NotFoundException, which drops into the circle fallback.
            val resID = resources.getIdentifier(
                taskModel.icon_name,
                "drawable", requireContext().packageName
            )
            bind.ivIcon.setImageDrawable(requireContext().resources.getDrawable(resID))
        } catch (e: Resources.NotFoundException) {
            bind.ivIcon.setImageDrawable(requireContext().resources.getDrawable(R.drawable.ic_circle))
        }

    }

    private fun onStreams() {
        // Bound to the view lifecycle, so updates stop once the view is destroyed; a value of 3
        // shows as "3x".
        viewmodel.counterTemp.observe(viewLifecycleOwner) {
            bind.tvChrono.text = "${it}x"
        }
    }

    /**
     * Only acts when the host is A_Main. The user-click flag is written to preferences before the
     * stop request is sent to the service.
     */
    fun stopTimer(baseFragment: BaseFragment, isFromUserClick: Boolean) {
        baseFragment.requireActivity().apply {
            if (this is A_Main) {
                val activity = this
                TBPrefs(activity).setData(CST.IS_FROM_USER_CLICK, isFromUserClick)
                val intent = Intent(activity, S_NotificationService::class.java)
                intent.putExtra(
                    S_NotificationService.KEY,
                    S_NotificationService.STOP_RECORD_INT
                )


                // ask the notification service to stop recording
                ContextCompat.startForegroundService(activity, intent)
            }
        }

    }

    fun enableLayoutTransition() {
        val lt = LayoutTransition()
        // CHANGING animates size changes inside containerLayout, such as the image card appearing
        // or disappearing.
        lt.enableTransitionType(LayoutTransition.CHANGING)
        bind.containerLayout.layoutTransition = lt
    }

    private fun onclick() {

        (activity as A_Main).bind.ivMore.setOnClickListener {
            showPopupmenu()
        }

        bind.tvNotes.setOnClickListener {
            DF_AddNote(taskModel,
                cb = { taskModel ->
                    bind.tvNotes.text = taskModel.desc
                },
                onSubmit = {}).show(
                childFragmentManager,
                ""
            )

        }

        // swallow back presses; the page is left through its own buttons
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }

        // A user-initiated stop: the service is told it came from a click, the view model drops
        // the recording, and the screen leaves.
        bind.btnClose.setOnClickListener {
            stopTimer(this, true)
            viewmodel.cancelRecording()
            finishPage()
        }

        // Edits made here set anyChange, so onDestroyView writes the new description back.
        bind.tvNotes.setOnClickListener {

            DF_AddNote(taskModel,
                cb = { task ->
                    bind.tvNotes.text = task.desc
                    anyChange = true
                },
                onSubmit = {}).show(
                childFragmentManager,
                ""
            )
        }


        bind.etCounter.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Button labels follow each edit; typing "7" gives "+ 7 time" and "- 7 time", and
                // 7 is stored as the next default step.
                if (viewmodel.counter < 0 ) return
                if (bind.etCounter.length()  > 0) {
                    bind.btnCounterText.text = "+ $s time"
                    bind.btnMin.text = "- $s time"
                    viewmodel.saveTryTimeNumInput(s.toString().toInt())
                }
            }

        })

        // IME_NULL is what the enter key sends; it clears focus and hides the keyboard. Returning
        // false leaves the event to default handling as well.
        bind.etCounter.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL ) {
                bind.etCounter.hasFocus()
                view?.clearFocus()
                val imm: InputMethodManager? =
                    this.activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(
                    bind.etCounter.rootView.windowToken,
                    0
                )
            }
            false
        }



        bind.btnSave.setOnClickListener {
            // The view model work runs in coroutineScope; the dialog and the navigation are posted
            // to the main dispatcher because they touch views.
            coroutineScope.launch {
                // If validation fails, the dialog is shown and nothing is saved, so the recording
                // keeps running.
                if (!viewmodel.validateTryTimeResult()) {
                    coroutineScope.launch(Dispatchers.Main) {
                        DF_OneButton("Please finish your time target now!").show(
                            childFragmentManager,
                            null
                        )
                    }
                    return@launch
                }
                // The session is saved before the feed entry, and both happen before the stop
                // request and the navigation.
                viewmodel.saveSession()
                viewmodel.saveToFeed(viewmodel.counter, taskModel.id)
                coroutineScope.launch(Dispatchers.Main) {
                    // Passes false so the service is told the stop did not come from the close
                    // button.
                    stopTimer(this@F_TryTime, false)
                    finishPage()
                }


            }
        }

        bind.btnCounter.setOnClickListener {

            // With an empty field, the field is set to "1" and one is added; that setText also
            // runs onTextChanged, which stores 1 as the step.
            if (bind.etCounter.length()  > 0) {
                val step = bind.etCounter.text.toString().toInt()
                viewmodel.addCounter(step, counterChangeCallback)

            } else {
                bind.etCounter.setText("1")
                viewmodel.addCounter(1, counterChangeCallback)

            }

        }

        bind.btnMin.setOnClickListener {

            // A counter of zero or less ignores the button entirely.
            if (viewmodel.counter <= 0) return@setOnClickListener

            if (bind.etCounter.length() > 0) {
                val step = bind.etCounter.text.toString().toInt()
                // A step larger than the counter does nothing, so the counter never goes negative;
                // for example, counter 3 with step 5 gives -2 and is skipped.
                val result = viewmodel.counter  - step
                if (result >= 0) {
                    viewmodel.minCounter(step, counterChangeCallback)
                }
            } else {
                // An empty field resets the counter instead of subtracting.
                bind.etCounter.setText("0")
                viewmodel.resetCounter(counterChangeCallback)
            }

        }
    }

    fun targetPassedColor(view: View) {
        ViewCompat.setBackgroundTintList(
            view,
            ColorStateList.valueOf(
                resources.getColor(R.color.colorAccent)
            )
        )
    }
    
    fun beforeTargetColor(view: View) {
        ViewCompat.setBackgroundTintList(
            view,
            ColorStateList.valueOf(
                resources.getColor(R.color.disableRibbonColor)
            )
        )
    }

    private fun initUI() {
        val budgetType2 = TextHelper.toTitleCase(taskModel.budget_type)
        val countTarget = viewmodel.targetTime
        val targetStr =
            TimeFormat.numberFormat.format(taskModel.quota)
        // targetTime comes from the view model, while the budget line and the progress line use
        // the task's quota and try_total, formatted with numberFormat.
        bind.tvCountTarget.text = "${countTarget}x"
        bind.tvBudgetType2.text = budgetType2 + " Budgeting for $targetStr times"
        bind.tvCompletionKey.text = "Progress at"
        bind.tvCompletionValue.text =
            TimeFormat.numberFormat.format(taskModel.try_total) + " out of " + targetStr
        if (viewmodel.isJustStartMode) {
            bind.containerNowTarget.visibility = View.GONE
        }


    }

    /**
     * Can run before record(), when onStart finds no active recording; the isInitialized check
     * covers that case.
     */
    internal fun finishPage() {
        Timber.d("back to dashboard")
        // A screen started after the recording ended never made its view model.
        if (::viewmodel.isInitialized) viewmodel.setRecordingMode(false)
        findNavController().navigate(R.id.dashboard_dest)
    }

    /**
     * Delivered on the main thread, so navigating here is allowed; it only arrives between
     * register in onStart and unregister in onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recordServiceEvent(stopTimerEvent: StopTimerEvent) {
        Timber.d("finish record")
        finishPage()
    }

    override fun onStart() {
        super.onStart()
        // Registration comes before the recording check, so the event can still be received even
        // when the screen is about to leave.
        EventBus.getDefault().register(this)
        val context = requireContext()
        if (TBPrefs(context).prefs.getBoolean(CST.IS_RECORDING_BOOL, false)) {

            record()
        } else {
            finishPage()
        }
    }

    override fun onStop() {
        super.onStop()
        // Saves progress each time the screen stops, but only if record() ran.
        if (::viewmodel.isInitialized) viewmodel.saveSession()
        EventBus.getDefault().unregister(this)
    }

    private fun initMotivationImage() {
        val isEnable = taskModel.isImageEnable
        if (isEnable) {
            bind.cardViewMotivation.visibility = View.VISIBLE
        } else {
            bind.cardViewMotivation.visibility = View.GONE
        }
        // The placeholder shows only when neither an image path nor a URI string is stored.
        if (taskModel.imagePath.isEmpty() && taskModel.imageUriString.isEmpty()) {
            bind.ivEmptyImage.visibility = View.VISIBLE
        } else {
            bind.ivEmptyImage.visibility = View.GONE
        }
        if (taskModel.imagePath.isNotEmpty() || taskModel.imageUriString.isNotEmpty()) {
            val lp = bind.ivMotivation.layoutParams
            (lp as ConstraintLayout.LayoutParams).dimensionRatio = taskModel.imageRatio
            val roundedCornerRadius = DpPxConverter.dpToPixel(4, requireContext())
            // A stored image path takes priority over the URI string. Both loads skip Glide's disk
            // and memory caches, so the image is read from its source each time, with 4 dp rounded
            // corners.
            if (taskModel.imagePath.isNotEmpty()) {
                Timber.d("set image from image path")
                Timber.d(taskModel.imagePath)
                Glide.with(requireContext()).load(Uri.parse(taskModel.imagePath))
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    )
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(roundedCornerRadius)))
                    .into(bind.ivMotivation)
            } else if (taskModel.imageUriString.isNotEmpty()) {
                Glide.with(requireContext()).load(Uri.parse(taskModel.imageUriString))
                    .apply(
                        RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                    )
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(roundedCornerRadius)))
                    .into(bind.ivMotivation)
            }
        }
    }

    /**
     * Sets the card's visibility from the current flag before the flag is flipped: an enabled
     * image hides the card, and the flag then becomes false. It also marks the task changed.
     */
    fun toggleImage() {
        enableLayoutTransition()
        if (taskModel.isImageEnable) {
            bind.cardViewMotivation.visibility = if (taskModel.isImageEnable) View.GONE else View.VISIBLE
            coroutineScope.launch {
                taskModel.isImageEnable = false
            }
        } else {
            bind.cardViewMotivation.visibility = if (taskModel.isImageEnable) View.GONE else View.VISIBLE
            coroutineScope.launch {
                taskModel.isImageEnable = true
            }
        }
        anyChange = true

    }

    fun showPopupmenu() {
        val context = requireActivity()
        val popupMenu = PopupMenu(context, (activity as A_Main).bind.ivMore)
        popupMenu.menuInflater.inflate(R.menu.work_detail_menu, popupMenu.menu)
        // Only the item that flips the current state is visible; both items call toggleImage.
        if (taskModel.isImageEnable) {
            popupMenu.menu.findItem(R.id.disable_image_menu).isVisible = true
            popupMenu.menu.findItem(R.id.enable_image_menu).isVisible = false
        } else {
            popupMenu.menu.findItem(R.id.disable_image_menu).isVisible = false
            popupMenu.menu.findItem(R.id.enable_image_menu).isVisible = true
        }
        popupMenu.setOnMenuItemClickListener { item ->
            when (item.getItemId()) {
                R.id.disable_image_menu -> {
                    toggleImage()
                    popupMenu.dismiss()
                    return@setOnMenuItemClickListener true
                }
                R.id.enable_image_menu -> {
                    toggleImage()
                    popupMenu.dismiss()
                    return@setOnMenuItemClickListener true
                }
                else -> {}
            }
            false
        }

        popupMenu.show()
    }

    override fun onDestroyView() {
        // Changed tasks are written back before the view goes away, and the view model gets the
        // same object for later use. Only the description and the image switch are written, so
        // the totals the finished session saved stay.
        coroutineScope.launch {
            if (anyChange) {
                TaskUtil.updateNoteAndImage(taskModel)
                viewmodel.setTaskModel(taskModel)
            }
        }
        super.onDestroyView()
    }
}
