// Stand-in for RongCloud IMKit (io.rong.imkit.feature.quickreply.IQuickReplyProvider), which no
// registry here serves: the phrases offered by the quick-reply button of the conversation screen.
package io.rong.imkit.feature.quickreply;

import java.util.List;

import io.rong.imlib.model.Conversation;

public interface IQuickReplyProvider {
    List<String> getPhraseList(Conversation.ConversationType conversationType);
}
