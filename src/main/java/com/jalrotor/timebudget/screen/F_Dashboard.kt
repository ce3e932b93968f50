/*
 * Shows the task list on the dashboard and lets the user start a timed or repetition-based session
 * from it. onStart builds the view model, shows a pending finish-session dialog if one is due, and
 * then queues initRv. initRv wires an epoxy controller to click callbacks and registers a task
 * listener that pushes each result into the taskModelList BehaviorSubject. A subscription on that
 * subject caches each new list in TBPrefs and rebuilds the controller. Starting a session writes
 * its state to prefs before it navigates and starts S_NotificationService. The popup menu reads
 * the subject's latest value for the reorder dialog.
 */
package com.jalrotor.timebudget.screen

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.jalrotor.timebudget.dialog.DF_DetailTask
import com.jalrotor.timebudget.dialog.DF_FAQ
import com.jalrotor.timebudget.dialog.DF_FinishSession
import com.jalrotor.timebudget.dialog.DF_FinishSessionRest
import com.jalrotor.timebudget.dialog.DF_SettingHotlistPos
import com.jalrotor.timebudget.dialog.DF_StartDuration
import com.jalrotor.timebudget.dialog.DF_StartMoney
import com.jalrotor.timebudget.dialog.DF_StartRepetition
import com.jalrotor.timebudget.helper.FNav
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.FaqModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.model.TaskModel.Companion.MONEY_QUOTA
import com.jalrotor.timebudget.model.TaskModel.Companion.NON_QUOTA
import com.jalrotor.timebudget.model.TaskModel.Companion.REST_QUOTA
import com.jalrotor.timebudget.model.TaskModel.Companion.TIME_QUOTA
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.base.CST.ALARM_DURATION_L
import com.jalrotor.timebudget3.base.CST.DONT_SHOW_FINISH_SESSION_DIALOG
import com.jalrotor.timebudget3.base.CST.DONT_SHOW_FINISH_SESSION_REST_DF
import com.jalrotor.timebudget3.base.CST.ELAPSED_STARTTIME_L
import com.jalrotor.timebudget3.base.CST.IS_ALARM_BOOL
import com.jalrotor.timebudget3.base.CST.IS_FROM_USER_CLICK
import com.jalrotor.timebudget3.base.CST.IS_RECORDING_BOOL
import com.jalrotor.timebudget3.base.CST.IS_SHOWCASE_DASHBOAR_SHOWN
import com.jalrotor.timebudget3.base.CST.QUOTA_TYPE_S
import com.jalrotor.timebudget3.base.CST.STARTTIME_L
import com.jalrotor.timebudget3.base.CST.TASKMODEL_LIST
import com.jalrotor.timebudget3.base.CST.TASK_MODEL_S
import com.jalrotor.timebudget3.databinding.FDashboardNewBinding
import com.jalrotor.timebudget3.epoxy.controller.EC_Task
import com.jalrotor.timebudget3.epoxy.model.EM_Task
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.modules.ShowcaseMod
import com.jalrotor.timebudget3.modules.alarm.AlarmNotifUtil
import com.jalrotor.timebudget3.modules.alarm.S_NotificationService
import com.jalrotor.timebudget3.util.NetworkState
import com.jalrotor.timebudget3.viewmodel.Dashboard_VM
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class F_Dashboard : BaseFragment(){

    /**
     * Inflated in onCreateView; every other method here reads views through it, so none of them
     * may run before the view exists.
     */
    lateinit var bind: FDashboardNewBinding
    lateinit var viewmodel: Dashboard_VM
    override fun getTAG() = javaClass.simpleName
    /**
     * Kept so the task listener can be removed when initRv registers a new one or when the
     * fragment is destroyed.
     */
    var registration : ListenerRegistration? = null
    lateinit var epoxyController: EC_Task

    /**
     * Overwritten with wall-clock milliseconds on each onStart.
     */
    var startTime : Long = 0
    /**
     * A BehaviorSubject keeps the latest task list, so the reorder menu can read value
     * synchronously and a new subscriber gets the last list at once.
     */
    var taskModelList : BehaviorSubject<List<TaskModel>> = BehaviorSubject.create()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the returned root is not attached to container here.
        bind = FDashboardNewBinding.inflate(layoutInflater)
        // Back leaves the app as on the other tabs, instead of popping to a finished timer screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finishAffinity()
        }
        return bind.root
    }

    fun showPopupmenu(){
        val v = bind.ivMore
        val menu = PopupMenu(requireActivity(), v)
        val infl = menu.menuInflater
        infl.inflate(R.menu.choose_invest_menu, menu.menu)
        // Handled ids fall through to true; any other id returns false, so the click is reported
        // as not consumed.
        menu.setOnMenuItemClickListener { item ->
            when(item.itemId){
                R.id.nav_close -> menu.dismiss()
                R.id.nav_tutorial -> {
                    val faq = ArrayList<FaqModel>()
                    faq.add(
                        FaqModel(
                            "a) The effect if you cancel the task?",
                            "Then progress (latest duration/ repetition) will not be saved because it is a form of commitment\n\n" +
                                    "There is not pause button"
                        )
                    )
                    faq.add(
                        FaqModel(
                            "b) Any example to use this app?",
                            getString(R.string.example_use_app)
                        )
                    )
                    // The FAQ list is rebuilt on every click: the first entry's text is inline and
                    // the second comes from a string resource.
                    DF_FAQ("Tutorial",faq).show(childFragmentManager,"")
                }
                R.id.nav_reorder -> {
                    // The dialog gets a mutable copy of the latest task list, or an empty list if
                    // no result has arrived yet; its callback reloads this fragment through FNav.
                    DF_SettingHotlistPos("Setting Hotlist",({
                        FNav.reload(this)
                    }),taskModelList.value.orEmpty().toMutableList()).show(childFragmentManager,"")
                }
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
        menu.show()
    }

    override fun onStart() {
        super.onStart()
        // Requires the host to be A_Main, whose toolbar stays hidden while the dashboard is shown.
        val a = activity as A_Main
        val toolbar = a.bind.mToolbar
        toolbar.visibility = View.GONE

        val safeArg = arguments
        // ViewModelProviders returns the instance already held for this fragment on later onStart
        // calls, so the factory and its arguments only matter the first time.
        viewmodel = ViewModelProviders.of(this,Dashboard_VM.VMFactory(safeArg, requireActivity().application, prefs))
            .get(Dashboard_VM::class.java)

        startTime = System.currentTimeMillis()

        bind.ivMore.setOnClickListener {
            showPopupmenu()
        }

        // When the flag is false or absent, the general finish dialog opens. When it is true, a
        // dialog opens only for a stored REST_QUOTA task whose rest flag is explicitly false.
        // Because that flag defaults to true, nothing is shown if the rest key was never written.
        if (prefs.prefs.getBoolean(DONT_SHOW_FINISH_SESSION_DIALOG,false)){
            val dunShowFinisSessionRestAgain = (prefs.prefs.getBoolean(DONT_SHOW_FINISH_SESSION_REST_DF,true))
            val json = (prefs.prefs.getString(TASK_MODEL_S,""))
            // With the default empty string Gson returns null rather than throwing, which is what
            // the null check below handles.
            val taskModel = Gson().fromJson(json, TaskModel::class.java)

            if (taskModel!=null) {
                if (taskModel.quota_type == REST_QUOTA && !dunShowFinisSessionRestAgain){
                    DF_FinishSessionRest("").show(childFragmentManager,"")
                }
            }
        } else{
            finishSessionNonDuration()
        }

        // initRv is posted to the main dispatcher instead of being called inline, so it runs after
        // onStart has returned.
        coroutineScope.launch(Dispatchers.Main) {
            initRv()
        }
    }

    private fun initRv() {
        val linLay = LinearLayoutManager(activity)
        // With reverseLayout, adapter position 0 is laid out at the bottom edge; stackFromEnd also
        // changes which end short content is anchored to.
        linLay.reverseLayout = true
        linLay.stackFromEnd = true

        // Nothing happens unless the notification permission check passes. TIME and MONEY quotas,
        // matched case-insensitively, store repetition prefs and open their own dialogs. Every
        // other type goes through the duration dialog, which has one callback for an alarm-limited
        // session and one for free recording.
        val onStartClick : (TaskModel) -> Unit = { taskModel: TaskModel ->
            if ((activity as A_Main).checkNotifPermission()) {
                if (activity is A_Main) {
                    if (taskModel.quota_type.equals(TIME_QUOTA, true)) {
                        viewmodel.setRepetitionPrefs(taskModel)
                        val dialog = DF_StartRepetition(taskModel){
                            finishSessionNonDuration()
                        }
                        dialog.show(childFragmentManager, "")
                    } else if (taskModel.quota_type.equals(MONEY_QUOTA, true)){
                        viewmodel.setRepetitionPrefs(taskModel)
                        val dialog = DF_StartMoney(taskModel){
                            finishSessionNonDuration()
                        }
                        dialog.show(childFragmentManager, "")
                    }else{
                        // In this first callback the user chose a duration in minutes, which is
                        // stored as ALARM_DURATION_L and also passed to setAlarm.
                        val dialog = DF_StartDuration(taskModel.name,{durationMinute ->

                            prefs.setData(IS_ALARM_BOOL, true)
                                .setData(QUOTA_TYPE_S, taskModel.quota_type)
                                .setData(TASK_MODEL_S, Gson().toJson(taskModel,TaskModel::class.java))
                                .setData(ALARM_DURATION_L, durationMinute)
                                .setData(IS_RECORDING_BOOL, true)
                                .setData(STARTTIME_L, Date().time)
                                .setData(ELAPSED_STARTTIME_L, SystemClock.elapsedRealtime())
                                .setData(IS_FROM_USER_CLICK, false)
                                .setData(DONT_SHOW_FINISH_SESSION_DIALOG, false)

                            //START ALARM,notif,navigate
                            val intent = Intent(activity, S_NotificationService::class.java)
                            // Both branches navigate to the duration screen and request
                            // START_ALARM_RECORD_INT, whatever the quota type.
                            if (taskModel.quota_type.equals(NON_QUOTA,true)) {
                                findNavController().navigate(
                                    R.id.action_dashboard_dest_to_f_DurationMode
                                )
                                intent.putExtra(
                                    S_NotificationService.KEY,
                                    S_NotificationService.START_ALARM_RECORD_INT
                                )
                            } else {
                                findNavController().navigate(
                                    R.id.action_dashboard_dest_to_f_DurationMode
                                )
                                intent.putExtra(
                                    S_NotificationService.KEY,
                                    S_NotificationService.START_ALARM_RECORD_INT
                                )
                            }

                            AlarmNotifUtil.setAlarm(
                                requireContext(),
                                durationMinute
                            )
                            // Prefs are written before navigation and before the service starts,
                            // so the session state is already stored when either of them runs.
                            ContextCompat.startForegroundService(requireActivity(), intent)
                        },{
                            // This free-recording path sets IS_ALARM_BOOL to false and does not
                            // write ALARM_DURATION_L, so any earlier stored duration stays in
                            // prefs.
                            prefs.setData(IS_ALARM_BOOL, false)
                                .setData(QUOTA_TYPE_S, taskModel.quota_type)
                                .setData(TASK_MODEL_S, Gson().toJson(taskModel,TaskModel::class.java))
                                .setData(IS_RECORDING_BOOL, true)
                                .setData(STARTTIME_L, Date().time)
                                .setData(ELAPSED_STARTTIME_L, SystemClock.elapsedRealtime())
                                .setData(IS_FROM_USER_CLICK, false)
                                .setData(DONT_SHOW_FINISH_SESSION_DIALOG, false)

                            if (taskModel.quota_type.equals(NON_QUOTA,true)) {
                                findNavController().navigate(
                                    R.id.action_dashboard_dest_to_f_DurationMode
                                )
                            } else {
                                findNavController().navigate(
                                    R.id.action_dashboard_dest_to_f_DurationMode
                                )
                            }
                            val intent = Intent(activity, S_NotificationService::class.java)
                            // Compared case-sensitively here: exactly NON_QUOTA picks the
                            // non-budget free-record extra, and any other string picks
                            // START_FREE_RECORD_INT.
                            if (taskModel.quota_type == NON_QUOTA){
                                intent.putExtra(S_NotificationService.KEY, S_NotificationService.START_FREE_RECORD_NON_BUDGET_INT)
                            } else{
                                intent.putExtra(S_NotificationService.KEY, S_NotificationService.START_FREE_RECORD_INT)
                            }
                            ContextCompat.startForegroundService(requireActivity(), intent)
                        },taskModel)
                        dialog.show(childFragmentManager,"")
                    }
                }
            }
        }

        // Opens the read-only detail dialog for the tapped task.
        val onInfoClick : (TaskModel) -> Unit = {
            DF_DetailTask(
                taskModel = it
            ).show(childFragmentManager,"")
        }

        val onShowcase : (EM_Task.Holder) -> Unit = {
            if (prefs.prefs.getBoolean(IS_SHOWCASE_DASHBOAR_SHOWN, false) == false){
                ShowcaseMod(requireContext()).show(
                    it.cardView,
                    "Click here to start invest","Click anywhere to close",{
                        ShowcaseMod(requireContext()).show(it.btnInfo,"Click here to see Detail Invest","Click anywhere to close",{})
                    })

                prefs.setData(IS_SHOWCASE_DASHBOAR_SHOWN,true)
            }
        }
        // A new controller is built on every initRv and replaces the one attached before.
        epoxyController = EC_Task(requireContext(),onStartClick,onInfoClick, onShowcase)

        bind.recyclerView.apply {
            layoutManager = linLay
            setController(epoxyController)
        }

        // The controller shows the loading state until the first emission from the subscription
        // below sets it to LOADED.
        epoxyController.networkState = NetworkState.LOADING
        epoxyController.requestModelBuild()

        // The listener stays active until the next start replaces it or onDestroy removes it.
        // Every result is pushed into taskModelList.
        registration?.remove()
        registration = TaskUtil.getTask{
            taskModelList.onNext(it)

        }

        // distinctUntilChanged compares lists with equals, so a result equal to the previous one
        // skips both the cache write and the rebuild.
        val disposable = taskModelList
            .distinctUntilChanged()
            .subscribe{

                Timber.d("TASK MODEL UPDATED WITH DISTINCT")
                // The cache write is launched without being awaited, so the controller update
                // below does not wait for it.
                coroutineScope.launch(){
                    TBPrefs(requireContext())
                        .setListTaskmodel(TASKMODEL_LIST, it)
                }
                if (it==null){
                    epoxyController.taskModels = arrayListOf()
                }else{
                    // The controller receives its own mutable copy rather than the emitted list.
                    epoxyController.taskModels = it.toMutableList()
                }
                epoxyController.networkState = NetworkState.LOADED
                epoxyController.requestModelBuild()
            }

        // Each initRv adds a new subscription to the same subject, so autoDispose is what ties
        // this one to the fragment.
        autoDispose(disposable)
    }

    /**
     * Shows the finish-session dialog. If the user picks a rest, the view model turns on the rest
     * alarm with the chosen duration and limit flag, and the fragment then navigates to the rest
     * screen.
     */
    fun finishSessionNonDuration(){
        DF_FinishSession("",{ restDuration, restQuotaIsLimit ->
            viewmodel.setRestAlarmOn(restDuration, restQuotaIsLimit)
                    findNavController().navigate(R.id.action_dashboard_dest_to_f_Rest)

        }).show(childFragmentManager, "")
    }

    override fun onDestroy() {
        // Removing the listener here stops task results from reaching the subject and controller
        // after the fragment is gone.
        registration?.remove()
        super.onDestroy()
    }
}
