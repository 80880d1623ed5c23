/*
 * Withdrawal account data: four nullable strings and two flags, both false until set.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class WithdrawCardEntity : Serializable {
    var name: String? = null
    var phone: String? = null
    var cardNo: String? = null
    var alipayAccount: String? = null
    var idCardVerify: Boolean = false
    var hasBindBankcard: Boolean = false
}
