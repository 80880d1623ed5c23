// Stand-in for RongCloud IMKit
// (io.rong.imkit.conversation.messgelist.provider.RecallNotificationMessageItemProvider), which no
// registry here serves: the centred note left where a message was recalled.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

public class RecallNotificationMessageItemProvider extends BaseMessageItemProvider<RecallNotificationMessage> {

    public RecallNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
        mConfig.showProgress = false;
        mConfig.showSummaryWithName = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_information_notification_message,
                parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder,
                                                RecallNotificationMessage message, UiMessage uiMessage, int position,
                                                List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.rc_msg, getSummarySpannable(holder.getContext(), message));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RecallNotificationMessage message, UiMessage uiMessage,
                                  int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return true;
    }

    @Override
    public boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof RecallNotificationMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, RecallNotificationMessage message) {
        boolean self = message.getOperatorId() != null
                && message.getOperatorId().equals(RongIMClient.getInstance().getCurrentUserId());
        return new SpannableString(context.getString(self ? R.string.rc_recalled_by_self : R.string.rc_recalled_by_other));
    }
}
