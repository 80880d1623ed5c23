/*
 * Holds one guard entry's nickname and avatar, and an integer total that defaults to zero.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class GuardEntity : Serializable {
    var nickname: String? = null
    var avatar: String? = null
    var total: Int = 0
}
