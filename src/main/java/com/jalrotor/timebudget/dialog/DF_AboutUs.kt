/*
 * Shows a static about dialog whose only action is a close button. After the view is inflated,
 * onStart sizes the window to full width and content height. It also gives the window a
 * transparent background inset by 16dp, so the layout sits with a margin on every side.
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
import com.jalrotor.timebudget3.databinding.DfAboutUsBinding
import com.jalrotor.timebudget3.util.DpPxConverter

class DF_AboutUs : BaseDialogFragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var bind: DfAboutUsBinding

    override fun getTAG(): String = javaClass.simpleName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DfAboutUsBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            
            // Ensure background is transparent
             // Inset padding by 16dp on all sides
             val inset = InsetDrawable(
                 ColorDrawable(Color.TRANSPARENT),
                 DpPxConverter.dpToPixel(16, requireContext())
             )
             dialog!!.window!!.setBackgroundDrawable(inset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This background only lasts until onStart swaps in the inset version.
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        this.bind.btnClose2.setOnClickListener {
            this.dismiss()
        }
    }


}
