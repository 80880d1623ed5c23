/*
 * Shows InteractiveMessageNotify messages in the conversation list as a centered item with no
 * portrait or bubble, an optional image and the message text. Tapping the item container opens the
 * current user's plaza route. The item view is inflated once per holder and then bound for each
 * message. Router and login support arrive by field injection in bindViewHolder, not at
 * construction, and are read only inside the click listener, so they only need to be set by the
 * time a tap happens. The conversation summary uses the same text without the sender name.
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

import com.velrilia.ll.im.InteractiveMessageNotify
import com.pridedex.base.manager.OssManager
import com.pridedex.base.mvp.ComponentUtils
import com.pridedex.interfaces.router.IRouterManager
import com.pridedex.interfaces.support.ILoginSupport
import com.pridedex.interfaces.support.IOssSupport

import io.rong.callkit.R
import io.rong.imkit.IMCenter
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

import javax.inject.Inject
import imageloader.ImageLoader2

class MomentCommentProvider : BaseMessageItemProvider<InteractiveMessageNotify>() {
    /**
     * Display flags for the base provider; showSummaryWithName set to false keeps the sender name
     * out of the summary built by getSummarySpannable.
     */
    init {
        mConfig.showPortrait = false
        mConfig.centerInHorizontal = true
        mConfig.showReadState = true
        mConfig.showContentBubble = false
        mConfig.showProgress = false
        mConfig.showSummaryWithName = false
    }


    @Inject
    lateinit var routeManager: IRouterManager

    @Inject
    lateinit var loginSupport: ILoginSupport
    /**
     * Stays null when IMCenter has no context yet at construction time.
     */
    private var ossService: IOssSupport? = null

    init {
        val context = IMCenter.getInstance().context

        if (context != null) {
            ossService = OssManager(context)
        }
    }


    /**
     * Claims every InteractiveMessageNotify and no other content type.
     */
    override fun isMessageViewType(messageContent: MessageContent): Boolean {
        return messageContent is InteractiveMessageNotify
    }


    override fun onCreateMessageContentViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = LayoutInflater.from(
            parent.context
        ).inflate(
            R.layout.item_momment_comment,
            parent,
            false
        )
        return ViewHolder(parent.context, view)
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder,
        parentHolder: ViewHolder,
        interactiveMessageNotify: InteractiveMessageNotify,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        val icon = holder.getView(R.id.iv1) as ImageView
        val tv = holder.getView(R.id.tv_message) as TextView
        val ll_container = holder.getView(R.id.ll_container) as LinearLayout

        // The listener is set again on each bind, replacing the previous one on a recycled view;
        // the user id is read at tap time, not at bind time.
        ll_container.setOnClickListener {
            var params: Map<String, Any> = mapOf("targetId" to loginSupport.getUserId())
            routeManager.routeToPath(holder.context, "ui/mine/target_plaza", params)
        }
        // TextUtils.isEmpty also treats null as empty, so no load is started for a null or empty
        // URI.
        if (!TextUtils.isEmpty(interactiveMessageNotify.imgUri) && 0 != interactiveMessageNotify.imgUri.length ) {
            ImageLoader2.getInstance().loadImage(holder.context, interactiveMessageNotify.imgUri, icon)
        }
        tv.setText(interactiveMessageNotify.text)
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ) {
        super.bindViewHolder(
            holder,
            uiMessage,
            position,
            list,
            listener
        )
        // Injection repeats on every bind, after the base binding; it must have run before a tap
        // reaches the container listener, or reading the lateinit fields throws.
        ComponentUtils.inject(this, holder.context)
    }

    override fun getSummarySpannable(
        context: Context,
        interactiveMessageNotify: InteractiveMessageNotify
    ): Spannable {
        return SpannableString(interactiveMessageNotify.text)
    }

    /**
     * Returning false reports the tap as not handled here; navigation comes from the container
     * listener instead.
     */
    override fun onItemClick(
        holder: ViewHolder,
        interactiveMessageNotify: InteractiveMessageNotify,
        uiMessage: UiMessage,
        position: Int,
        list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean {
        return false
    }
}
