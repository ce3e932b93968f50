/*
 * Applies a single color as a tint to a view's background, an ImageView's image or an
 * ImageButton's image.
 */
package com.jalrotor.timebudget3.util

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

object ColorHelper {
    // 設定物件(view)的背景顏色
    fun setBackgroundTint(view: View, color: Int) {
        // SRC_ATOP paints the color only over the drawable's opaque pixels, keeping its shape.
        view.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }

    // 設定圖片(ImageView)的顏色
    fun setImageSourceTint(view: ImageView, color: Int) {
        // 創建一個新的 ColorStateList
        ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
    }

    // 設定圖片(ImageButton)的顏色
    fun setButtonImageSourceTint(view: ImageButton, color: Int) {
        // The single-argument form also uses SRC_ATOP.
        view.setColorFilter(color)
    }
}
