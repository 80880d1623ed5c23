/*
 * Renders a missed video call message in the Rong IM message list as a bubble-less item that
 * forwards taps to the global conversation click listener. isMessageViewType claims
 * MissedVideoMsgRequest content, and onCreateMessageContentViewHolder inflates its layout.
 * bindMessageContentViewHolder clears the container's background and sets the tap handler. The
 * conversation list summary is always the fixed text "[视频通话]", whatever the message contains.
 */
package com.velrilia.ll.im.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.velrilia.ll.im.MissedVideoMsgRequest
import io.rong.callkit.R
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

/**
 *  创建自定义消息展示的Provider
 */
class MissedVideoMsgProvider : BaseMessageItemProvider<MissedVideoMsgRequest>() {


    /**
     *  区分不同消息
     */
    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Only MissedVideoMsgRequest content is handled by this provider.
        return messageContent is MissedVideoMsgRequest
    }

    /**
     * 开始创建 ViewHolder
     */
    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The inflated layout must contain the rl_view container used during binding.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_missed_video, parent, false)
        return ViewHolder(parent.context, layout)
    }

    /**
     * 绑定数据
     */
    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        missedVideoMsgRequest: MissedVideoMsgRequest?,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        val bubleLayou = holder.getView<RelativeLayout>(R.id.rl_view)
        // Clearing the background removes any bubble drawable, consistent with showBubble
        // returning false.
        bubleLayou.background = null
        // The listener is looked up at click time. If no conversationClickListener is registered,
        // the tap does nothing.
        bubleLayou.setOnClickListener { v ->
            if (RongConfigCenter.conversationConfig().conversationClickListener != null) {
                RongConfigCenter.conversationConfig().conversationClickListener.onMessageClick(holder.context, v, uiMessage.message)
            }
        }
    }

    /**
     * Adds nothing to the base bind; it only delegates.
     */
    override fun bindViewHolder(holder: ViewHolder, uiMessage: UiMessage, position: Int, list: List<UiMessage>, listener: IViewProviderListener<UiMessage>) {
        super.bindViewHolder(holder, uiMessage, position, list, listener)
    }

    /**
     * 会话列表显示文字
     */
    override fun getSummarySpannable(context: Context?, content: MissedVideoMsgRequest?) = SpannableString("[视频通话]")

    /**
     * 点击事件
     */
    override fun onItemClick(
        holder: ViewHolder,
        missedVideoMsgRequest: MissedVideoMsgRequest?,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) = false

    /**
     * With no bubble, the layout's own background styling is the only framing shown.
     */
    override fun showBubble() = false
}
