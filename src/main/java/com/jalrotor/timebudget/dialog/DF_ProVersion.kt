/*
 * Shows a dialog offering the pro version, with a feature list and a purchase button. The button's
 * label is the stored lifetime-license price when one is saved. Pressing the button runs cb and
 * then closes the dialog, while the close button only closes it. Window sizing and background
 * follow the same order as in DF_Loading: a transparent background in onViewCreated, then an inset
 * background in onStart.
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
import com.jalrotor.timebudget.helper.CoroutineHelper
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.DfProversionBinding
import com.jalrotor.timebudget3.util.DpPxConverter
import kotlinx.coroutines.CoroutineScope

class DF_ProVersion(var cb: (() -> Unit) = {}) : BaseDialogFragment() {

    lateinit var bind: DfProversionBinding

    override fun getTAG() = javaClass.simpleName
    var tinScope = CoroutineScope(CoroutineHelper.errorHandler)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DfProversionBinding.inflate(layoutInflater)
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
            val insetDp = DpPxConverter.dpToPixel(16, requireContext())
            val insetDrawable = InsetDrawable(colorDrawable, insetDp)
            dialog!!.window!!.setBackgroundDrawable(insetDrawable)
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

        // An absent key yields the empty default, and in that case the button keeps the text
        // defined in its layout.
        val preference = TBPrefs(requireContext()).prefs.getString(CST.PRICE_LIFETIME_LICENSE, "")!!
        if (preference.isNotEmpty()) {
            bind.btnSubmit.text = preference
        }

        // Each feature becomes a bullet line, and every line, the last included, ends in a
        // newline: ["A", "B"] gives "• A\n• B\n".
        bind.tvFeature.text = CST.PRO_FEATURE
            .map { "\u2022 $it" }
            .fold("") { acc, next -> "$acc$next\n" }

        bind.btnSubmit.setOnClickListener {
            // cb runs synchronously before dismiss(), so it executes while the dialog is still
            // showing.
            cb()
            dismiss()
        }
    }

}
