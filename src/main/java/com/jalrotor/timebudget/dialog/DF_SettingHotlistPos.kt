/*
 * Shows the given tasks in a drag-and-drop list so the user can reorder their hotlist positions,
 * then saves them on submit. When a drag ends, the drop listener moves the task within
 * listTaskModel and hands the list's existing hotlist_order values back out in the new list order.
 * Submit passes every task to TaskUtil.updateTask one after another behind a loading dialog, then
 * calls the close callback and dismisses. Close skips the saves, but any reorder already made
 * stays on the shared TaskModel objects.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeRecyclerView
import com.ernestoyaquello.dragdropswiperecyclerview.listener.OnItemDragListener
import com.jalrotor.timebudget.adapter.TaskAdapterReorder
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.databinding.DSettingHotlistBinding
import com.jalrotor.timebudget3.firestore.TaskUtil
import com.jalrotor.timebudget3.util.DpPxConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The caller's listTaskModel is changed in place, and close is called before dismiss on both the
 * submit and close paths.
 */
class DF_SettingHotlistPos(
    var dialogTitle: String = "",
    var close: () -> Unit = {},
    val listTaskModel: MutableList<TaskModel> = mutableListOf()
) : BaseDialogFragment() {

    lateinit var bind: DSettingHotlistBinding
    lateinit var adapter: TaskAdapterReorder

    // Holds the same list object as listTaskModel, not a copy, so every reorder shows through it
    // too.
    var tempList: List<TaskModel> = listTaskModel


    override fun getTAG(): String {
        return this.javaClass.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DSettingHotlistBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The window fills the screen, and the transparent inset leaves a 16 dp margin around
            // the content.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            val inset = InsetDrawable(
                ColorDrawable(Color.TRANSPARENT),
                DpPxConverter.dpToPixel(16, requireContext())
            )
            dialog!!.window!!.setBackgroundDrawable(inset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onStart runs after this, so the inset background set there replaces this plain
        // transparent one.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do nothing, which leaves the two buttons as the only ways
        // out.
        isCancelable = false
        bind.btnSubmit.setOnClickListener {
            coroutineScope.launch {
                val loading = DF_Loading()
                // Showing the loading dialog is started on the main thread and is not waited for
                // before the saves begin.
                launch(Dispatchers.Main) { loading.show(childFragmentManager, "") }

                // Loops over a copy, so later changes to the list cannot disturb the loop.
                for (item in listTaskModel.toMutableList())
                    TaskUtil.updateTask(item)

                // Runs only after the loop has finished.
                launch(Dispatchers.Main) {
                    loading.dismiss()
                    Toast.makeText(context, "Success reorder position", Toast.LENGTH_SHORT)
                        .show()
                    close()
                    dismiss()
                }
            }
        }
        bind.btnClose.setOnClickListener {
            close()
            dismiss()
        }
        initRv()
    }

    private fun initRv() {
        // adapter
        adapter = TaskAdapterReorder(
            getRoomDB(), requireActivity(),
            listTaskModel
        ) { taskModel, position -> }

        //recyclerview
        val manager = LinearLayoutManager(activity)
        // With reverseLayout, index 0 is drawn at the bottom, and stackFromEnd keeps the rows
        // pinned to the bottom.
        manager.reverseLayout = true
        manager.stackFromEnd = true

        //Attach layout manager, the adapter and set listeners
        bind.recyclerView.apply {
            layoutManager = manager
            setAdapter(this@DF_SettingHotlistPos.adapter)
            setItemLayoutId(R.layout.item_reorder)
            setDividerDrawableId(R.drawable.divider_vertical_list)
            setOrientation(DragDropSwipeRecyclerView.ListOrientation.VERTICAL_LIST_WITH_VERTICAL_DRAGGING)
            setDragListener(onItemDragListener)
        }
    }

    // Set up when the fragment is built, so it is ready by the time initRv runs from
    // onViewCreated.
    private val onItemDragListener = object : OnItemDragListener<TaskModel> {

        //dipindah
        override fun onItemDragged(previousPosition: Int, newPosition: Int, item: TaskModel) {

        }

        //Finished dragging
        override fun onItemDropped(initialPosition: Int, finalPosition: Int, taskModel: TaskModel) {
            Timber.d("Dropped Item: ${taskModel.name} currentpos: ${taskModel.hotlist_order} initialpos: $initialPosition finalpos: $finalPosition")

            try {
                // The list follows the move the adapter made, then the tasks take the list's
                // order values in list order (the values need not equal the indexes).
                val orders = listTaskModel.map { it.hotlist_order }.sorted()
                listTaskModel.add(finalPosition, listTaskModel.removeAt(initialPosition))
                listTaskModel.forEachIndexed { i, t -> t.hotlist_order = orders[i] }

            } catch (e: KotlinNullPointerException) {
                Toast.makeText(activity!!, "Sorry, we will fix soon", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    // Turns on dragging in both directions, and disableDrag below turns both off again.
    fun enableDrag() {
        Timber.d("enable Drag")
        bind.recyclerView.apply {
            enableDragDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.UP)
            enableDragDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.DOWN)
        }
    }

    fun disableDrag() {
        Timber.d("disable Drag")
        bind.recyclerView.apply {
            disableDragDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.UP)
            disableDragDirection(DragDropSwipeRecyclerView.ListOrientation.DirectionFlag.DOWN)
        }
    }

}
