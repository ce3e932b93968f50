/*
 * Shows a full-screen text-entry dialog prefilled with initString and passes the entered text to
 * cb on submit. A fragment tag equal to A_SHARE, ignoring case, swaps in a note-editing title and
 * hint. The window is made transparent in onViewCreated and sized to fill the screen in onStart.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.helper.CoroutineHelper
import com.jalrotor.timebudget3.databinding.DfNotesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DF_InputMindShare(var cb: ((text: String) -> Unit) = {},var initString:String="") : BaseDialogFragment() {

    lateinit var bind: DfNotesBinding

    // Holds only the shared error handler and no dispatcher, so coroutines launched here start on
    // Dispatchers.Default.
    var tinScope = CoroutineScope(CoroutineHelper.errorHandler)
    override fun getTAG() = javaClass.simpleName

    companion object {
        val A_SHARE = "A_Share"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = DfNotesBinding.inflate(layoutInflater)
        return bind.root
    }


    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            dialog!!.window!!.setLayout(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        if (tag!=null&&tag.equals(A_SHARE,true)){
            bind.etInput.hint="Input note here"
            bind.tvTitle.text="Edit Note"
        }

        bind.etInput.setText(initString)

        bind.btnClose2.setOnClickListener {
            dismiss()
        }
        bind.btnSubmit2.setOnClickListener {
            // The callback is moved onto the main thread, so it runs after dismiss() below has
            // already been requested and reads the field's text at that later point.
            tinScope.launch {
                withContext(Dispatchers.Main) {
                    cb(bind.etInput.text.toString())
                }
            }
            dismiss()
        }

    }

}
