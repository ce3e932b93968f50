/*
 * Shows a dialog where the user picks one of five alarm ringtones, hears a preview of each choice,
 * and saves it. When the view is created, the saved choice is read from prefs and the matching
 * radio button is checked. After that, each radio change plays a preview and updates choosedAlarm.
 * Submit writes choosedAlarm to prefs, and onDestroy stops any preview still playing.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseApp
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.DfSettingAlarmBinding
import com.jalrotor.timebudget3.modules.alarm.AlarmNotifUtil
import com.jalrotor.timebudget3.modules.alarm.RingtoneUtil
import com.jalrotor.timebudget3.util.DpPxConverter

class DF_SettingAlarm : BaseDialogFragment() {

    override fun getTAG(): String {
        return this.javaClass.simpleName
    }

    /**
     * Key of the ringtone currently selected in the dialog. It is persisted only by the submit
     * button, so closing with btnClose2 discards the choice.
     */
    var choosedAlarm: String = ""

    lateinit var bind: DfSettingAlarmBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = DfSettingAlarmBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()

        // Full-width dialog with a transparent, inset background
        dialog?.let {
            it.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Adds a 16dp transparent margin around the full-width window, so the dialog does not
            // touch the screen edges.
            val inset = InsetDrawable(
                ColorDrawable(Color.TRANSPARENT), DpPxConverter.dpToPixel(16, requireContext())
            )
            dialog!!.window!!.setBackgroundDrawable(inset)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onStart runs after this, so the plain transparent background set here is replaced there
        // by the inset one.
        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        bind.btnClose2.setOnClickListener {
            dismiss()
        }

        // This listener is replaced by the one set further down, because a view keeps only its
        // latest click listener.
        bind.btnSubmit.setOnClickListener {
            dismiss()
        }

        alarmNotifUtil = AlarmNotifUtil(requireContext())

        val savedAlarm = prefs.prefs.getString(CST.ALARM_SONG_URI_S, RingtoneUtil.ALARM_DEFAULT)
        // If the key was never saved, getString returns ALARM_DEFAULT, and a stored null also
        // falls back to it.
        choosedAlarm = savedAlarm ?: RingtoneUtil.ALARM_DEFAULT

        // The button is checked before the change listener below is attached, so restoring the
        // saved choice plays no preview. A value matching none of the five keys leaves every
        // button unchecked.
        if (savedAlarm == RingtoneUtil.ALARM_DEFAULT) {
            bind.radioGroup.check(R.id.rbDef)
        } else if (savedAlarm == RingtoneUtil.ALARM_AMAZ) {
            bind.radioGroup.check(R.id.rbAmazing)
        } else if (savedAlarm == RingtoneUtil.ALARM_DAYB) {
            bind.radioGroup.check(R.id.rbDaybr)
        } else if (savedAlarm == RingtoneUtil.ALARM_RISER) {
            bind.radioGroup.check(R.id.rbRiser)
        } else if (savedAlarm == RingtoneUtil.ALARM_SLOWM) {
            bind.radioGroup.check(R.id.rbSlowmor)
        }

        // When ringtoneUtil is null the preview is skipped, but the choice is still recorded.
        bind.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbAmazing -> {
                    BaseApp.ringtoneUtil?.playRingtone(RingtoneUtil.ALARM_AMAZ)

                    choosedAlarm = RingtoneUtil.ALARM_AMAZ
                }

                R.id.rbDaybr -> {
                    BaseApp.ringtoneUtil?.playRingtone(RingtoneUtil.ALARM_DAYB)

                    choosedAlarm = RingtoneUtil.ALARM_DAYB
                }

                R.id.rbDef -> {
                    BaseApp.ringtoneUtil?.playRingtone(RingtoneUtil.ALARM_DEFAULT)

                    choosedAlarm = RingtoneUtil.ALARM_DEFAULT
                }

                R.id.rbRiser -> {
                    BaseApp.ringtoneUtil?.playRingtone(RingtoneUtil.ALARM_RISER)

                    choosedAlarm = RingtoneUtil.ALARM_RISER
                }

                R.id.rbSlowmor -> {
                    BaseApp.ringtoneUtil?.playRingtone(RingtoneUtil.ALARM_SLOWM)

                    choosedAlarm = RingtoneUtil.ALARM_SLOWM
                }
            }
        }

        bind.btnSubmit.setOnClickListener {
            prefs.setData(CST.ALARM_SONG_URI_S, choosedAlarm)
            Toast.makeText(requireContext(), "Alarm song changed!", Toast.LENGTH_SHORT).show()
            dismiss()
        }

    }

    override fun onDestroy() {
        // Stops a preview that may still be playing, so it does not outlive the dialog.
        BaseApp.ringtoneUtil?.stopRingtone()
        super.onDestroy()
    }

    lateinit var alarmNotifUtil: AlarmNotifUtil
}
