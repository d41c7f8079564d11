package top.brarinia.jishi.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets a field hold only a plain decimal number with at most [decimalDigits] digits after the
 * point (e.g. a price with two decimals). An edit that would break that is refused.
 */
class DecimalInputFilter(private val decimalDigits: Int) : InputFilter {
    private val pattern = Regex("^(?!\\.$)\\d*(\\.\\d{0,$decimalDigits})?$")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        return if (pattern.matches(result)) null else dest.substring(dstart, dend)
    }
}
