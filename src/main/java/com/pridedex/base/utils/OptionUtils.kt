/*
 * Supplies one fixed, ordered list of education labels for pickers.
 */
package com.pridedex.base.utils

object OptionUtils {

    @JvmStatic
    fun getEducationOptions(): List<String> = listOf(
        "不限", "高中及以下", "中专", "大专", "本科", "硕士", "博士"
    )
}
