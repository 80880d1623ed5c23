/*
 * Renders OnlineRemindMessage messages as centred, bubble-less rows inflated from the call kit's
 * item_user_online_remind layout, with the message's own text in tv_name. The same text serves as
 * the conversation summary, where a null message or empty text gives an empty summary.
 */
package com.velrilia.ll.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilia.ll.im.OnlineRemindMessage;

import io.rong.callkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class UserOnlineRemindProvider extends BaseMessageItemProvider<OnlineRemindMessage> {

    {
        mConfig.showPortrait = false;//不显示头像
        mConfig.centerInHorizontal = true;//消息显示在水平居中位置
        mConfig.showReadState = false;//不显示已读未读状态
        mConfig.showContentBubble = false;//不显示内容背景
        mConfig.showProgress = false;//不显示进度
        // Summaries show the text without the sender's name.
        mConfig.showSummaryWithName = false;
    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View mLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_online_remind, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), mLayout);
    }


    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, OnlineRemindMessage onlineRemindMessage, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        // Sets the message text as is, so an empty text leaves the label blank.
        tv_name.setText(onlineRemindMessage.getText());
    }

    @Override
    public Spannable getSummarySpannable(Context context, OnlineRemindMessage onlineRemindMessage) {
        // A null message, or a null or empty text, gives an empty summary, e.g. text "" returns
        // "", so SpannableString never receives null here.
        if (onlineRemindMessage == null || TextUtils.isEmpty(onlineRemindMessage.getText())) {
            return new SpannableString("");
        }
        return new SpannableString(onlineRemindMessage.getText());
    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Selects this provider only for OnlineRemindMessage content.
        return messageContent instanceof OnlineRemindMessage;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, OnlineRemindMessage viewModel, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // False means the click is not consumed here.
        return false;
    }

}
