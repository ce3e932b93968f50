/*
 * Shows a full-screen dialog with one text field that either edits a TaskModel's description or
 * collects note text, depending on mode. onViewCreated sets the title, hint and starting text for
 * the chosen mode, then wires the buttons. Submit hands the TaskModel to cb and the typed text to
 * onSubmit, then closes the dialog. Symbol buttons insert markers at the cursor.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.databinding.DfNotesBinding

/**
 * All input arrives through constructor fields; cb and onSubmit default to no-ops, so a caller can
 * supply just the one it needs.
 */
class DF_AddNote(
    var taskModel: TaskModel = TaskModel(),
    var cb: ((TaskModel) -> Unit) = {},
    var onSubmit: (String) -> Unit = {},
    var mode: Int = MODE_DESC,
    var pretext: String = ""
) : BaseDialogFragment() {
    lateinit var bind: DfNotesBinding

    // Only MODE_DESC and MODE_INPUT_NOTE are tested directly, so any other value, such as 2 or 0,
    // gets the "Edit Note" title and the note hint.
    companion object {
        val MODE_INPUT_NOTE = 1
        val MODE_EDIT_NOTE = 2
        val MODE_DESC = 3
    }

    override fun getTAG() = this::class.java.simpleName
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
            // Stretches the dialog window to fill the screen in both directions.
            dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (dialog!!.window != null)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (mode == MODE_DESC) {
            bind.etInput.setText(taskModel.desc)
            bind.etInput.setHint("Input description here")
            bind.tvTitle.text = "Edit Description"
        } else {
            if (mode == MODE_INPUT_NOTE) { // add mode
                bind.tvTitle.text = "Add Note"
            } else { // edit mode
                bind.tvTitle.text = "Edit Note"
            }
            bind.etInput.setHint("Input note here")
            // pretext is used only in the note modes; when it is empty the field stays blank. The
            // cursor goes to the end, so pretext "abc" gives selection 3.
            if (pretext.isNotEmpty()) {
                bind.etInput.setText(pretext)
                bind.etInput.setSelection(pretext.length)
            }
        }
        onclick()
        bind.btnClose2.setOnClickListener {
            dismiss()
        }
        bind.btnSubmit2.setOnClickListener {
            // Only the description mode writes desc; onSubmit gets the typed text in every mode.
            if (mode == MODE_DESC) taskModel.desc = bind.etInput.text.toString()
            cb.invoke(taskModel)
            onSubmit.invoke(bind.etInput.text.toString())
            dismiss()
        }
    }

    // Each button inserts its symbol and a space at selectionStart. Editable.insert does not
    // replace selected text, so the symbol lands before any selection.
    private fun onclick() {
        bind.btnSymBullet.setOnClickListener {
            bind.etInput.text!!.insert(bind.etInput.selectionStart, "• ")
        }
        bind.btnSymArrow.setOnClickListener {
            bind.etInput.text!!.insert(bind.etInput.selectionStart, "- ")
        }
        bind.btnSymLove.setOnClickListener {
            bind.etInput.text!!.insert(bind.etInput.selectionStart, "× ")
        }
        bind.btnSymSong.setOnClickListener {
            bind.etInput.text!!.insert(bind.etInput.selectionStart, "✓ ")
        }
        bind.btnSymStar.setOnClickListener {
            bind.etInput.text!!.insert(bind.etInput.selectionStart, "★ ")
        }
    }


}
