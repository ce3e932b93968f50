/*
 * Shows message in an AppCompat alert; OK has a null listener, so pressing it only dismisses the
 * dialog.
 */
package com.jalrotor.timebudget.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A message with one OK button.
 */
class DF_OneButton(private val message: String = "") : DialogFragment() {

    /**
     * requireContext() throws unless the fragment is attached.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton("OK", null)
            .create()
}
