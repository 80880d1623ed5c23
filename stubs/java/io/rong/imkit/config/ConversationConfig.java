// Stand-in for RongCloud IMKit (io.rong.imkit.config.ConversationConfig), which no registry here
// serves: the message providers of the conversation screen and its click listener.
package io.rong.imkit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.RecallNotificationMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.UnknownMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imkit.widget.adapter.ProviderManager;
import io.rong.imlib.model.MessageContent;

public class ConversationConfig {
    private final ProviderManager<UiMessage> mMessageListProvider = new ProviderManager<>();
    private ConversationClickListener mConversationClickListener;

    /**
     * Only text, image, HQ voice and recall providers are registered here, so any other message
     * type falls to the unknown-message default. IMKit's ConversationConfig also registers
     * providers for further types, such as file and location messages.
     */
    ConversationConfig() {
        mMessageListProvider.addProvider(new TextMessageItemProvider());
        mMessageListProvider.addProvider(new ImageMessageItemProvider());
        mMessageListProvider.addProvider(new HQVoiceMessageItemProvider());
        mMessageListProvider.addProvider(new RecallNotificationMessageItemProvider());
        mMessageListProvider.setDefaultProvider(new UnknownMessageItemProvider());
    }

    public void addMessageProvider(IMessageProvider<?> provider) {
        mMessageListProvider.addProvider(provider);
    }

    public void replaceMessageProvider(Class<?> oldProviderClass, IMessageProvider<?> provider) {
        mMessageListProvider.replaceProvider(oldProviderClass, provider);
    }

    public ProviderManager<UiMessage> getMessageListProvider() {
        return mMessageListProvider;
    }

    /** The text the provider of this content gives for conversation lists and notifications. */
    @SuppressWarnings("unchecked")
    public Spannable getMessageSummary(Context context, MessageContent content) {
        if (content == null) {
            return new SpannableString("");
        }
        for (IViewProvider<UiMessage> provider : mMessageListProvider.getProviders()) {
            if (provider instanceof IMessageProvider && ((IMessageProvider<?>) provider).isMessageViewType(content)) {
                Spannable summary = ((IMessageProvider<MessageContent>) provider).getSummarySpannable(context, content);
                return summary == null ? new SpannableString("") : summary;
            }
        }
        return new UnknownMessageItemProvider().getSummarySpannable(context, content);
    }

    public ConversationClickListener getConversationClickListener() {
        return mConversationClickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        mConversationClickListener = listener;
    }
}
