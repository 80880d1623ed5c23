/*
 * Single callback that reports, as one Boolean, whether fetching consumption data succeeded.
 */
package com.pridedex.interfaces.support

interface OnGetConsumptionListener {
    fun onResult(getSuccess: Boolean)
}
