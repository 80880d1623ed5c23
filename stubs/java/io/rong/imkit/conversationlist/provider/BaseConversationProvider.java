// Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.provider.BaseConversationProvider),
// which no registry here serves: draws a conversation list row (portrait, name, summary of the
// latest message, time, unread badge) in layout rc_conversation_list_item. A tap or long tap goes
// to the list's listener.
package io.rong.imkit.conversationlist.provider;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class BaseConversationProvider implements IViewProvider<BaseUiConversation> {

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return true;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_conversation_list_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, final BaseUiConversation uiConversation, int position,
                               List<BaseUiConversation> list, final IViewProviderListener<BaseUiConversation> listener) {
        Context context = holder.getContext();
        Conversation conversation = uiConversation.mCore;
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        holder.setText(R.id.rc_conversation_title,
                user != null && user.getName() != null ? user.getName() : conversation.getTargetId());

        ImageView portrait = holder.getView(R.id.rc_conversation_portrait);
        if (portrait != null) {
            portrait.setImageResource(R.drawable.rc_default_portrait);
            Uri uri = user == null ? null : user.getPortraitUri();
            if (uri != null) {
                RongConfigCenter.featureConfig().getKitImageEngine()
                        .loadConversationListPortrait(context, uri.toString(), portrait, conversation);
            }
        }

        holder.setText(R.id.rc_conversation_content,
                RongConfigCenter.conversationConfig().getMessageSummary(context, conversation.getLatestMessage()));
        long time = conversation.getSentTime();
        holder.setText(R.id.rc_conversation_date, time <= 0 ? "" : DateUtils.isToday(time)
                ? DateFormat.format("HH:mm", time) : DateFormat.format("MM-dd", time));

        int unread = conversation.getUnreadMessageCount();
        holder.setVisible(R.id.rc_conversation_unread, unread > 0);
        holder.setText(R.id.rc_conversation_unread_count, unread > 99 ? "99+" : String.valueOf(unread));
        holder.setVisible(R.id.rc_conversation_read_receipt, false);

        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(0, uiConversation);
            }
        });
        holder.itemView.setOnLongClickListener(v -> listener != null && listener.onViewLongClick(0, uiConversation));
    }
}
