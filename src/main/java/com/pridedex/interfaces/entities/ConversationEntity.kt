/*
 * Pairs a conversation target id with an integer status, which is zero by default.
 */
package com.pridedex.interfaces.entities

import java.io.Serializable

class ConversationEntity : Serializable {
    var targetId: String = ""
    var status: Int = 0
}
