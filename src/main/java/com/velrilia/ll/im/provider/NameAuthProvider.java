/*
 * Shows NameAuthenticationNotify messages as a centred static row inflated from item_name_auth,
 * with no portrait, bubble, read state or progress, and nothing bound from the message. Its
 * conversation summary is always 对方已通过本人头像认证, meaning the other side has passed portrait
 * verification, whatever the message holds.
 */
package com.velrilia.ll.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrilia.ll.R;
import com.velrilia.ll.im.NameAuthenticationNotify;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class NameAuthProvider extends BaseMessageItemProvider<NameAuthenticationNotify> {

    {
        mConfig.showPortrait = false;//不显示头像
        mConfig.centerInHorizontal = true;//消息显示在水平居中位置
        mConfig.showReadState = false;//不显示已读未读状态
        mConfig.showContentBubble = false;//不显示内容背景
        mConfig.showProgress = false;//不显示进度
        // Keeps the sender's name out of the summary.
        mConfig.showSummaryWithName = false;
    }


    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View mLayout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_name_auth, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), mLayout);
    }


    /**
     * Binds nothing, so each row shows the layout exactly as inflated.
     */
    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, NameAuthenticationNotify viewModel, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {

    }

    @Override
    public Spannable getSummarySpannable(Context context, NameAuthenticationNotify emptyLayoutNotify) {
        // The parameter is ignored, so every message of this type yields the same text.
        return new SpannableString("对方已通过本人头像认证");
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof NameAuthenticationNotify;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, NameAuthenticationNotify viewModel, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returning false leaves clicks unconsumed by this provider.
        return false;
    }

}
