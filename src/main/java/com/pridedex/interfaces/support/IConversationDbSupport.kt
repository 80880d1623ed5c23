/*
 * Contract keyed by target id strings. findChatCount and getOfflineMessageState return an Int,
 * messageInteractionList returns a MutableList of MessageNotReplied, and the rest return nothing.
 */
package com.pridedex.interfaces.support

import com.pridedex.interfaces.entities.db.MessageNotReplied

interface IConversationDbSupport {
    fun findChatCount(targetId: String): Int
    fun updateChatCount(targetId: String, isCall: Boolean)
    fun addOfflineMessage(targetId: String, time: Long)
    fun getOfflineMessageState(targetId: String): Int
    /**
     * findCloseFriend returns nothing, so any lookup result cannot come back as its return value.
     */
    fun findCloseFriend(targetId: String)
    fun addCloseFriend(targetId: String, content: String, type: String, time: Long, status: Int)
    /**
     * deleteCloseFriend takes no target id, unlike deleteMessageInteraction.
     */
    fun deleteCloseFriend()
    fun addInteract(targetId: String, content: String, type: String, time: Long, status: Int)
    /**
     * Overload of addInteract that adds a Float intimacy to the same five arguments.
     */
    fun addInteract(targetId: String, content: String, type: String, time: Long, status: Int, intimacy: Float)
    fun messageInteractionList(): MutableList<MessageNotReplied>
    fun addMessageInteraction(targetId: String, source: Int, time: Long)
    fun deleteMessageInteraction(targetId: String)
}
