/*
 * Shows a confirmation dialog with a caller-supplied title and description. onViewCreated fills
 * the two text views and wires the buttons: cancel only dismisses, while submit runs onSubmit and
 * then dismisses. onStart sizes the window to full width and content height and swaps the
 * background for a 16 dp transparent inset.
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
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget3.databinding.DfConfirmationBinding
import com.jalrotor.timebudget3.util.DpPxConverter

/**
 * Both texts default to empty strings and onSubmit defaults to a no-op, so the dialog can be
 * created with no arguments.
 */
class DF_Confirmation(val title: String = "", val desc: String = "", var onSubmit : () -> Unit = {}) : BaseDialogFragment() {

    override fun getTAG() = javaClass.simpleName

    lateinit var bind : DfConfirmationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        bind = DfConfirmationBinding.inflate(layoutInflater)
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

            // Because onStart runs after onViewCreated, this inset replaces the plain transparent
            // background set there, giving a 16 dp margin on each side.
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

        bind.tvTitle.text = title
        bind.tvDescription.text = desc

        bind.btnCancel.setOnClickListener {
            dismiss()
        }
        bind.btnSubmit.setOnClickListener {
            onSubmit()
            dismiss()
        }



    }

}
