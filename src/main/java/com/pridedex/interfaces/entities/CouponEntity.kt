/*
 * Describes one coupon: a name, a type, a message count, and an effect start and end stored as
 * longs.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class CouponEntity : Serializable {
    var name: String? = null
    var type: String = ""
    var message_count: Int = 0
    var effect_start: Long = 0
    var effect_end: Long = 0
}
