// Stand-in for RongCloud IMKit (io.rong.imkit.config.ConversationListConfig), which no registry here
// serves: the row providers of the conversation list and its tap listener.
package io.rong.imkit.config;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.widget.adapter.ProviderManager;

public class ConversationListConfig {
    private final ProviderManager<BaseUiConversation> mProviderManager = new ProviderManager<>();
    private ConversationListBehaviorListener mBehaviorListener;

    ConversationListConfig() {
        mProviderManager.addProvider(new PrivateConversationProvider());
        mProviderManager.setDefaultProvider(new BaseConversationProvider());
    }

    public ProviderManager<BaseUiConversation> getProviderManager() {
        return mProviderManager;
    }

    public ConversationListBehaviorListener getBehaviorListener() {
        return mBehaviorListener;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        mBehaviorListener = listener;
    }
}
