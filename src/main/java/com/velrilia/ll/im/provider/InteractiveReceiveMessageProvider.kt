/*
 * Shows a centred "interactive" notification in the Rong IM message list and routes to a target
 * plaza page when it is tapped. The init block configures the item as centred, without portrait or
 * bubble. isMessageViewType selects InteractiveReceiveMessageNotify content,
 * onCreateMessageContentViewHolder inflates its layout, and bindMessageContentViewHolder fills in
 * the image and text and wires the click. routeManager is not injected at construction:
 * bindViewHolder fills it through ComponentUtils.inject. The click handler reads it only when the
 * item is actually tapped.
 */
package com.velrilia.ll.im.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrilia.ll.im.InteractiveReceiveMessageNotify
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.router.IRouterManager
import io.rong.callkit.R
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent
import javax.inject.Inject
import imageloader.ImageLoader2

/**
 *  创建自定义消息展示的Provider
 */
class InteractiveReceiveMessageProvider : BaseMessageItemProvider<InteractiveReceiveMessageNotify>() {
    /**
     * Populated by ComponentUtils.inject in bindViewHolder. Reading it before any bind would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var routeManager: IRouterManager

    /**
     * mConfig is inherited from the base provider. Setting it in init applies the choices before
     * any item is rendered.
     */
    init {
        val config = mConfig
        config.showPortrait = false           // 是否显示头像
        config.centerInHorizontal = true    // 是否居中显示
        config.showReadState = true         // 是否显示消息已读状态
        config.showContentBubble = false     // 是否显示消息背景
        config.showProgress = false          // 发送消息显示进度条
        config.showSummaryWithName = false  // ConversationList是否显示发送人名字

        IMCenter.getInstance().context
    }

    /**
     *  区分不同消息
     */
    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        // Only this content type is claimed, so other messages fall through to other providers.
        return messageContent is InteractiveReceiveMessageNotify
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.layout_message_item_interactive_receive_notify, parent, false)
        return ViewHolder(parent.context, layout)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        interactiveMessageNotify: InteractiveReceiveMessageNotify,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        val imageView = holder.getView<ImageView>(R.id.img_header)
        val tvMessage = holder.getView<TextView>(R.id.tv_message)
        val tvSend = holder.getView<TextView>(R.id.tv_send)
        val containerView = holder.getView<LinearLayout>(R.id.ll_container)
        // The route receives the conversation's targetId from the UiMessage, not a value carried
        // in the notification.
        containerView.setOnClickListener {
            routeManager.routeToPath(holder.context, "ui/mine/target_plaza", mapOf("targetId" to uiMessage.targetId))
        }
        // When imgUri is empty, nothing is loaded and the image view is left as it was.
        if (!TextUtils.isEmpty(interactiveMessageNotify.imgUri) && interactiveMessageNotify.imgUri.isNotEmpty()) {
            ImageLoader2.getInstance().loadImage(holder.context,interactiveMessageNotify.imgUri,imageView)
        }
        tvMessage.text = interactiveMessageNotify.text
    }

    override fun bindViewHolder(holder: ViewHolder, uiMessage: UiMessage, position: Int, list: List<UiMessage>, listener: IViewProviderListener<UiMessage>) {
        super.bindViewHolder(holder, uiMessage, position, list, listener)
        // Injection runs after the base bind on every bind, so routeManager is set once the first
        // item has been shown.
        ComponentUtils.inject(this, holder.context)
    }

    /**
     * The conversation list preview is the notification's plain text with no sender name, matching
     * showSummaryWithName = false.
     */
    override fun getSummarySpannable(context: Context, interactiveMessageNotify: InteractiveReceiveMessageNotify): Spannable=SpannableString(interactiveMessageNotify.text)

    override fun onItemClick(
        holder: ViewHolder,
        interactiveMessageNotify: InteractiveReceiveMessageNotify,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) = false

}
