/*
 * Provides a test dialog that clears the tracker log table in the Room database or fills it with
 * generated entries, then dismisses itself and calls the constructor callback cb. Each data button
 * starts its database work with launch on coroutineScope and then dismisses and calls cb at once,
 * so cb may run before the insert or reset has finished. The two insert buttons differ only in
 * which field supplies the entry count and in the month range passed to
 * DummyDataResultLog.DummyDate.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget3.databinding.DfGraphTestBinding
import com.jalrotor.timebudget3.util.DummyDataResultLog
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * cb defaults to a no-op, so callers that need no follow-up can omit it; btnCancel only dismisses
 * and never calls it.
 */
class DfGraphTest(var cb:()->Unit = {}): BaseDialogFragment() {
    override fun getTAG(): String {
        return this::class.java.simpleName
    }

    lateinit var bind: DfGraphTestBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DfGraphTestBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null){
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Membuat background di jadikan transparan
        if (dialog!!.window != null){
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
        with(bind){
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnDeleteAllTrackerData.setOnClickListener {
                coroutineScope.launch {
                    getRoomDB().logDao().resetTable()
                }
                dismiss()
                cb()
            }
            btnGeneralData.setOnClickListener {
                val amount: String = bind.etValue.text.toString()
                // An empty field, or a number too long for an Int, is rejected before toInt().
                if (amount.toIntOrNull() == null){
                    Toast.makeText(context, "value tidak boleh kosong", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                coroutineScope.launch {
                    getRoomDB().logDao().insertAll(
                        DummyDataResultLog.getDataResult(
                            size = amount.toInt(),
                            DummyDataResultLog.DummyDate(
                                startMonth = Calendar.JANUARY,
                                endMonth = Calendar.DECEMBER
                            )
                        )
                    )
                }
                dismiss()
                cb()
            }
            btnSubmitCurentMonth.setOnClickListener {
                val amount: String = bind.etCurentWeek.text.toString()
                // Same parse check as for etValue; values such as 0 or -5 still pass, since only
                // non-numbers and Int overflow give null.
                if (amount.toIntOrNull() == null){
                    Toast.makeText(context, "value tidak boleh kosong", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Calendar.MONTH is zero-based like the Calendar month constants, so in March both
                // bounds are 2 and every entry falls in the current month.
                val date: Calendar = Calendar.getInstance()
                coroutineScope.launch {
                    getRoomDB().logDao().insertAll(DummyDataResultLog.getDataResult(
                        size = amount.toInt(),
                        DummyDataResultLog.DummyDate(
                            startMonth = date.get(Calendar.MONTH),
                            endMonth = date.get(Calendar.MONTH)
                        )
                    ))
                }
                dismiss()
                cb()
            }
        }
    }
}
