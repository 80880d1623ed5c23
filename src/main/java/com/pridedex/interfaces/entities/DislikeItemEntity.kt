/*
 * Holds one user entry: an id that defaults to empty, a nullable nickname and avatar, and a
 * creation Date.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable
import java.util.Date

class DislikeItemEntity : Serializable {
    var uid: String = ""
    var nickname: String? = null
    var avatar: String? = null
    var createdAt: Date? = null
}
