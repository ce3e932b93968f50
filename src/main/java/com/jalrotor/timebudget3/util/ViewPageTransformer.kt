/*
 * Cross-fades ViewPager pages in place. transformPage moves each page back by its scroll offset,
 * so all pages sit over one another, and sets its alpha from the distance to the centre.
 */
package com.jalrotor.timebudget3.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Page transition for a ViewPager. FADE keeps the pages in place and cross-fades them.
 */
class ViewPageTransformer(private val type: TransformType) : ViewPager.PageTransformer {

    enum class TransformType {
        FADE
    }

    override fun transformPage(page: View, position: Float) {
        when (type) {
            TransformType.FADE -> {
                // Pages one full width or more away are hidden and reset.
                if (position <= -1f || position >= 1f) {
                    page.translationX = 0f
                    page.alpha = 0f
                } else {
                    // Cancels the pager's own slide. At position 0.25 the page moves back by a
                    // quarter width and gets alpha 0.75.
                    page.translationX = -position * page.width
                    page.alpha = 1f - abs(position)
                }
            }
        }
    }
}
