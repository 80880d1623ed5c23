package com.pridedex.interfaces.entities

import java.io.Serializable

/**
 * One income record of the chat, gift or frozen lists.
 */
class DeptEntity : Serializable {
    var giver_avatar: String? = null
}
