/*
 * Keeps only PRIVATE conversations, maps each to a ConversationInfo with a null targetId read as
 * "", and pairs the list with its unread total in a DataProcessorEntity.
 */
package com.velrilia.ll.im

import com.velrilia.ll.entity.DataProcessorEntity
import io.rong.imlib.model.Conversation

/**
 * Turns the private conversations into ConversationInfo rows plus their total unread count.
 */
class PrivateConversationProcessor {

    data class ConversationInfo(
        val targetId: String = "",
        val unreadCount: Int = 0,
        val sentTime: Long = 0L
    )

    fun process(conversations: List<Conversation>): DataProcessorEntity {
        val data = conversations
            .filter { it.conversationType == Conversation.ConversationType.PRIVATE }
            .map { ConversationInfo(it.targetId ?: "", it.unreadMessageCount, it.sentTime) }
        /**
         * Only filtered rows are summed: private chats with 3 and 2 unread plus a group with 5
         * give 5; an empty list gives 0.
         */
        return DataProcessorEntity(data, data.sumOf { it.unreadCount })
    }
}
