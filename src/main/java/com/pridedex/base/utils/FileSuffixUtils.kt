package com.pridedex.base.utils

object FileSuffixUtils {

    /**
     * Extension of a file path including the dot, e.g. ".jpg"; "" when the name has none.
     */
    @JvmStatic
    fun getSuffix(path: String?): String = path.getFileSuffix()

    @JvmStatic
    fun getFileSuffix(path: String?): String = path.getFileSuffix()

    /**
     * Typed account text as sent to the server: full-width characters (as entered with a Chinese
     * input method) become their ASCII forms, and surrounding blanks are dropped.
     */
    @JvmStatic
    fun transform(text: String): String {
        val chars = text.toCharArray()
        for (i in chars.indices) {
            val c = chars[i]
            // The ideographic space U+3000 lies outside the full-width block, so it is mapped on
            // its own.
            if (c == '\u3000') {
                chars[i] = ' '
            } else if (c in '\uFF01'..'\uFF5E') {
                // The full-width block sits 0xFEE0 above ASCII, so U+FF21 "Ａ" becomes U+0041 "A".
                chars[i] = c - 0xFEE0
            }
        }
        return String(chars).trim()
    }
}
