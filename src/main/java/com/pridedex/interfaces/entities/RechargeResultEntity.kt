/*
 * Reports a recharge order's id, server type, integer code and origin code string, all with
 * defaults, so a no-argument constructor also exists.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class RechargeResultEntity(
    var orderId: String = "",
    var serverType: String = "",
    var code: Int = 0,
    var originCode: String = ""
) : Serializable
