package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * One income record. The list also carries day rows (isTotal) holding that day's sums; the tag*
 * fields are filled in by the screen, not by the server.
 */
class EarningEntity : Serializable {
    /**
     * False for ordinary records; day rows set it and carry the sum fields below.
     */
    var isTotal: Boolean = false
    var date: String = ""
    /**
     * Amounts are held as strings, so they need parsing before any arithmetic.
     */
    var totalCrystals: String? = null
    var doneCrystals: String? = null
    var freezeCrystals: String? = null
    var type: String? = null
    var status: String? = null
    var nickName: String? = null
    var giftName: String? = null
    var crystals: String? = null
    var createdAt: String? = null
    var tagDate: String? = null
    var tagTotalCrystals: String? = null
    var tagDoneCrystals: String? = null
    var tagFreezeCrystals: String? = null
}
