package com.pridedex.interfaces.entities

import java.io.Serializable
import java.util.Date

/**
 * One income record of the chat, gift or frozen lists.
 */
class DeptEntity : Serializable {
    var giver_avatar: String? = null
    var giver_nickname: String? = null
    var crystal_count: Float = 0f
    /**
     * Held as a Date here, while some other records keep times as strings.
     */
    var createdAt: Date? = null
}
