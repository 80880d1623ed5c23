package com.pridedex.base.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter for money amounts: digits with at most one point and two decimals, no leading
 * point, and no value above MAX_VALUE.
 */
class CashierInputFilter : InputFilter {

    companion object {
        private const val MAX_VALUE = 100_000_000.0
        private val AMOUNT = Regex("^\\d+(\\.\\d{0,2})?$")
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val inserted = source.subSequence(start, end).toString()
        // Checks the whole text the edit would produce, so pastes and edits in the middle are
        // judged too.
        val result = dest.substring(0, dstart) + inserted + dest.substring(dend)
        if (result.isEmpty()) return null
        // "" rejects the edit and null keeps it. "12.345" fails here on its third decimal.
        if (!AMOUNT.matches(result)) return ""
        if (result.toDouble() > MAX_VALUE) return ""
        return null
    }
}
