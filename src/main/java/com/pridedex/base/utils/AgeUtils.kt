package com.pridedex.base.utils

/**
 * The list holds 53 values, 18 and 70 both included.
 */
object AgeUtils {

    /**
     * Ages offered when signing up, 18 to 70.
     */
    @JvmStatic
    fun getAgeList(): List<Int> = (18..70).toList()
}
