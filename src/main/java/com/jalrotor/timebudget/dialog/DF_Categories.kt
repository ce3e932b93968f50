/*
 * Shows a dialog listing the stored task categories and reports the one the user taps.
 * onViewCreated builds an Epoxy controller whose click callback passes the chosen TaskModel to
 * onSubmit and dismisses the dialog. initData then loads the list from preferences, sorts it and
 * gives the controller a copy before requesting a model build. onStart sizes the window to full
 * width and content height.
 */
package com.jalrotor.timebudget.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.DfCategoriesBinding
import com.jalrotor.timebudget3.epoxy.controller.EC_Category
import com.jalrotor.timebudget3.util.DpPxConverter

class DF_Categories(var onSubmit : (TaskModel) -> Unit = {}) : BaseDialogFragment() {

    override fun getTAG() = javaClass.simpleName

    lateinit var bind : DfCategoriesBinding
    lateinit var epoxyController : EC_Category
    var taskModelList : List<TaskModel>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        bind = DfCategoriesBinding.inflate(layoutInflater)
        return bind.root
    }

    @SuppressLint("ResourceType")
    override fun onStart() {
        super.onStart()
        if(dialog != null) {
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // Since onStart runs after onViewCreated, this inset replaces the plain transparent
            // background set there, leaving 16 dp of space around the content.
            val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), DpPxConverter.dpToPixel(16, requireContext()))
            dialog!!.window!!.setBackgroundDrawable(inset)

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.let {
            it.window?.let { window ->
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        // Of the click arguments only the task is used, and onSubmit receives it before the dialog
        // closes.
        epoxyController = EC_Category(requireContext()){
            task, itemView, position ->
            onSubmit(task)
            dismiss()
        }
        epoxyController.setDebugLoggingEnabled(true)

        bind.rvCategory.layoutManager = LinearLayoutManager(requireContext())
        bind.rvCategory.setController(epoxyController)
        bind.rvCategory.setItemSpacingDp(4)

        initData()
        onClick()

    }

    private fun onClick() {

        bind.btnClose2.setOnClickListener { dismiss() }

    }

    private fun initData() {

        // The stored list is copied into a mutable list so it can be sorted in place;
        // taskModelList points at that same list, so it ends up sorted too.
        val list = getPrefs().getListTaskmodel(CST.TASKMODEL_LIST).toMutableList()
        taskModelList = list
        // The highest hotlist_order comes first, so orders 1, 3, 2 become 3, 2, 1.
        if (list.size > 1) list.sortByDescending { it.hotlist_order }
        taskModelList?.let {
            // The controller gets its own copy of the sorted list.
            epoxyController.modelTask = it.toMutableList()
        } ?: run {
            epoxyController.modelTask = arrayListOf()
        }

        // Nothing appears until the controller builds its models from modelTask.
        epoxyController.requestModelBuild()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
