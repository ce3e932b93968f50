/*
 * Shows a rest countdown while a recording flag in preferences is true, and otherwise returns to
 * the dashboard. Each onStart registers with EventBus and checks the flag. If it is true, record()
 * builds WorkDetail_VM from the fragment arguments, reads the task, then starts the countdown and
 * sets the click handlers and a quote. An RxJava interval updates the chronometer text on the main
 * thread once per second. A StopTimerEvent leads to finishPage(), which disposes the timer and
 * navigates away.
 */
package com.jalrotor.timebudget.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.jalrotor.timebudget.eventbus.StopTimerEvent
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.helper.TimeFormat
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.FRestBinding
import com.jalrotor.timebudget3.util.RestQuotes
import com.jalrotor.timebudget3.viewmodel.WorkDetail_VM

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * this viewmodel is the same as [WorkDetail_VM]
 */
class F_Rest : BaseFragment() {

    override fun getTAG(): String {
        return this.javaClass.simpleName
    }

    /**
     * Kept in a field so finishPage() can dispose the interval directly. It stays null until
     * initSomeUI() has run.
     */
    var timerDispose: Disposable? = null
    lateinit var bind: FRestBinding
    lateinit var viewmodel: WorkDetail_VM
    lateinit var taskModel: TaskModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FRestBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as A_Main).run {
            this.bind.tvToolbarTitle.text = "Rest Time"
            this.bind.mToolbar.visibility = View.VISIBLE
            this.bind.ivMore.visibility = View.VISIBLE
        }
        activity!!.run {
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    /**
     * Runs on every onStart that finds the recording flag true, so it can run more than once in
     * the fragment's life.
     */
    fun record() {
        //initialization
        viewmodel = ViewModelProviders.of(this, WorkDetail_VM.VMFactory(this.arguments, activity!!.application)
        ).get(WorkDetail_VM::class.java)
        // myInit() is called before the task model and the timing values are read from the view
        // model.
        viewmodel.myInit()
        taskModel = viewmodel.getTaskModel()

        (activity as A_Main).bind.ivMore.setImageDrawable(resources.getDrawable(R.drawable.ic_more_vert_24px))

        initSomeUI()
        onclick()
        initQuote()

    }

    fun initQuote() {
        val context = requireContext()
        val allQuotes = RestQuotes(context).getQuotes()
        bind.tvQuote.text = "“ ${allQuotes.quote} ”"
        bind.tvAuthor.text = allQuotes.author
    }

    private fun onclick() {
        (activity as A_Main).bind.ivMore.setOnClickListener {

        }

        // Swallow back presses while resting
        requireActivity().onBackPressedDispatcher.addCallback(this) {
        }

        // Clearing the recording flag means the next onStart goes straight to finishPage() instead
        // of record().
        bind.btnClose.setOnClickListener {
            viewmodel.stopTimer(this)
            TBPrefs(requireActivity()).setData(CST.IS_RECORDING_BOOL, false)
        }
    }

    private fun initSomeUI() {
        val maxMillis = viewmodel.getMaxMillis()
        // The second count sets how many ticks the interval emits, while remainingTime gives the
        // starting value shown and used for the countdown.
        val remainingTimeInSecond = viewmodel.getRemainingTimeInSecond(this)
        val remainingTime = viewmodel.remainingTime
        bind.tvChrono.text = TimeFormat.timerFormat(remainingTime, true)

        val lastAlarmMillis = remainingTime
        Timber.d("lastAlarmMillis $lastAlarmMillis")

        // take(n) emits ticks 0 to n-1, and the +1 shifts them to 1 to n. With n = 3, the text
        // changes three times, once each second. With n = 0 the stream completes at once and the
        // initial text stays.
        timerDispose = Observable.interval(1, TimeUnit.SECONDS).take(remainingTimeInSecond)
            .map { it + 1 }
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Tick k shows the starting value minus k times SEC_MILIS, so the last tick
                // subtracts n steps.
                val remaining = lastAlarmMillis - it * TaskModel.SEC_MILIS
                val dateString = TimeFormat.timerFormat(remaining,true)
                Timber.d("it $it >= limitCount $remainingTimeInSecond")

                bind.tvChrono.text = dateString

            }
        // Also tracked in the base fragment's compositeDisposable alongside the direct reference.
        compositeDisposable.add(timerDispose!!)

    }

    /**
     * MAIN thread mode makes the navigation in finishPage() run on the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recordServiceEvent(stopTimerEvent: StopTimerEvent) {
        Timber.d("finish record")
        finishPage()
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)

        val isRecordingBool = TBPrefs(context!!).getPrefs().getBoolean(CST.IS_RECORDING_BOOL, false)
        if (isRecordingBool) record()
        else finishPage()
    }

    private fun finishPage() {
        // The check skips disposal when onStart found the flag false and the timer was never
        // created.
        if (timerDispose != null) {
            Timber.d("timer is disposed")
            timerDispose!!.dispose()
        }
        findNavController().navigate(R.id.dashboard_dest)

    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart. EventBus rejects a second register of the same
        // subscriber, so each start needs a matching unregister.
        EventBus.getDefault().unregister(this)

    }
}
