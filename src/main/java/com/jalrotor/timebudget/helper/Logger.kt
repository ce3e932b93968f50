/*
 * Reports the milliseconds that have passed since this object was created, with a caller-supplied
 * label before the number.
 */
package com.jalrotor.timebudget.helper

import android.util.Log
import java.util.Calendar

class Logger {

    val initialTime = Calendar.getInstance().timeInMillis
    val TAG = "Logger"

    fun logTime(tag: String) {

        val currentTime = Calendar.getInstance().timeInMillis
        Log.d(TAG, "$tag ${currentTime - initialTime}")

    }


}
