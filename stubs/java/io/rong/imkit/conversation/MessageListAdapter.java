// Stand-in for RongCloud IMKit (io.rong.imkit.conversation.MessageListAdapter), which no registry
// here serves: the message rows of the conversation screen, drawn by the message providers of
// RongConfigCenter.conversationConfig().
package io.rong.imkit.conversation;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;

public class MessageListAdapter extends BaseAdapter<UiMessage> {

    public MessageListAdapter(IViewProviderListener<UiMessage> listener) {
        super(RongConfigCenter.conversationConfig().getMessageListProvider(), listener);
    }
}
