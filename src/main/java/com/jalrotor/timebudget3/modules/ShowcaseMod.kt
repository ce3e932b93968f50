/*
 * Wraps GuideView to highlight one target view with a title and message; a tap anywhere dismisses
 * it, and the guide listener then calls the supplied callback.
 */
package com.jalrotor.timebudget3.modules

import android.content.Context
import android.view.View
import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType

class ShowcaseMod(var context: Context) {
    fun show(view: View, title: String, msg: String, onDismiss: () -> Unit) {
        val guideView = GuideView.Builder(context)
            .setTitle(title)
            .setContentText(msg)
            .setTargetView(view)
            .setDismissType(DismissType.anywhere)
            .setGuideListener {
                onDismiss()
            }
            .build()
        guideView.show()
    }
}
