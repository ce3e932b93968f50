/*
 * Switches an activity's status bar between dark icons on a transparent bar and light icons on a
 * colored bar. setCameraIcon sets a translucent bar and chooses the icon shade. Bar color needs
 * Lollipop (API 21) and the light-status-bar flag needs Marshmallow (API 23), so older devices
 * skip those steps.
 */
package com.jalrotor.timebudget3.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.jalrotor.timebudget3.R

object MoesStatusBar
{
    fun setMode(activity: Activity, isIconDark:Boolean,backgroundColorId:Int=R.color.colorPrimaryDark)
    {
        if(isIconDark)
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                val window: Window = activity.window
                // The window must draw system bar backgrounds for statusBarColor to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = activity.resources.getColor(R.color.transparent)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                val decorView = activity.window.decorView
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
        else
        {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                val window: Window = activity.window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = activity.resources.getColor(backgroundColorId)
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            {
                val decorView = activity.window.decorView
                // Assigning 0 clears every system UI visibility flag, not only the light status
                // bar flag.
                decorView.systemUiVisibility = 0
            }
        }
    }

    fun setCameraIcon(activity: Activity, isDark: Boolean)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // The translucent flag lets the content extend under the status bar.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            val decorView = activity.window.decorView

            // isDark selects dark icons through the light-status-bar flag; otherwise all flags are
            // cleared.
            if(isDark)
            {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            else
            {
                decorView.systemUiVisibility = 0
            }
        }
    }
}
