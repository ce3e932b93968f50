/*
 * Reports the width in pixels of the activity's default display, read through its window manager
 * into a new DisplayMetrics.
 */
package com.jalrotor.timebudget3.util

import android.app.Activity
import android.util.DisplayMetrics

object MDisplayMetric
{
    fun getWidth(c: Activity):Int
    {
        val displayMetrics  = DisplayMetrics()
        c.windowManager.defaultDisplay.getMetrics(displayMetrics)

        return displayMetrics.widthPixels
    }
}
