/*
 * Shows a titled dialog listing FAQ entries. onCreateView inflates the binding. onViewCreated sets
 * the title, wires the close button and feeds the faqs list to an EC_FAQ Epoxy controller attached
 * to the recycler view. onStart then sizes the window to full width with a 16 dp transparent
 * inset.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.FaqModel
import com.jalrotor.timebudget3.databinding.DfFaqBinding
import com.jalrotor.timebudget3.epoxy.controller.EC_FAQ
import com.jalrotor.timebudget3.util.DpPxConverter

class DF_FAQ(val title: String = "", val faqs: List<FaqModel> = listOf()) : BaseDialogFragment() {

    override fun getTAG(): String {
        return this.javaClass.simpleName
    }

    lateinit var bind: DfFaqBinding
    /**
     * A new controller is created on each onViewCreated; it must exist before it is set on the
     * recycler view and before faqModel is assigned.
     */
    lateinit var epoxyController: EC_FAQ
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DfFaqBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()

        // onStart runs after onViewCreated, so this inset drawable replaces the transparent
        // background set there; 16 dp is converted to pixels for the screen density.
        dialog?.let {
            it.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            //  INSET
            val inset = 16
            val back = ColorDrawable(Color.TRANSPARENT)
            val backgroundInset =
                InsetDrawable(back, DpPxConverter.dpToPixel(inset, requireContext()))
            dialog!!.window!!.setBackgroundDrawable(backgroundInset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        bind.btnClose2.setOnClickListener {
            dismiss()
        }

        bind.tvTitle.text = title

        //  FIRST: Initialize the controller
        epoxyController = EC_FAQ()
        // Debug logging is on for every model build. The faqs list is later copied into a new
        // mutable list for the controller, so changes to that list do not touch faqs, and an empty
        // list builds no rows.
        epoxyController.setDebugLoggingEnabled(true)

        //  SECOND: Set the controller to the EpoxyRecyclerView
        bind.rvFaq.setController(epoxyController)

        // OPTIONAL: Set the spacing
        bind.rvFaq.setItemSpacingDp(8)

        //  THIRD: Set the data to the controller
        epoxyController.faqModel = faqs.toMutableList()

        //  FOURTH: Request a model build to show on screen
        bind.rvFaq.requestModelBuild()
    }
}
