// Stand-in for RongCloud IMKit (io.rong.imkit.config.ConversationClickListener), which no registry
// here serves: taps in the conversation screen, offered to the app first; true = handled.
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public interface ConversationClickListener {
    boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user,
                                String targetId);

    boolean onMessageClick(Context context, View view, Message message);

    boolean onMessageLongClick(Context context, View view, Message message);
}
