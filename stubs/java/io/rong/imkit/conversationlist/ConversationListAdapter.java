// Stand-in for RongCloud IMKit (io.rong.imkit.conversationlist.ConversationListAdapter), which no
// registry here serves: the rows of the conversation list, drawn by the providers of
// RongConfigCenter.conversationListConfig().
package io.rong.imkit.conversationlist;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.BaseAdapter;
import io.rong.imkit.widget.adapter.IViewProviderListener;

public class ConversationListAdapter extends BaseAdapter<BaseUiConversation> {

    public ConversationListAdapter(IViewProviderListener<BaseUiConversation> listener) {
        super(RongConfigCenter.conversationListConfig().getProviderManager(), listener);
    }
}
