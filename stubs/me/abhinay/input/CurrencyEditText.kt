// Stands in for me.abhinay.input.CurrencyEditText: an EditText that groups thousands with ',' as the user types
// ('.' decimals only when setDecimals(true)); cleanIntValue is the whole-number part without separators.
package me.abhinay.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class CurrencyEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    private var decimals = true
    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val formatted = format(s.toString())
                if (formatted == s.toString()) return
                formatting = true
                s.replace(0, s.length, formatted)
                formatting = false
                setSelection(text?.length ?: 0)
            }
        })
    }

    fun setDecimals(decimals: Boolean) { this.decimals = decimals; text?.let { setText(it.toString()) } }

    val cleanIntValue: Int
        get() = text.toString().substringBefore('.').filter { it.isDigit() }.toLongOrNull()?.coerceAtMost(Int.MAX_VALUE.toLong())?.toInt() ?: 0
    @JvmName("cleanIntValue") fun getCleanIntValue(): Int = cleanIntValue

    private fun format(raw: String): String {
        val whole = raw.substringBefore('.').filter { it.isDigit() }.trimStart('0').ifEmpty { if (raw.any { it.isDigit() }) "0" else "" }
        val grouped = whole.reversed().chunked(3).joinToString(",").reversed()
        return if (decimals && raw.contains('.')) grouped.ifEmpty { "0" } + "." + raw.substringAfter('.').filter { it.isDigit() }.take(2) else grouped
    }
}
