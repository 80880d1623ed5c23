// Stand-in for RongCloud IMKit (io.rong.imkit.config.ConversationListBehaviorListener), which no
// registry here serves: taps on conversation list rows, offered to the app first; true = handled
// (otherwise a tap opens the conversation through RouteUtils).
package io.rong.imkit.config;

import android.content.Context;
import android.view.View;

import io.rong.imkit.conversationlist.model.BaseUiConversation;

public interface ConversationListBehaviorListener {
    boolean onConversationClick(Context context, View view, BaseUiConversation conversation);

    boolean onConversationLongClick(Context context, View view, BaseUiConversation conversation);
}
