// Stand-in for RongCloud IMKit (io.rong.imkit.config.FeatureConfig), which no registry here serves:
// quick replies, the image loader and read receipts. Read receipts are not sent by this stand-in, so
// a sent message never reaches the READ state.
package io.rong.imkit.config;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.feature.quickreply.IQuickReplyProvider;
import io.rong.imlib.model.Conversation;

public class FeatureConfig {
    private IQuickReplyProvider mQuickReplyProvider;
    private GlideKitImageEngine mKitImageEngine = new GlideKitImageEngine();

    public void enableQuickReply(IQuickReplyProvider provider) {
        mQuickReplyProvider = provider;
    }

    public IQuickReplyProvider getQuickReplyProvider() {
        return mQuickReplyProvider;
    }

    public void setKitImageEngine(GlideKitImageEngine engine) {
        mKitImageEngine = engine;
    }

    public GlideKitImageEngine getKitImageEngine() {
        return mKitImageEngine;
    }

    public boolean isReadReceiptConversationType(Conversation.ConversationType type) {
        return type == Conversation.ConversationType.PRIVATE;
    }
}
