/*
 * Shows the dialog for the end of a work session, filled from a task that was saved as JSON in
 * prefs. onCreateView must run first because every later step uses bind. onViewCreated stops the
 * ringtone, fills the views and prefills the rest length. The set-alarm button hands a rest length
 * to setRest, saves it and dismisses the dialog. onDismiss may save the typed note, cancels the
 * alarm notification and sets a prefs flag.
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
import android.widget.Toast

import com.google.gson.Gson
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.BuildConfig
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseApp
import com.jalrotor.timebudget3.base.CST
import com.jalrotor.timebudget3.databinding.DfFinishSessionBinding
import com.jalrotor.timebudget3.firestore.NotesUtil
import com.jalrotor.timebudget3.modules.alarm.AlarmNotifUtil
import com.jalrotor.timebudget3.util.DpPxConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * setRest gets the rest length and whether that number is seconds; its default does nothing, so
 * the dialog can be built without one.
 */
class DF_FinishSession(
  var message: String = "",
  var setRest: (time: Long, isSeconds: Boolean) -> Unit = { _, _ -> }
) : BaseDialogFragment() {
  lateinit var bind: DfFinishSessionBinding
  // Set from prefs in onViewCreated, and also read by the note dialog and onDismiss.
  var taskModel: TaskModel? = null

  override fun getTAG(): String = javaClass.simpleName
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    bind = DfFinishSessionBinding.inflate(layoutInflater)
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
    // The alarm ringtone stops as soon as the dialog's view exists.
    BaseApp.ringtoneUtil?.stopRingtone()

    if (dialog!!.window != null) {
      dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
    val taskModelS = getPrefs().prefs.getString(CST.TASK_MODEL_S, "")
    // Gson returns null for the empty default, so a missing task dismisses the dialog at once.
    taskModel = Gson().fromJson(taskModelS, TaskModel::class.java)
    if (taskModel == null) {
      dismiss()
      return
    }

    try {
      val iconId = resources.getIdentifier(
        taskModel?.icon_name, "drawable", requireContext().packageName
      )
      // getDrawable throws for the 0 that getIdentifier gives an unknown name
      bind.ivIcon.setImageDrawable(resources.getDrawable(iconId))
    } catch (e: Resources.NotFoundException) {
      bind.ivIcon.setImageResource(R.drawable.ic_circle)
    }
    taskModel?.let {
      // The color must be a string Color.parseColor accepts, such as "#FF5722".
      bind.ivIconBg.setBackgroundColor(Color.parseColor(it.color))
    }
    bind.tvTitle.text = taskModel?.name
    bind.tvTime.text = getPrefs().prefs.getString(CST.FINISH_NOTIF_TIME, "")
    // Falls back to 5 when no rest length has been saved; the set-alarm button writes this key.
    val restTime = getPrefs().prefs.getLong(CST.PREFS_SAVED_REST_TIME, 5L)
    bind.etTime.setText(restTime.toString())
    // This puts the cursor after the last digit, for example at position 1 for "5".
    bind.etTime.setSelection(restTime.toString().length)

    val stringBuilder = StringBuilder()

    stringBuilder.append(resources.getString(R.string.your_work_session_is_finished))
    // Time-quota and money-quota tasks show only the finished line; any other type also gets the
    // saved session text on a second line.
    if (taskModel?.quota_type == TaskModel.TIME_QUOTA || taskModel?.quota_type == TaskModel.MONEY_QUOTA) {
    } else {
      stringBuilder.append("\n" + getPrefs().prefs.getString(CST.FINISH_NOTIF_SESSION_LONG, ""))
    }
    bind.tvMessage.text = stringBuilder

    // A non-empty seconds field wins, with no zero check: "30" gives setRest(30, true). Otherwise
    // the main field is used: "10" gives setRest(10, false), "0" shows a toast and keeps the
    // dialog open, and empty does nothing.
    bind.btnSetAlarm.setOnClickListener {
      if (bind.etTimeSec.text.toString().isNotEmpty()) {
        val time = bind.etTimeSec.text.toString().toLong()
        setRest.invoke(time, true)
        // The value is saved under the same key whichever field gave it, and the main field is
        // prefilled from that key next time.
        getPrefs().setData(CST.PREFS_SAVED_REST_TIME, time)
        dismiss()
      } else {
        if (bind.etTime.text.isNullOrEmpty()) return@setOnClickListener
        val time = bind.etTime.text.toString().toLong()
        if (time == 0L) {
          Toast.makeText(
            requireContext(),
            resources.getString(R.string.please_input_number_above_0), Toast.LENGTH_LONG
          ).show()
          return@setOnClickListener
        }
        setRest.invoke(time, false)
        getPrefs().setData(CST.PREFS_SAVED_REST_TIME, time)
        dismiss()
      }
    }
    bind.btnSubmit.setOnClickListener {
      dismiss()
    }

    //note
    bind.tvNotes.visibility = View.GONE
    // The switch starts off, and its state decides both whether the note is visible and whether
    // onDismiss saves it.
    initSwitchToggleNote()
    bind.tvNotes.setOnClickListener {
      val notesS = bind.tvNotes.text.toString()
      val mode = DF_AddNote.MODE_INPUT_NOTE
      // The callback that receives text writes it into tvNotes, which is what onDismiss saves; the
      // current text is passed in as the starting note.
      val df = DF_AddNote(taskModel!!, { }, { bind.tvNotes.text = it }, mode, notesS)
      df.show(childFragmentManager, "")
    }

    // The second-alarm input is hidden in release builds.
    if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)) {
      bind.etSecondAlarm.visibility = View.GONE
    }
  }

  private fun initSwitchToggleNote() {
    bind.switchToggleNote.isChecked = false
    bind.switchToggleNote.setOnCheckedChangeListener { compoundButton, isChecked ->
      if (isChecked) {
        bind.tvNotes.visibility = View.VISIBLE
      } else {
        bind.tvNotes.visibility = View.GONE
      }
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    if (taskModel == null) super.onDismiss(dialog)
    // The application context outlives the fragment, so the toasts in the coroutine can still use
    // it.
    val context = requireContext().applicationContext
    if (bind.switchToggleNote.isChecked) {
      // Not on the dialog's own scope: leaving for the rest screen destroys the dialog, which
      // would cancel the save before it runs.
      GlobalScope.launch(Dispatchers.Main) {
        // The text is read when the coroutine runs, and an empty note saves nothing.
        val noteS = bind.tvNotes.text.toString()
        if (noteS.length <= 0) return@launch
        val addSuccess = NotesUtil.addNote(context, taskModel!!, noteS)
        if (addSuccess) {
          Toast.makeText(context, "Save session note success", Toast.LENGTH_SHORT).show()
        } else {
          Toast.makeText(context, "Save session note failed", Toast.LENGTH_SHORT).show()
        }
      }
    }
    val notifM =
      context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Removes the alarm notification that went with this dialog.
    notifM.cancel(AlarmNotifUtil.NOTIF_ID_ALARM)
    // Records in prefs that the finish dialog has been handled.
    getPrefs().setData(CST.DONT_SHOW_FINISH_SESSION_DIALOG, true)
    super.onDismiss(dialog)
  }
}
