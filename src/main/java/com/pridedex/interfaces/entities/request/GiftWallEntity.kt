/*
 * Holds nullable sender, receiver and gift strings named in snake_case, null until set, and a
 * gift_count that reads 0 when unset.
 */
package com.pridedex.interfaces.entities.request

import java.io.Serializable

class GiftWallEntity : Serializable {
    var sender_nickname: String? = null
    var sender_avatar: String? = null
    var receiver_nickname: String? = null
    var receiver_avatar: String? = null
    var gift_name: String? = null
    var gift_img: String? = null
    var gift_count: Int = 0
}
