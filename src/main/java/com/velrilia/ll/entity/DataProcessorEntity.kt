/*
 * Pairs a list of private conversation infos with a separate count value.
 */
package com.velrilia.ll.entity

import com.velrilia.ll.im.PrivateConversationProcessor

data class DataProcessorEntity(
    val data: List<PrivateConversationProcessor.ConversationInfo>,
    val count: Int
)
