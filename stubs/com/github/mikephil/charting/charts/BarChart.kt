// Stands in for MPAndroidChart's BarChart: only an unused layout names it, so a plain empty View.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View

class BarChart(context: Context, attrs: AttributeSet?) : View(context, attrs)
