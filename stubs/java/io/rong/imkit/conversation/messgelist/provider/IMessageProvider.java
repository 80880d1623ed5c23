// Stand-in for RongCloud IMKit (io.rong.imkit.conversation.messgelist.provider.IMessageProvider),
// which no registry here serves: draws one kind of message content and gives its summary text.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProvider;
import io.rong.imlib.model.MessageContent;

public interface IMessageProvider<T extends MessageContent> extends IViewProvider<UiMessage> {
    boolean isMessageViewType(MessageContent messageContent);

    Spannable getSummarySpannable(Context context, T t);
}
