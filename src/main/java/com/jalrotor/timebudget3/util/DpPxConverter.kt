package com.jalrotor.timebudget3.util

import android.content.Context
import kotlin.math.roundToInt

object DpPxConverter {
    /**
     * dp to pixels at the screen's density, rounded: 16 dp is 32 px on a 2x screen.
     */
    fun dpToPixel(dp: Int, context: Context): Int =
        (dp * context.resources.displayMetrics.density).roundToInt()
}
