/*
 * A ViewPager that calls a listener, always with true, each time it checks a touch for
 * interception, and then pages as usual.
 */
package com.jalrotor.timebudget3.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    /**
     * Must be set through _setTouchListener before any touch arrives, or the first intercept
     * throws UninitializedPropertyAccessException.
     */
    lateinit var isTouchListener: IsTouchListener

    fun _setTouchListener(isTouchListener: IsTouchListener) {
        this.isTouchListener = isTouchListener
    }

    // Reports every intercepted touch to the listener before normal handling
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        isTouchListener.IsTouched(true)
        return super.onInterceptTouchEvent(ev)
    }

    interface IsTouchListener {
        fun IsTouched(isTouched: Boolean)
    }
}
