// Stand-in for RongCloud IMKit (io.rong.imkit.MessageInterceptor), which no registry here serves:
// the app's hook on messages passing through IMCenter.
package io.rong.imkit;

import io.rong.imlib.model.Message;

public interface MessageInterceptor {
    /** true: the message is not received by IMCenter's listeners and not notified. */
    boolean interceptReceivedMessage(Message message, int left, boolean hasPackage, boolean offline);

    /** true: the message is not sent; the send callback gets no call. */
    boolean interceptOnSendMessage(Message message);

    boolean interceptOnSentMessage(Message message);
}
