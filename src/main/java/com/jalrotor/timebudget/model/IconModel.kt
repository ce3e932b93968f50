/*
 * Pairs an icon kind, matching COLOR or DRAWABLE, with an integer value.
 */
package com.jalrotor.timebudget.model

data class IconModel(var type : Int, var value: Int) {
    companion object {
        val COLOR = 1
        val DRAWABLE = 2
    }
}
