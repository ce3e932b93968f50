/*
 * Asks the user to confirm adding time beyond a budget limit, and runs a callback from the caller
 * only if they accept. The caller passes the numbers as MData and the action as cb through the
 * constructor. The fragment tag picks the wording: WORKING_OVER_BUDGET_LIMIT gives the "reached
 * your limit" text, and any other non-null tag gives the "exceed limit?" text. The texts are built
 * in onViewCreated from data, and onStart then stretches the window to full width.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import java.util.Locale

import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.databinding.DfAddmoretimeBinding

/**
 * With no arguments, cb does nothing and data has empty quota and budget types, so no
 * quota-specific line matches.
 */
class DF_AddMoreTime constructor(
    var data: MData = MData(0, 0, "", ""),
    var cb:() -> Unit = {}
) : BaseDialogFragment() {

    // Assigned in onCreateView; it is lateinit, so it must not be read earlier.
    lateinit var bind:DfAddmoretimeBinding
    override fun getTAG(): String = javaClass.simpleName

    companion object {
        /**
         * onViewCreated compares the tag to this value, so the caller must show the dialog with
         * exactly this tag to get the reached-limit wording.
         */
        val WORKING_OVER_BUDGET_LIMIT = "WORKING_OVER_BUDGET_LIMIT"
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DfAddmoretimeBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            dialog!!.window!!.setLayout(width, height)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // With no tag, the title and message stay as the layout defines them.
        this.tag?.let {
            var plural = ""
            // Any positive remaining time gets the suffix, so 5 reads "5 secs" and 0 reads "0
            // sec"; the input time always uses the plural.
            if (this.data.remainingTime > 0) {
                plural = "s"
            }

            if (this.tag.equals(WORKING_OVER_BUDGET_LIMIT)) {
                //2 section title
                this.bind.tvTitle.setText("Add more time?")
                //3. description
                var s = "You have reached your ${this.data.budgetType.lowercase(Locale.getDefault())} budget limit"
                // The budget type is lowercased, so "Daily" reads "You have reached your daily
                // budget limit".
                var sb:StringBuilder = StringBuilder(s)
                // When the task has just started, only that sentence is shown. Otherwise a blank
                // line and a quota line follow, and a quotaType matching no constant adds only the
                // blank line.
                if (!data.isJustStart) {
                    sb.append("\n\n")
                    if (this.data.quotaType == TaskModel.SECOND_QUOTA) {
                        sb.append("The remaining time is ${this.data.remainingTime} sec${plural} and you want to set alarm in ${this.data.inputTime} secs")
                    }
                    if (this.data.quotaType == TaskModel.MINUTE_QUOTA) {
                        sb.append("The remaining time is ${this.data.remainingTime} min${plural} and you want to set alarm in ${this.data.inputTime} mins")
                    }
                    if (this.data.quotaType == TaskModel.TIME_QUOTA) {
                        // For this quota the line reports tries rather than time, so totalTry 3
                        // gives "completed this 3x".
                        sb.append("You have completed this ${this.data.totalTry}x and you want to add more")
                    }
                }
                //4. update
                    this.bind.tvTime.setText(sb.toString())

            } else {
                //3. heading
                this.bind.tvTitle.setText("Exceed ${this.data.budgetType.lowercase(Locale.getDefault())} budget limit?")
                //4. details
                if (this.data.quotaType == TaskModel.SECOND_QUOTA) {
                    // Only second and minute quotas are handled here; for any other type tvTime
                    // keeps its layout text.
                    this.bind.tvTime.setText("The remaining time is ${this.data.remainingTime} sec${plural} and you want to set alarm in ${this.data.inputTime} secs")
                }
                if (this.data.quotaType == TaskModel.MINUTE_QUOTA) {
                    // For example, remaining 3 and input 10 give "The remaining time is 3 mins and
                    // you want to set alarm in 10 mins".
                    this.bind.tvTime.setText("The remaining time is ${this.data.remainingTime} min${plural} and you want to set alarm in ${this.data.inputTime} mins")
                }
            }
        }

        this.bind.btnClose2.setOnClickListener {
            this.dismiss()
        }

        this.bind.btnCancel.setOnClickListener {
            this.dismiss()
        }

        this.bind.btnSubmit.setOnClickListener {
            // Only this button calls the callback, before dismissing; close and cancel just
            // dismiss.
            this.cb()
            this.dismiss()
        }

    }

    // totalTry is read only for TIME_QUOTA, and isJustStart only on the reached-limit path.
    data class MData(
        val remainingTime: Long,
        val inputTime:Int,
        val quotaType:String,
        val budgetType:String,
        val totalTry:Int = 0,
        val isJustStart:Boolean = false
    )
}
