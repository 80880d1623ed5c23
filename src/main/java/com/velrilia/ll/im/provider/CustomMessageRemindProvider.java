/*
 * Renders a RemindMessage as a centered line of text with no bubble, taken straight from the
 * message, and uses the same text as its summary. The constructor turns off avatar, read state,
 * bubble, progress and sender name. The view holder binds a single TextView, and no taps are
 * handled.
 */
package com.velrilia.ll.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrilia.ll.im.RemindMessage;

import io.rong.callkit.R;
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CustomMessageRemindProvider extends BaseMessageItemProvider<RemindMessage> {

    public CustomMessageRemindProvider() {
        // These flags make the row a plain centered notice that holds nothing but the reminder
        // text.
        MessageItemProviderConfig mConfig = this.mConfig;

        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showReadState = false;
        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
    }

    @Override
    public ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conv_renind_layout, parent, false);
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void bindMessageContentViewHolder(ViewHolder viewHolder,
                                                ViewHolder viewHolder1,
                                                RemindMessage content,
                                                UiMessage message,
                                                int i,
                                                List<UiMessage> list,
                                                IViewProviderListener<UiMessage> iViewProviderListener) {

        TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);

        // The whole row is this one text, copied as returned by getText, with no pronoun choice or
        // formatting applied.
        tvName.setText(content.getText());

    }

    @Override
    public Spannable getSummarySpannable(Context context, RemindMessage message) {
        // The summary reuses the row text unchanged, so the preview shows the same words as the
        // row.
        return new SpannableString(message.getText());
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        // Routes only RemindMessage contents to this provider.
        return messageContent instanceof RemindMessage;

    }

    @Override
    public boolean onItemClick(ViewHolder viewHolder, RemindMessage content, UiMessage message, int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        // Returns false; the row defines no tap behavior.
        return false;
    }

}
