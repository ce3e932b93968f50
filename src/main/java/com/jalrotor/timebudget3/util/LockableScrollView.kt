/*
 * A vertical ScrollView that can be locked. Setting scrollable to false makes it ignore drags
 * while its children keep getting touches.
 */
package com.jalrotor.timebudget3.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * ScrollView whose scrolling can be switched off.
 */
class LockableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    var scrollable = true

    /**
     * When locked, this returns false and never calls the superclass, so the view does not scroll
     * and does not consume the touch.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onTouchEvent(ev)

    /**
     * When locked, returning false stops the view from taking a gesture from its children, so they
     * still receive taps.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = scrollable && super.onInterceptTouchEvent(ev)
}
