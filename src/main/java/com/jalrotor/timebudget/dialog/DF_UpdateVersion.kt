/*
 * Shows a full-width dialog whose single button sends the user to the Play Store through
 * AppVersionUtils. The view binding is created in onCreateView and then used in onViewCreated to
 * wire the button, so bind cannot be read before onCreateView has run. onStart runs after
 * onViewCreated, so the inset transparent background it sets replaces the plain one set earlier.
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
import com.jalrotor.timebudget3.databinding.DfUpdateVersionBinding
import com.jalrotor.timebudget3.util.AppVersionUtils
import com.jalrotor.timebudget3.util.DpPxConverter

class DF_UpdateVersion: BaseDialogFragment() {
    override fun getTAG(): String {
        return this::class.java.simpleName
    }
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: DfUpdateVersionBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DfUpdateVersionBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        // Membuat background di jadikan transparan
        if (dialog != null){
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val drawable = ColorDrawable(Color.TRANSPARENT)
            // InsetDrawable applies this one inset to all four sides, which leaves a transparent
            // margin around the full-width window.
            val inset = InsetDrawable(drawable, DpPxConverter.dpToPixel(16,requireContext()))
            dialog!!.window!!.setBackgroundDrawable(inset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Membuat background di jadikan transparan
        if (dialog!!.window != null){
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }

        with(bind){
            btnSubmit.setOnClickListener {
                AppVersionUtils.goToPlaystore(requireContext())
            }
        }
    }
}
