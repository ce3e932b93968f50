/*
 * Rounds floats half-up to a fixed number of places and formats whole values without a decimal
 * part.
 */
package com.jalrotor.timebudget3.util

import java.math.BigDecimal

object MathHelper
{
    fun round(d: Float, decimalPlace: Int): BigDecimal
    {
        // Building the BigDecimal from toString uses the float's short decimal text, so 2.675f
        // rounds to 2.68.
        return BigDecimal(d.toString()).setScale(decimalPlace, BigDecimal.ROUND_HALF_UP)

    }

    fun removeContainZeroFloating(v:Float): String
    {
        val wholePart = v.toInt()

        val isWhole: Boolean = (v-wholePart)==0.0f

        // 3.0 gives "3", 3.456 gives "3.46" and 3.5 gives "3.50", because setScale keeps two
        // places.
        return if(isWhole)
        {
            wholePart.toString()
        }
        else
        {
            round(v,2).toString()
        }


    }
}
