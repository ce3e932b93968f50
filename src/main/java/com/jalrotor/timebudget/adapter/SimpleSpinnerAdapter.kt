package com.jalrotor.timebudget.adapter

import android.content.Context
import android.widget.ArrayAdapter

/**
 * Spinner of plain text labels; layoutRes is a layout whose root is a TextView (item_brand2).
 */
class SimpleSpinnerAdapter(context: Context, layoutRes: Int, items: ArrayList<String>) :
    ArrayAdapter<String>(context, layoutRes, items)
