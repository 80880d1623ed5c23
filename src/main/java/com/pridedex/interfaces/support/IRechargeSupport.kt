/*
 * Contract with one requestOrder call taking a diamond id and a service type string.
 */
package com.pridedex.interfaces.support

interface IRechargeSupport {
    fun requestOrder(diamondId: String, serviceType: String)
}
