/*
 * Shows the notes of one task in a dialog and lets the user add, edit and delete them. When the
 * view is created, the Epoxy controller is attached with a row callback that opens a popup menu,
 * and the buttons are wired; then initData fills the list. Add and edit both open a child
 * DF_AddNote dialog. Its onSubmit callback calls NotesUtil and then initData, so the list is
 * reloaded from storage rather than patched in place.
 */
package com.jalrotor.timebudget.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu

import com.jalrotor.timebudget.base.BaseDialogFragment
import com.jalrotor.timebudget.model.NoteModel
import com.jalrotor.timebudget.model.TaskModel
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.databinding.DfNoteListBinding
import com.jalrotor.timebudget3.epoxy.controller.EC_Note
import com.jalrotor.timebudget3.firestore.NotesUtil
import com.jalrotor.timebudget3.util.DpPxConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The given task is used as the key for every load and every new note in this dialog.
 */
class DF_Notes(var taskModel: TaskModel = TaskModel()): BaseDialogFragment() {
    override fun getTAG() = javaClass.simpleName
    lateinit var bind: DfNoteListBinding
    lateinit var epoxyController: EC_Note

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = DfNoteListBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // onStart runs after onViewCreated, so this inset background replaces the plain
            // transparent one set there.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Transparent background inset by 16dp on every side
            val colorDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)
            // With a single inset value, all four sides are inset equally, which keeps the dialog
            // content 16dp away from the screen edges.
            val insetDrawable = InsetDrawable(
                colorDrawable,
                DpPxConverter.dpToPixel(16, requireContext())
            )
            dialog!!.window!!.setBackgroundDrawable(insetDrawable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The controller passes the model, the clicked view and the position; they are reordered
        // to match showPopupmenu.
        epoxyController = EC_Note(requireContext()) { m, mview, i -> showPopupmenu(mview, m, i) }
        epoxyController.setDebugLoggingEnabled(true)
        bind.rvNotes.setController(epoxyController)
        bind.rvNotes.setItemSpacingDp(8)

        bind.btnClose2.setOnClickListener { dismiss() }
        bind.btnAddNote.setOnClickListener { clickView ->
            DF_AddNote(
                taskModel = taskModel,
                cb = {},
                onSubmit = { newNote ->
                    if (newNote.isNotEmpty()) {
                        // Empty text is dropped before NotesUtil is called. The save runs on
                        // coroutineScope, and the toasts are then posted on Main because they
                        // touch the UI.
                        this@DF_Notes.coroutineScope.launch {
                            val res = NotesUtil.addNote(context = clickView.context, taskModel = taskModel, newNote)
                            this@DF_Notes.coroutineScope.launch(Dispatchers.Main){
                                if (res) {
                                    Toast.makeText(clickView.context, "Save note success", Toast.LENGTH_SHORT).show()
                                    // The list is reloaded only after a successful save; on
                                    // failure the list on screen stays as it was.
                                    initData()
                                } else {
                                    Toast.makeText(clickView.context, "Save note failed", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                },
                DF_AddNote.MODE_INPUT_NOTE
            ).show(childFragmentManager,"")
        }

        initData()
    }

    fun initData() {
        // This coroutine runs on Main, so the controller and RecyclerView are only touched from
        // the UI thread.
        this@DF_Notes.coroutineScope.launch(Dispatchers.Main) {
            // A null result clears the controller's list; either way the list is built again.
            val list = NotesUtil.getNotes(taskModel = taskModel)
            if (list != null) {
                // The result is copied into a new mutable list before it is handed to the
                // controller's modelNote.
                epoxyController.modelNote = list.toMutableList()
                bind.rvNotes.requestModelBuild()
            } else {
                epoxyController.modelNote = mutableListOf()
                bind.rvNotes.requestModelBuild()
            }
        }
    }

    fun showPopupmenu(view: View, m: NoteModel, position: Int) {
        val menu = PopupMenu(requireActivity(), view)
        menu.menuInflater.inflate(R.menu.note_menu, menu.menu)
        menu.setOnMenuItemClickListener { item: MenuItem ->
            return@setOnMenuItemClickListener when (item.itemId) {
                R.id.nav_delete -> {
                    // The reload comes after deleteNote in the same coroutine, so it runs only
                    // once deleteNote has returned.
                    this@DF_Notes.coroutineScope.launch {
                        NotesUtil.deleteNote(m.firestore_id)
                        initData()
                    }
                    // This returns true at once to mark the click as handled, before the delete
                    // coroutine has finished.
                    true
                }
                R.id.nav_edit -> {
                    // The same input dialog is reused in edit mode, with the note's current text
                    // filled in as pretext.
                    DF_AddNote(
                        taskModel = taskModel,
                        cb = {},
                        onSubmit = { newNote ->
                            this@DF_Notes.coroutineScope.launch {
                                // The update is keyed by the note's firestore_id, and the list is
                                // reloaded afterwards, just as after a delete.
                                NotesUtil.updateNote(m.firestore_id, newNote)
                                initData()
                            }
                        },
                        mode = DF_AddNote.MODE_EDIT_NOTE,
                        pretext = m.note
                    ).show(childFragmentManager, "")
                    true
                }
                R.id.nav_close -> {
                    menu.dismiss()
                    true
                }
                else -> false
            }
        }
        menu.show()
    }
}
