package com.jalrotor.timebudget3.util

import android.widget.Toast

object U_Toast {
    // Show toast only when this toast is not showing already:
    fun show(toast: Toast) {
        try {
            // A text toast has no view on Android 11 and later; it is shown then as well.
            if (toast.view?.isShown() != true) {
                toast.show()
            }
        } catch (e: Exception) {
        }
    }
}
