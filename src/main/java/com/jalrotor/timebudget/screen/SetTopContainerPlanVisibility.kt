/*
 * Shows the top container, or sets it GONE so it takes no layout space.
 */
package com.jalrotor.timebudget.screen

import android.view.View

internal suspend fun setTopContainerPlanVisibility(
    isVisible: Boolean, f: F_Plan
){
    when(isVisible){
        true -> f.bind.containerRvTop.visibility = View.VISIBLE
        else -> f.bind.containerRvTop.visibility = View.GONE
    }

}
