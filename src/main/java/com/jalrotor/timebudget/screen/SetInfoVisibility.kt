package com.jalrotor.timebudget.screen

import android.view.View

internal suspend fun setInfoVisibility(
    isVisible: Boolean, f: F_Plan, msg: String?
){
    when(isVisible){
        true -> f.bind.tvTodoInfo.visibility = View.VISIBLE
        false -> f.bind.tvTodoInfo.visibility = View.GONE
    }
    // A null msg keeps the current text, even when showing.
    if (msg != null){
        f.bind.tvTodoInfo.text = msg
    }

}
