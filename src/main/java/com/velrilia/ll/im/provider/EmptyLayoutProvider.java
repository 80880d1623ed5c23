/*
 * Provides the chat item for EmptyLayoutNotify placeholder messages: a centred row from
 * item_empty_layout, with no portrait, bubble, read state or progress, and nothing bound from the
 * message. In conversation summaries the message appears as the fixed text 打个招呼吧 ("say hello"),
 * and its click callback returns false.
 */
package com.velrilia.ll.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrilia.ll.R;
import com.velrilia.ll.im.EmptyLayoutNotify;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 占位消息显示Provider
 */
public class EmptyLayoutProvider extends BaseMessageItemProvider<EmptyLayoutNotify> {

    {
        mConfig.showPortrait = false;//不显示头像
        mConfig.centerInHorizontal = true;//消息显示在水平居中位置
        mConfig.showReadState = false;//不显示已读未读状态
        mConfig.showContentBubble = false;//不显示内容背景
        mConfig.showProgress = false;//不显示进度
        // Summaries are not prefixed with the sender's name.
        mConfig.showSummaryWithName = false;
    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View mLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_empty_layout, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), mLayout);
    }


    /**
     * Binds nothing, so each row shows the layout exactly as inflated.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, EmptyLayoutNotify viewModel, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

    }

    @Override
    public Spannable getSummarySpannable(Context context, EmptyLayoutNotify emptyLayoutNotify) {
        return new SpannableString("打个招呼吧");
    }


    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Matches only EmptyLayoutNotify content, which pairs this provider with that message
        // type.
        return messageContent instanceof EmptyLayoutNotify;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, EmptyLayoutNotify viewModel, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, leaving the click unconsumed.
        return false;
    }

}
