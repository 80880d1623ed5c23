/*
 * Renders text messages through the SDK's text provider and, once the base binding is done, adds a
 * long-press handler on the text view that publishes the message on a LiveEventBus channel.
 */
package com.velrilia.ll.im.provider

import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import io.rong.imkit.R
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * Text messages; the read state is shown only to users of sex 1. A long press asks PopSupportImpl
 * for the copy / recall popup.
 */
class CustomTextMessageItemProvider(private val sex: Int) : TextMessageItemProvider() {

    init {
        mConfig.showReadState = sex == 1
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        message: TextMessage?,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        super.bindMessageContentViewHolder(holder, parentHolder, message, uiMessage, position, list, listener)
        // This is set after super, so it replaces any long-click listener the base binding put on
        // rc_text.
        holder.getView<TextView>(R.id.rc_text).setOnLongClickListener {
            // Subscribers must observe this exact key with the type Message to receive the post.
            LiveEventBus.get("key_conversation_long_click_popup", Message::class.java).post(uiMessage.message)
            // Returning true consumes the long press, so no other long-click handling runs.
            true
        }
    }
}
