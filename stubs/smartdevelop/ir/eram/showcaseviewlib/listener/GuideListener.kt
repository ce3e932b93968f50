// Stands in for the showcase library's listener: called with the target view when the guide is dismissed.
package smartdevelop.ir.eram.showcaseviewlib.listener

import android.view.View

fun interface GuideListener {
    fun onDismiss(view: View?)
}
