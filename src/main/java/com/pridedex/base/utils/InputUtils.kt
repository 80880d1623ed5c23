package com.pridedex.base.utils

object InputUtils {

    /**
     * Whole-string match, so spaces, dashes or a +86 prefix fail.
     */
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit 3 to 9.
     */
    @JvmStatic
    fun isPhoneNum(phone: String?): Boolean = phone != null && PHONE.matches(phone)
}
