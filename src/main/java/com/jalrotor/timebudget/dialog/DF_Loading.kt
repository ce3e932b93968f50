/*
 * Shows a loading dialog as wide as the screen and as tall as its content, over a transparent
 * background. onViewCreated sets a plain transparent background first, and onStart, which runs
 * later, replaces it with one inset by 16dp.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget3.databinding.DfLoadingBinding
import com.jalrotor.timebudget3.util.DpPxConverter

class DF_Loading() : BaseDialogFragment() {

    lateinit var bind: DfLoadingBinding
    override fun getTAG() = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DfLoadingBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window!!.setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            // Transparent background inset by 16dp on every side
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            // The result is used as a pixel inset, and InsetDrawable built with a single value
            // applies it to all four sides.
            val insetDp = DpPxConverter.dpToPixel(16, requireContext())
            val insetDrawable = InsetDrawable(colorDrawable, insetDp)
            dialog!!.window!!.setBackgroundDrawable(insetDrawable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before onStart, so this plain background lasts only until onStart installs the
        // inset one.
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
