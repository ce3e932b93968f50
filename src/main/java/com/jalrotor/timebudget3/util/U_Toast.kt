package com.jalrotor.timebudget3.util

import android.widget.Toast

object U_Toast {
    // Show toast only when this toast is not showing already:
    fun show(toast: Toast) {
        try {
            if (!toast.view!!.isShown()) {
                toast.show()
            }
        } catch (e: Exception) {
        }
    }
}
