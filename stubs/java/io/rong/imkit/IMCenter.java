// Stand-in for RongCloud IMKit (io.rong.imkit.IMCenter), which no registry here serves: the kit's
// entry to the IM client. Adds the app's MessageInterceptor, IMCenter-level receive listeners and
// the new-message notification on top of RongIMClient.
package io.rong.imkit;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.callkit.RongCallKit;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

public class IMCenter {
    private static final IMCenter INSTANCE = new IMCenter();

    private final List<RongIMClient.OnReceiveMessageWrapperListener> mReceiveListeners = new CopyOnWriteArrayList<>();
    private Context mContext;
    private MessageInterceptor mMessageInterceptor;
    private boolean mInitialized;

    private final RongIMClient.OnReceiveMessageWrapperListener mClientListener =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    MessageInterceptor interceptor = mMessageInterceptor;
                    if (interceptor != null && interceptor.interceptReceivedMessage(message, left, hasPackage, offline)) {
                        return true;
                    }
                    for (RongIMClient.OnReceiveMessageWrapperListener listener : mReceiveListeners) {
                        listener.onReceived(message, left, hasPackage, offline);
                    }
                    RongNotificationManager.getInstance().onReceived(message, isCounted(message.getContent()));
                    return false;
                }
            };

    public static IMCenter getInstance() {
        return INSTANCE;
    }

    /**
     * enablePush is ignored in this stub, unlike IMKit, where it decides whether push is enabled.
     * Here the client is re-initialised and the context replaced on every call, but the call kit,
     * the receive listener and the notification manager are set up only on the first call.
     */
    public static void init(Application application, String appKey, boolean enablePush) {
        RongIMClient.init(application, appKey);
        IMCenter center = INSTANCE;
        center.mContext = application;
        if (!center.mInitialized) {
            center.mInitialized = true;
            RongCallKit.onKitInit(application);
            RongIMClient.addOnReceiveMessageListener(center.mClientListener);
            RongNotificationManager.getInstance().init(application);
        }
    }

    private static boolean isCounted(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag != null && (tag.flag() & MessageTag.ISCOUNTED & ~MessageTag.ISPERSISTED) != 0;
    }

    public Context getContext() {
        return mContext;
    }

    public void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public void setMessageInterceptor(MessageInterceptor interceptor) {
        mMessageInterceptor = interceptor;
    }

    public void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        mReceiveListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        mReceiveListeners.remove(listener);
    }

    public void addConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.addConnectionStatusListener(listener);
    }

    public void removeConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.removeConnectionStatusListener(listener);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        MessageInterceptor interceptor = mMessageInterceptor;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, wrap(callback));
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 final IRongCallback.ISendMediaMessageCallback callback) {
        MessageInterceptor interceptor = mMessageInterceptor;
        if (interceptor != null && interceptor.interceptOnSendMessage(message)) {
            return;
        }
        final IRongCallback.ISendMessageCallback wrapped = wrap(callback);
        RongIMClient.getInstance().sendMediaMessage(message, pushContent, pushData,
                new IRongCallback.ISendMediaMessageCallback() {
                    @Override
                    public void onProgress(Message m, int progress) {
                        if (callback != null) {
                            callback.onProgress(m, progress);
                        }
                    }

                    @Override
                    public void onCanceled(Message m) {
                        if (callback != null) {
                            callback.onCanceled(m);
                        }
                    }

                    @Override
                    public void onAttached(Message m) {
                        wrapped.onAttached(m);
                    }

                    @Override
                    public void onSuccess(Message m) {
                        wrapped.onSuccess(m);
                    }

                    @Override
                    public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                        wrapped.onError(m, errorCode);
                    }
                });
    }

    private IRongCallback.ISendMessageCallback wrap(final IRongCallback.ISendMessageCallback callback) {
        return new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }

            @Override
            public void onSuccess(Message message) {
                MessageInterceptor interceptor = mMessageInterceptor;
                if (interceptor != null) {
                    interceptor.interceptOnSentMessage(message);
                }
                if (callback != null) {
                    callback.onSuccess(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
            }
        };
    }

    public void recallMessage(Message message, String pushContent,
                              RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RongIMClient.getInstance().recallMessage(message, pushContent, callback);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content,
                sentTime, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cleanHistoryMessages(type, targetId, recordTime, cleanRemote, callback);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }
}
