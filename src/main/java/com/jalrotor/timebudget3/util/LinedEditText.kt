/*
 * Draws horizontal rules behind a TextView's text, one for each text line plus enough extra rules
 * to fill the view height.
 */
package com.jalrotor.timebudget3.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import com.jalrotor.timebudget3.R

class LinedEditText(context: Context, attributes: AttributeSet) : TextView(context, attributes)
{
    private var linePaint: Paint = Paint()

    init
    {
        linePaint.color = context.resources.getColor(R.color.md_grey_300)
        linePaint.style = Paint.Style.STROKE
    }


    /**
     * getLineBounds fills r with the first line's bounds and returns its baseline, and each
     * further rule sits one lineHeight lower. A 400 px view with 40 px lines therefore gets at
     * least 10 rules. The rules are drawn before super.onDraw so the text paints over them.
     */
    override fun onDraw(canvas: Canvas) {
        var r: Rect = Rect()
        val height = getHeight()
        var lineHeight = getLineHeight()
        val baseline = getLineBounds(0, r)

        // draw at least enough lines to fill the view height
        val lineCount = Math.max(getLineCount(), height / lineHeight)
        for (i in 0..lineCount	- 1) {
            canvas.drawLine(r.left.toFloat(), (baseline + i * lineHeight).toFloat(), r.right.toFloat(), (baseline + i * lineHeight).toFloat(), linePaint)
        }
        super.onDraw(canvas)
    }

}
