// Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.model.BaseUiConversation), which no
// registry here serves: a conversation as one row of the conversation list; mCore is the
// conversation itself.
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imlib.model.Conversation;

public class BaseUiConversation {
    public Conversation mCore;
    protected Context mContext;

    public BaseUiConversation(Context context, Conversation conversation) {
        mContext = context;
        mCore = conversation;
    }
}
