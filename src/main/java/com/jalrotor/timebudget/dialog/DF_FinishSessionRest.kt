/*
 * Shows the dialog for the end of a rest, built from the same JSON task in prefs as the
 * session-end dialog. onViewCreated stops the ringtone and shows the task's icon, color, name and
 * finish time with a fixed message. The dialog has only a submit button that dismisses it. On
 * dismiss it cancels the alarm notification and sets two prefs flags, one for each finish dialog.
 */
package com.jalrotor.timebudget.dialog

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.Gson
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseApp
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.DfFinishSessionRestBinding
import com.jalrotor.timebudget3.modules.alarm.AlarmNotifUtil
import com.jalrotor.timebudget3.util.DpPxConverter

import timber.log.Timber

/**
 * The message field is not read anywhere in this class.
 */
class DF_FinishSessionRest(
  var message: String = ""
) : BaseDialogFragment() {

  lateinit var bind: DfFinishSessionRestBinding

  override fun getTAG(): String = javaClass.simpleName
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    bind = DfFinishSessionRestBinding.inflate(layoutInflater)
    return bind.root
  }

  override fun onStart() {
    super.onStart()
    if (dialog != null) {
      val width = ViewGroup.LayoutParams.MATCH_PARENT
      val height = ViewGroup.LayoutParams.WRAP_CONTENT
      dialog!!.window!!.setLayout(width, height)
      // The 16dp inset on a transparent background keeps a margin around the full-width window,
      // which replaces the plain background set in onViewCreated.
      val inset = DpPxConverter.dpToPixel(16, requireContext())
      val back = InsetDrawable(ColorDrawable(Color.TRANSPARENT), inset)
      dialog!!.window!!.setBackgroundDrawable(back)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    if (dialog!!.window != null) {
      dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    BaseApp.ringtoneUtil?.stopRingtone()

    val taskModelS = getPrefs().prefs.getString(CST.TASK_MODEL_S, "")
    // Gson returns null for the empty default, so a missing task dismisses the dialog before any
    // view is filled.
    val taskModel = Gson().fromJson(taskModelS, TaskModel::class.java)
    if (taskModel == null) {
      dismiss()
      return
    }

    try {
      val iconId =
        resources.getIdentifier(taskModel.icon_name, "drawable", requireContext().packageName)
      // getDrawable throws for the 0 that getIdentifier gives an unknown name
      bind.ivIcon.setImageDrawable(resources.getDrawable(iconId))
    } catch (e: Resources.NotFoundException) {
      bind.ivIcon.setImageResource(R.drawable.ic_circle)
    }
    // A color string Color.parseColor rejects is logged, and the background keeps its layout
    // color.
    try {
      bind.ivIconBg.setBackgroundColor(Color.parseColor(taskModel.color))
    } catch (e: Exception) {
      Timber.e(e)
    }
    bind.tvTitle.text = taskModel.name
    bind.tvTime.text = getPrefs().prefs.getString(CST.FINISH_NOTIF_TIME, "")

    val stringBuilder = StringBuilder()
    stringBuilder.append(resources.getString(R.string.you_rest_finished))
    bind.tvMessage.text = stringBuilder

    bind.btnSubmit.setOnClickListener {
      dismiss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The notification service comes from the activity, so the fragment must still be attached
    // when this runs.
    super.onDismiss(dialog)
    val notifM =
      requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notifM.cancel(AlarmNotifUtil.NOTIF_ID_ALARM)
    getPrefs().setData(CST.DONT_SHOW_FINISH_SESSION_DIALOG, true)
    // Sets both flags, so neither the session dialog nor the rest dialog is shown again from this
    // state.
    getPrefs().setData(CST.DONT_SHOW_FINISH_SESSION_REST_DF, true)
  }
}
