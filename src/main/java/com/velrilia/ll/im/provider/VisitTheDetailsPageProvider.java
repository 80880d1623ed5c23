/*
 * Renders LookHomePageNotify messages as centred rows without portrait, bubble, read state or
 * progress, inflated from item_visit_the_details_page, with the message's text in tv_name. The
 * conversation summary uses that same text, so the row and the summary always agree.
 */
package com.velrilia.ll.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilia.ll.im.LookHomePageNotify;

import io.rong.callkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class VisitTheDetailsPageProvider extends BaseMessageItemProvider<LookHomePageNotify> {

    {
        mConfig.showPortrait = false;//不显示头像
        mConfig.centerInHorizontal = true;//消息显示在水平居中位置
        mConfig.showReadState = false;//不显示已读未读状态
        mConfig.showContentBubble = false;//不显示内容背景
        mConfig.showProgress = false;//不显示进度
        // Summaries show the text alone, without the sender's name in front.
        mConfig.showSummaryWithName = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visit_the_details_page, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1, LookHomePageNotify lookHomePageNotify, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        TextView tv_name = viewHolder.getView(R.id.tv_name);
        // The text is set exactly as the message carries it.
        tv_name.setText(lookHomePageNotify.getText());
    }

    @Override
    public Spannable getSummarySpannable(Context context, LookHomePageNotify lookHomePageNotify) {
        // Uses the message text unchanged as the summary, the same string the row displays.
        return new SpannableString(lookHomePageNotify.getText());
    }

    @Override
    public boolean isMessageViewType(MessageContent content) {
        // Claims only LookHomePageNotify content.
        return content instanceof LookHomePageNotify;
    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, LookHomePageNotify lookHomePageNotify, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false, so clicks pass through unconsumed.
        return false;
    }
}
