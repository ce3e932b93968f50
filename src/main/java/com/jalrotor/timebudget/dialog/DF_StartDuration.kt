/*
 * Shows a dialog that starts a task either with a countdown alarm or with no alarm, and reports
 * the choice through the alarmOn and justStart callbacks. onViewCreated works out maxMilis from
 * the task quota, restores the last minute value from preferences and wires the buttons in
 * onclick. The alarm button saves the minute text, then uses the seconds field if it is filled, or
 * else checks the minutes. It passes a millisecond duration to alarmOn and then dismisses.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.helper.TBPrefs
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.BuildConfig
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.DPrestartTimerWaktuBinding

/**
 * Both callbacks default to empty lambdas, so a dialog built without them just closes when its
 * buttons are pressed.
 */
class DF_StartDuration(
    var dialogTitle: String = "",
    var alarmOn: (Long) -> Unit = {},
    var justStart: () -> Unit = {},
    var taskModel: TaskModel = TaskModel()
) : BaseDialogFragment() {

    lateinit var bind: DPrestartTimerWaktuBinding

    override fun getTAG(): String {
        return javaClass.simpleName
    }

    // Stays 0 when quota_type matches none of the three units; for example quota 2 with HOUR_QUOTA
    // gives 2 * HOUR_MILIS.
    var maxMilis: Long = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every later method reaches views through bind, so this must run before onViewCreated and
        // the click listeners.
        bind = DPrestartTimerWaktuBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // The window exists by onStart, so the size is set here: full width, with height
            // fitted to the content.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog!!.window != null) dialog!!.window!!.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )
        // Back presses and outside taps no longer close the dialog; only the buttons call dismiss.
        isCancelable = false


        // Clears any text transformation so the digits show exactly as typed.
        bind.etTime.transformationMethod = null

        if (taskModel.quota_type == TaskModel.HOUR_QUOTA) {
            maxMilis = taskModel.quota * TaskModel.HOUR_MILIS
        }
        if (taskModel.quota_type == TaskModel.MINUTE_QUOTA) {
            maxMilis = taskModel.quota * TaskModel.MIN_MILIS
        }
        if (taskModel.quota_type == TaskModel.SECOND_QUOTA) {
            maxMilis = taskModel.quota * TaskModel.SEC_MILIS
        }

        // Prefs are read twice; putting the cursor at the text length places it after the restored
        // value.
        bind.etTime.setText(getInputEdittext())
        bind.etTime.setSelection(getInputEdittext().length)

        onclick()


        if (BuildConfig.BUILD_TYPE.equals("release", true)) {
            bind.etSecondAlarm.visibility = View.GONE
        }


    }


    // Turns a stored 0, which is also the default when nothing is saved, into an empty field
    // rather than "0".
    private fun getInputEdittext(): String {
        val inputEdittext =
            TBPrefs(requireContext()).getPrefs().getInt(CST.PREFS_SAVED_INPUT_CLOCK_INT, 0)
        if (inputEdittext == 0) {
            return ""
        } else {
            return inputEdittext.toString()
        }
    }

    private fun saveInputEdittext() {
        // Runs before any checks, so a typed "0" is saved and then comes back as an empty field
        // next time.
        if (bind.etTime.text.toString().length > 0) {
            TBPrefs(requireContext()).setData(
                CST.PREFS_SAVED_INPUT_CLOCK_INT,
                bind.etTime.text.toString().toInt()
            )
        }
    }


    private fun onclick() {

        bind.btnNotes.setOnClickListener {
            DF_Notes(taskModel).show(childFragmentManager, "")
        }


        bind.btnSetAlarm.setOnClickListener {
            saveInputEdittext()
            //check if seconds from input
            if (bind.etTimeSec.text.toString().length > 0) {
                val inputInt = bind.etTimeSec.text.toString().toInt()
                alarmOn(inputInt.times(TaskModel.SEC_MILIS))
                dismiss()
                return@setOnClickListener
            }

            if (bind.etTime.text.toString().length == 0) {
                setSomeErrorUI(true, bind.tvErrorTime, bind.dividerTime, "Please fill to set alarm")
                return@setOnClickListener
            }

            // Text such as "00" also parses to 0; the field is cleared so the user has to enter a
            // new value.
            if (bind.etTime.text.toString().toInt() == 0) { //menit 0?
                bind.etTime.setText("")
                setSomeErrorUI(
                    true,
                    bind.tvErrorTime,
                    bind.dividerTime,
                    "Field is required (minimum is 1)"
                )
                return@setOnClickListener
            }

            val inputInt = bind.etTime.text.toString().toInt()
            // Int times the Long constant gives a Long; for example 5 sends 5 * MIN_MILIS.
            alarmOn(inputInt.times(TaskModel.MIN_MILIS))
            dismiss()
        }


        bind.btnJustStart.setOnClickListener {
            justStart()
            dismiss()
        }

        bind.btnClose.setOnClickListener {
            dismiss()
        }
    }



    // INVISIBLE keeps the error line's space, so the layout does not shift when it toggles. An
    // empty errorMsg leaves the previous text in place.
    private fun setSomeErrorUI(
        isError: Boolean,
        tvError: TextView,
        dividerView: View,
        errorMsg: String = ""
    ) {
        if (isError) {
            tvError.visibility = View.VISIBLE
            tvError.setTextColor(resources.getColor(R.color.errorColor))
            dividerView.setBackgroundColor(resources.getColor(R.color.errorColor))
        } else {
            tvError.visibility = View.INVISIBLE
            tvError.setTextColor(resources.getColor(R.color.tbBlack))
            dividerView.setBackgroundColor(resources.getColor(R.color.line_bottom_edittext))
        }
        if (errorMsg.length > 0) tvError.text = errorMsg
    }

    private fun setSomeInfoUI(
        isInfo: Boolean,
        tvInfo: TextView,
        dividerView: View,
        infoMsg: String = "",
        isImportant: Boolean = false
    ) {
        if (isInfo) {
            tvInfo.visibility = View.VISIBLE
            // isImportant only picks the accent color; both branches show the text.
            if (isImportant) {
                tvInfo.setTextColor(resources.getColor(R.color.colorPrimaryDark))
                dividerView.setBackgroundColor(resources.getColor(R.color.colorPrimaryDark))
            } else {
                tvInfo.setTextColor(resources.getColor(R.color.line_bottom_edittext))
                dividerView.setBackgroundColor(resources.getColor(R.color.line_bottom_edittext))
            }
        } else {
            tvInfo.visibility = View.INVISIBLE
            tvInfo.setTextColor(resources.getColor(R.color.tbBlack))
            dividerView.setBackgroundColor(resources.getColor(R.color.line_bottom_edittext))
        }
        if (infoMsg.length > 0) tvInfo.text = infoMsg
    }

}
