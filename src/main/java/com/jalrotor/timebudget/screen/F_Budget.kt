/*
 * Shows the user's task list as a budget screen and handles adding, editing, resetting, deleting
 * and reordering tasks. initCategories subscribes to the task stream from TaskUtil; each update
 * caches the list in TBPrefs, refreshes taskModels and totalTask, and hands the list to the Epoxy
 * controller. Row taps open showPopupmenu, whose actions call TaskUtil and the Room log DAO. After
 * an add or a delete, the two indexNormalization overloads renumber hotlist_order so it runs
 * 0..n-1. EventBus registration is paired with onStart and onStop, and the Firestore listener is
 * removed in onDestroy.
 */
package com.jalrotor.timebudget.screen

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.widget.PopupMenu
import androidx.core.net.toFile
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.firestore.ListenerRegistration
import com.google.gson.Gson
import com.jalrotor.timebudget.dialog.DF_AddTask
import com.jalrotor.timebudget.dialog.DF_Confirmation
import com.jalrotor.timebudget.dialog.DF_SettingHotlistPos
import com.jalrotor.timebudget.eventbus.LifetimePurchased_fromMainActionVM
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseFragment
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.FBudgetBinding
import com.jalrotor.timebudget3.epoxy.controller.EC_Budget
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.modules.MyBilling
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class F_Budget : BaseFragment() {

    override fun getTAG(): String = F_Budget::class.java.simpleName

    /**
     * A user who is not pro can add a task only while totalTask is at most this value.
     */
    private val MAX_TASK_FREEUSER = 5

    lateinit var bind: FBudgetBinding
    lateinit var epoxyController: EC_Budget
    /**
     * Holds the live Firestore subscription so it can be removed when the view is rebuilt or the
     * fragment is destroyed.
     */
    var registration: ListenerRegistration? = null

    /**
     * Set from the full snapshot before the recording task is filtered out, so it counts every
     * task, including one being timed.
     */
    var totalTask: Int = 0

    /**
     * Replaced on each snapshot; it may leave out the task currently being recorded.
     */
    var taskModels = mutableListOf<TaskModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        bind = FBudgetBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initCategories()

        initSomeUI()
        onclick()

    }

    private fun initSomeUI() {
        (activity as A_Main).bind.tvToolbarTitle.setText("Budget")
        (activity as A_Main).bind.mToolbar.visibility = View.VISIBLE
        (activity as A_Main).bind.ivMore.visibility = View.GONE
    }

    private fun onclick() {

        // The callback is bound to this fragment's lifecycle, and finishAffinity closes every
        // activity in the task instead of popping the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finishAffinity()
        }

        (activity as A_Main).bind.ivMore.setOnClickListener { }

        bind.btnAdd.setOnClickListener {
            // With 5 tasks, 5 > 5 is false and the add goes ahead; with 6 tasks, only a pro user
            // gets the add dialog, and others see the buy dialog.
            if (totalTask > MAX_TASK_FREEUSER) {
                if (MyBilling.isProUser(requireContext())) {
                    addTask()
                } else {
                    MyBilling.showBuyDialog(activity as A_Main, childFragmentManager)
                }
            } else {
                addTask()
            }
        }

        bind.btnReorder.setOnClickListener {
            DF_SettingHotlistPos(
                "Setting Hotlist", { }, taskModels
            ).show(childFragmentManager, "")
        }

    }

    fun addTask() {
        DF_AddTask(
            { taskModel ->
                coroutineScope.launch(Dispatchers.Main) {
                    // Runs on Main because indexNormalization below reads taskModels, which the
                    // snapshot listener replaces on the main thread.
                    TaskUtil.addTaskHotlistOrderIndex(taskModel, taskModels, this)
                    indexNormalization()
                }


            }).show(childFragmentManager, "")
    }


    private fun initCategories() {

        bind.recyclerView
            .layoutManager =
            LinearLayoutManager(activity).apply {
                // Items are stacked from the bottom, so the last list element ends up at the
                // visual top.
                reverseLayout = true
                stackFromEnd = true
            }

        epoxyController = EC_Budget(requireContext(),
            { taskModel, view ->
                showPopupmenu(taskModel, view)
            })

        epoxyController.setDebugLoggingEnabled(true)
        bind.recyclerView.setController(epoxyController)

        // A view made again (back from the back stack) replaces the listener of the one before.
        registration?.remove()
        // Each snapshot replaces taskModels wholesale rather than merging, so local edits to the
        // old list are dropped.
        registration = TaskUtil.getTask {


            coroutineScope.launch {
                // Caches the unfiltered snapshot under CST.TASKMODEL_LIST for other screens to
                // read.
                TBPrefs(requireContext()).setListTaskmodel(CST.TASKMODEL_LIST, it)
            }

            taskModels = it.toMutableList()

            totalTask = taskModels.size
            /**
             * When user in timer mode then we shouldn't show this order in hotlist
             */
            val isReocrding = prefs.prefs.getBoolean(CST.IS_RECORDING_BOOL, false)
            // The running task is stored as Gson JSON under CST.TASK_MODEL_S; it is parsed back
            // and removed from the list by matching firestore_id.
            if (isReocrding) {
                val model = prefs.prefs.getString(CST.TASK_MODEL_S, "")
                val currentModel = Gson().fromJson(model, TaskModel::class.java)
                taskModels = taskModels.filter {
                    it.firestore_id != currentModel.firestore_id
                }.toMutableList()
            }

            epoxyController.taskModels = taskModels

            if (taskModels.isNotEmpty()) {
                // Scrolls to the last element, which the reversed layout places at the top.
                bind.recyclerView.scrollToPosition((taskModels.size - 1))
            }

            epoxyController.requestModelBuild()
        }
    }

    fun showPopupmenu(tm: TaskModel, view: View) {
        val popup = PopupMenu(requireActivity(), view)
        popup.menuInflater.inflate(R.menu.budget_menu, popup.menu)

        popup.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {

                R.id.nav_close -> {
                    popup.dismiss()
                }

                R.id.nav_edit -> {
                    DF_AddTask(
                        { t ->
                            coroutineScope.launch {
                                TaskUtil.updateTask(t)
                            }
                        }, tm
                    ).show(childFragmentManager, DF_AddTask.EDIT)
                }

                R.id.nav_reset -> {

                    // Clears the task's Room logs first, then zeroes both totals on the same tm
                    // object and writes it back to Firestore.
                    coroutineScope.launch {
                        roomDB.logDao().deleteLogs(tm.firestore_id)

                        tm.apply {
                            duration_total = 0L
                            try_total = 0L
                        }

                        TaskUtil.updateTask(tm)
                        // Posts the toast to Main because this outer coroutine may not be running
                        // on the main thread.
                        coroutineScope.launch(Dispatchers.Main) {
                            Toast.makeText(requireActivity(), "Logs reset success!", Toast.LENGTH_SHORT).show()
                        }
                    }

                }

                R.id.nav_delete -> {
                    DF_Confirmation(
                        "Are you sure?",
                        "If you delete this list, you will permanently lose this progress and histories",
                        {
                            // delete image
                            if(tm.imagePath.isNotEmpty()) {
                                // Uri.toFile throws IllegalArgumentException when the scheme is
                                // not "file"; in that case the image flag is turned off through
                                // TaskUtil instead of deleting a file.
                                try {


                                    val myUri: Uri =
                                        Uri.parse(tm.imagePath)
                                    val file = myUri.toFile()

                                    if (file.exists()) if (file.delete()) {
                                        Timber.d("file ${tm.imagePath} deleted")

                                    } else {
                                        Timber.d("file ${tm.imagePath} not deleted")
                                    }
                                }catch (e:IllegalArgumentException){
                                    TaskUtil.disableImage(tm.firestore_id)
                                }

                            }

                            coroutineScope.launch(Dispatchers.Main) {

                                // When the last task is deleted, the list is cleared and a rebuild
                                // is requested here, with no wait for a snapshot.
                                if (taskModels.size == 1) {
                                    taskModels.clear()
                                    bind.recyclerView.requestModelBuild()
                                }

                                TaskUtil.deleteTask(tm.firestore_id)
                                // Renumbers the remaining tasks without tm so no hotlist_order gap
                                // is left.
                                indexNormalization(tm)
                                // Log deletion runs on Default as a child of this coroutine and
                                // does not hold up the UI work.
                                launch(Dispatchers.Default) {
                                    roomDB.logDao().deleteLogs(tm.firestore_id)
                                }
                            }
                        }
                    ).show(childFragmentManager, "")

                }
                else -> return@setOnMenuItemClickListener false
            }
            // Returning true marks the click as handled for the ids above; unknown ids return
            // false.
            return@setOnMenuItemClickListener true
        }
        popup.show()
    }

    /** function business: reorder hotlist after 1 of items deleted**/
    private suspend fun indexNormalization(taskModel: TaskModel) {


        // Example: orders 0,1,2,3 with the order-1 task deleted leave 0,2,3, which are rewritten
        // to 0,1,2. sortedBy copies the list but keeps the same objects, so taskModels is changed
        // too.
        taskModels
            .filter {
                it.firestore_id != taskModel.firestore_id
            }.sortedBy { it.hotlist_order }
            .forEachIndexed { index, taskModel ->
                println("the element at $index is $taskModel")
                taskModel.hotlist_order = index

                TaskUtil.updateHotlistOrder(taskModel)
            }

    }

    private suspend fun indexNormalization() {

        // Sorting by the current hotlist_order keeps the relative order and only closes gaps or
        // duplicates, writing each task's new index to Firestore one after another.
        taskModels.sortedBy { it.hotlist_order }
            .forEachIndexed { index, taskModel ->
                println("the element at $index is $taskModel")
                taskModel.hotlist_order = index
                TaskUtil.updateHotlistOrder(taskModel)
            }

    }

    override fun onStart() {
        super.onStart()
        // Registration is matched with onStop, so events arrive only while the fragment is
        // started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Stops the snapshot callback, which touches requireContext and bind and must not run once
        // the fragment is gone.
        registration?.remove()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun LifetimeLicenseIsPurchased(ev: LifetimePurchased_fromMainActionVM) {
    }
}
