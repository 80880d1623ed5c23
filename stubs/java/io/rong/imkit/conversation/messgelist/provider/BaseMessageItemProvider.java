// Stand-in for RongCloud IMKit
// (io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider), which no registry here
// serves: draws the frame of a message row (time, portrait, side, bubble, sending state) from
// mConfig and puts the subclass's content view inside it.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    private static final long TIME_GAP = 3 * 60 * 1000L;

    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    /** The row frame, holding the content holder made by the subclass. */
    private static final class FrameHolder extends ViewHolder {
        final ViewHolder content;

        FrameHolder(Context context, View itemView, ViewHolder content) {
            super(context, itemView);
            this.content = content;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View frame = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_message, parent, false);
        ViewHolder content = onCreateMessageContentViewHolder(parent, viewType);
        FrameLayout container = frame.findViewById(R.id.rc_content);
        container.addView(content.itemView);
        return new FrameHolder(parent.getContext(), frame, content);
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item != null && item.getMessage() != null && isMessageViewType(item.getMessage().getContent());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, final UiMessage uiMessage, final int position,
                               final List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        final ViewHolder content = holder instanceof FrameHolder ? ((FrameHolder) holder).content : holder;
        final T data = (T) uiMessage.getMessage().getContent();
        if (holder instanceof FrameHolder) {
            bindFrame(holder, content, data, uiMessage, position, list, listener);
        }
        bindMessageContentViewHolder(content, holder, data, uiMessage, position, list, listener);
    }

    private void bindFrame(final ViewHolder holder, final ViewHolder content, final T data, final UiMessage uiMessage,
                           final int position, final List<UiMessage> list,
                           final IViewProviderListener<UiMessage> listener) {
        final Context context = holder.getContext();
        final Message message = uiMessage.getMessage();
        boolean send = message.getMessageDirection() == Message.MessageDirection.SEND;

        TextView time = holder.getView(R.id.rc_time);
        long previous = position > 0 && position - 1 < list.size() ? list.get(position - 1).getSentTime() : 0;
        if (message.getSentTime() - previous > TIME_GAP) {
            time.setVisibility(View.VISIBLE);
            time.setText(DateUtils.isToday(message.getSentTime())
                    ? DateFormat.format("HH:mm", message.getSentTime())
                    : DateFormat.format("yyyy-MM-dd HH:mm", message.getSentTime()));
        } else {
            time.setVisibility(View.GONE);
        }

        LinearLayout row = holder.getView(R.id.rc_layout);
        row.setGravity(mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : send ? Gravity.END : Gravity.START);
        ImageView left = holder.getView(R.id.rc_left_portrait);
        ImageView right = holder.getView(R.id.rc_right_portrait);
        boolean portrait = mConfig.showPortrait && !mConfig.centerInHorizontal;
        left.setVisibility(portrait && !send ? View.VISIBLE : View.GONE);
        right.setVisibility(portrait && send ? View.VISIBLE : View.GONE);
        if (portrait) {
            final ImageView view = send ? right : left;
            view.setImageResource(R.drawable.rc_default_portrait);
            final UserInfo user = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            Uri uri = user == null ? null : user.getPortraitUri();
            if (uri != null) {
                RongConfigCenter.featureConfig().getKitImageEngine()
                        .loadConversationPortrait(context, uri.toString(), view, message);
            }
            view.setOnClickListener(v -> {
                ConversationClickListener click = RongConfigCenter.conversationConfig().getConversationClickListener();
                if (click != null) {
                    click.onUserPortraitClick(context, message.getConversationType(), user, message.getSenderUserId());
                }
            });
        }

        View bubble = holder.getView(R.id.rc_content);
        if (mConfig.showContentBubble && showBubble()) {
            bubble.setBackgroundResource(send ? R.drawable.rc_bubble_right : R.drawable.rc_bubble_left);
        } else {
            bubble.setBackground(null);
        }
        bubble.setOnClickListener(v -> {
            if (onItemClick(content, data, uiMessage, position, list, listener)) {
                return;
            }
            ConversationClickListener click = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (click != null && click.onMessageClick(context, v, message)) {
                return;
            }
            if (listener != null) {
                listener.onViewClick(0, uiMessage);
            }
        });
        bubble.setOnLongClickListener(v -> {
            ConversationClickListener click = RongConfigCenter.conversationConfig().getConversationClickListener();
            if (click != null && click.onMessageLongClick(context, v, message)) {
                return true;
            }
            return listener != null && listener.onViewLongClick(0, uiMessage);
        });

        Message.SentStatus status = message.getSentStatus();
        holder.setVisible(R.id.rc_progress, send && mConfig.showProgress && status == Message.SentStatus.SENDING);
        holder.setVisible(R.id.rc_warning, send && status == Message.SentStatus.FAILED);
        holder.setVisible(R.id.rc_read_receipt, send && mConfig.showReadState && status == Message.SentStatus.READ);
    }

    protected boolean showBubble() {
        return true;
    }

    @Override
    public abstract boolean isMessageViewType(MessageContent messageContent);

    @Override
    public abstract android.text.Spannable getSummarySpannable(Context context, T t);

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t,
                                                         UiMessage uiMessage, int position, List<UiMessage> list,
                                                         IViewProviderListener<UiMessage> listener);

    /** true: the tap is handled here and goes no further. */
    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position,
                                           List<UiMessage> list, IViewProviderListener<UiMessage> listener);
}
