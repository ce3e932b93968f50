/*
 * Capitalizes the first letter of each whitespace-separated word and lowercases the rest, keeping
 * all whitespace as it is. Null input returns null.
 */
package com.jalrotor.timebudget.helper

object TextHelper {


    // function to change the case
    fun toTitleCase(str: String?): String? {

        if (str == null) {
            return null
        }

        var space = true
        val builder = StringBuilder(str)
        val len = builder.length

        // For example, "hELLO  wORLD" becomes "Hello  World": after any whitespace run, the next
        // character is title-cased, and the rest of the word is lowercased.
        for (i in 0 until len) {
            val c = builder[i]
            if (space) {
                if (!Character.isWhitespace(c)) {
                    // Convert to title case and switch out of whitespace mode.
                    builder.setCharAt(i, Character.toTitleCase(c))
                    space = false
                }
            } else if (Character.isWhitespace(c)) {
                space = true
            } else {
                builder.setCharAt(i, Character.toLowerCase(c))
            }
        }

        return builder.toString()
    }
}
