/*
 * Starts activities for the rest of the app, optionally clearing the task, and picks one
 * transition animation from the flags.
 */
package com.jalrotor.timebudget3.util

import android.app.Activity
import android.content.Intent
import com.jalrotor.timebudget3.R
import com.jalrotor.timebudget3.base.BaseActivity

object ANav {
    fun restartActivity(context: BaseActivity, c: Any) {
        // Uses the runtime class of the instance c, so callers pass an object rather than a Class.
        val intent = Intent(context, c::class.java)
        context.startActivity(intent)
        // Finishes this activity and those below it in the task that share its affinity, so only
        // the new activity remains.
        context.finishAffinity()
    }

    fun <T> go(activity: Activity, c: Class<T>, isNewTask: Boolean = false, isBackPressed: Boolean = false, isAnimate: Boolean = true, isFadeAnim: Boolean = false) {
        go(activity, Intent(activity, c), isNewTask, isBackPressed, isAnimate, isFadeAnim)
    }

    fun go(activity: Activity, intent: Intent, isNewTask: Boolean = false, isBackPressed: Boolean = false, isAnimate: Boolean = true, isFadeAnim: Boolean = false) {
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        // The checks run in this order: isAnimate false means no animation, then fade, then
        // back-style slide, else forward slide. The call comes right after startActivity so it
        // applies to this transition.
        if (!isAnimate) {
            activity.overridePendingTransition(0, 0)
        } else if (isFadeAnim) {
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        } else if (isBackPressed) {
            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        } else {
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }
}
