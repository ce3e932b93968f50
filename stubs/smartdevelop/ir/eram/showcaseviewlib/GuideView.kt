// Stands in for the showcase library's GuideView: a dimmed overlay on the activity window with the title and text
// in a box next to the target view; a tap anywhere removes it and calls the GuideListener.
package smartdevelop.ir.eram.showcaseviewlib

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener

class GuideView private constructor(private val b: Builder) {

    fun show() {
        var c: Context? = b.context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        val root = (c as? Activity)?.window?.decorView as? ViewGroup ?: return
        root.post {
            val pad = (16 * root.resources.displayMetrics.density).toInt()
            // The whole window is dimmed, target included, whereas the library draws a highlighted
            // outline around the target view.
            val overlay = FrameLayout(root.context).apply { setBackgroundColor(0x99000000.toInt()); isClickable = true }
            val box = LinearLayout(root.context).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.WHITE)
                setPadding(pad, pad, pad, pad)
                addView(TextView(context).apply { text = b.title; setTypeface(typeface, Typeface.BOLD); textSize = 18f })
                addView(TextView(context).apply { text = b.contentText })
            }
            val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins(pad, pad, pad, pad)
            val target = b.targetView
            if (target != null) {
                val loc = IntArray(2).also { target.getLocationInWindow(it) }
                if (loc[1] + target.height / 2 < root.height / 2) {
                    lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL; lp.topMargin = loc[1] + target.height + pad
                } else {
                    lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL; lp.bottomMargin = root.height - loc[1] + pad
                }
            } else lp.gravity = Gravity.CENTER
            overlay.addView(box, lp)
            overlay.setOnClickListener {
                root.removeView(overlay)
                b.guideListener?.onDismiss(target)
            }
            root.addView(overlay, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    class Builder(internal val context: Context) {
        internal var title: String? = null
        internal var contentText: String? = null
        internal var targetView: View? = null
        internal var guideListener: GuideListener? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setContentText(contentText: String) = apply { this.contentText = contentText }
        fun setTargetView(view: View) = apply { targetView = view }
        /**
         * The dismiss type is ignored and a tap anywhere always closes the guide, unlike the
         * library, which honours its other dismiss types.
         */
        fun setDismissType(dismissType: DismissType) = this
        fun setGuideListener(listener: GuideListener) = apply { guideListener = listener }
        fun build() = GuideView(this)
    }
}
