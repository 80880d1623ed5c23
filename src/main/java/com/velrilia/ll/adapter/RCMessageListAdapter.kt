package com.velrilia.ll.adapter

import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.message.UnknownMessage

/**
 * The chat's message rows. Messages this version cannot decode (no content, or the unknown
 * placeholder) are left out of the list instead of being drawn as empty bubbles.
 */
class RCMessageListAdapter(listener: IViewProviderListener<UiMessage>) : MessageListAdapter(listener) {

    override fun setDataCollection(data: List<UiMessage>?) {
        // A null list is passed on as null. filter builds a new list, so the caller's list is left
        // unchanged.
        super.setDataCollection(data?.filter { it.content != null && it.content !is UnknownMessage })
    }
}
