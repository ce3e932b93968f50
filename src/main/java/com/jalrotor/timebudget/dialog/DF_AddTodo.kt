package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget.model.TodoModel
import com.jalrotor.timebudget.screen.F_Plan
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.databinding.DfAddTodoBinding
import com.jalrotor.timebudget3.util.DpPxConverter

class DF_AddTodo(
    var onSubmit: ((todoModel: TodoModel) -> Unit) = {},
    var joinPlanWithTaskModel: F_Plan.JoinTodoWithTaskModel? = null,
    val mode: Int = MODE_INPUT
) : BaseDialogFragment() {

    companion object {
        val MODE_INPUT = 1
        val MODE_EDIT = 2
    }

    lateinit var bind: DfAddTodoBinding
    override fun getTAG() = this::class.java.simpleName
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DfAddTodoBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Full width with wrapped height. onStart runs after onViewCreated, so this 16dp
            // transparent inset replaces the plain transparent background set there and leaves a
            // margin around the content.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val transparent = ColorDrawable(Color.TRANSPARENT)
            val insetDpInPx: Int = DpPxConverter.dpToPixel(16, requireContext())
            val inset = InsetDrawable(transparent, insetDpInPx)
            dialog!!.window!!.setBackgroundDrawable(inset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog!!.window != null)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (mode == MODE_EDIT) {
            bind.tvTitle.setText("Edit")
            bind.etName.setText(joinPlanWithTaskModel!!.todoModel.name)
            bind.etName.setSelection(joinPlanWithTaskModel!!.todoModel.name.length)

            // A null taskModel leaves the label as the layout set it. An empty name shows "None".
            // Otherwise the task's name is shown.
            joinPlanWithTaskModel?.taskModel?.let {
                if (it.name.isEmpty()) setCategoryEmpty(true)
                else bind.tvCategory.text = it.name
            }
        } else {
            bind.tvTitle.setText("Add")
            setCategoryEmpty(true)
        }

        onclick()
    }

    // true sets both the "None" text and the grey colour. false only switches to the dark colour,
    // so the caller must set the label text itself.
    internal fun setCategoryEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            bind.tvCategory.text = "None"
            bind.tvCategory.setTextColor(resources.getColor(R.color.defIconColor))
        } else bind.tvCategory.setTextColor(resources.getColor(R.color.tbBlack))
    }


    // Shows or hides the error text and colours the divider to match.
    private fun setSomeErrorUI(
        isError: Boolean,
        tvError: TextView,
        dividerView: View
    ) {
        if (isError) {
            tvError.visibility = View.VISIBLE
            dividerView.setBackgroundColor(resources.getColor(R.color.errorColor))
        } else {
            tvError.visibility = View.GONE
            dividerView.setBackgroundColor(resources.getColor(R.color.line_bottom_edittext))
        }
    }


    // Set only by the DF_Categories callback. It starts null even in edit mode, so unless a
    // category is picked again this code never assigns taskid.
    var selectedTaskmodel: TaskModel? = null
    private fun onclick() {
        bind.btnSubmit2.setOnClickListener {
            // On an empty name, shows the error state and a toast and returns without dismissing,
            // so the user can correct the field.
            if (bind.etName.text!!.isEmpty()) {
                setSomeErrorUI(true, bind.tvErrorName, bind.dividerName)
                Toast.makeText(
                    requireActivity(),
                    "Please fill required field",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            val model = TodoModel()

            model.name = bind.etName.text.toString()
            selectedTaskmodel?.let { model.taskid = it.firestore_id }
            onSubmit.invoke(model)
            dismiss()
        }
        bind.btnClose2.setOnClickListener {
            dismiss()
        }
        bind.btnCategory.setOnClickListener {
            // The picked TaskModel is both stored for submit and shown at once in the category
            // label.
            DF_Categories {
                selectedTaskmodel = it
                setCategoryEmpty(false)
                bind.tvCategory.text = it.name
            }.show(this.childFragmentManager, "")
        }
    }

}
