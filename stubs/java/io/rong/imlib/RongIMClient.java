// Stand-in for RongCloud IMLib (io.rong.imlib.RongIMClient), which no registry here serves: a small
// working IM client. connect() resolves the user from the token at the backend stand-in, sending
// posts to it and a background poll delivers new messages (protocol: ImHttpTransport). Messages and
// conversations live in MessageStore. Every callback and listener runs on the main thread.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.common.RLog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.RecallCommandMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.UnknownMessage;

public class RongIMClient {
    private static final String TAG = "RongIMClient";

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "not connected"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MSG_SEND_FAILED(30003, "send failed");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_NET_UNAVAILABLE(30002),
        UNKNOWN(-1);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS,
        DATABASE_OPEN_ERROR
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public void onDatabaseOpened(DatabaseOpenStatus code) {
        }
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /**
         * Listeners are called in the order they were added.
         *
         * @param left    messages still to come in this batch
         * @param offline the message arrived while this process was not connected
         * @return true: handled, the listeners added later do not get it
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED,
            CONNECTING,
            UNCONNECTED,
            NETWORK_UNAVAILABLE,
            TOKEN_INCORRECT,
            SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    /** Stand-in internal: told when a conversation's stored messages change (targetId null: all). */
    public interface StoreObserver {
        void onChanged(Conversation.ConversationType type, String targetId);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new ConcurrentHashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<ConnectionStatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private final List<StoreObserver> storeObservers = new CopyOnWriteArrayList<>();

    private Context context;
    private volatile String token;
    private String pendingToken;
    private final List<ConnectCallback> pendingCallbacks = new ArrayList<>();
    private volatile String currentUserId;
    private volatile ImHttpTransport transport;
    private volatile MessageStore store;
    private volatile int session;
    private volatile ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    private RongIMClient() {
        register(TextMessage.class);
        register(ImageMessage.class);
        register(HQVoiceMessage.class);
        register(RecallNotificationMessage.class);
        register(RecallCommandMessage.class);
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /**
     * The appKey argument is ignored in this stub and only the server address is logged, unlike
     * RongCloud's init, which uses the app key to identify the app to its servers.
     */
    public static void init(Context context, String appKey) {
        INSTANCE.context = context.getApplicationContext();
        RLog.i(TAG, "init, server " + ImHttpTransport.baseUrl());
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        INSTANCE.register(type);
    }

    private void register(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            RLog.e(TAG, type.getName() + " has no @MessageTag");
            return;
        }
        messageTypes.put(tag.value(), type);
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            registerMessageType(type);
        }
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiveListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiveListeners.remove(listener);
    }

    public static void addConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListeners.add(listener);
    }

    public static void removeConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListeners.remove(listener);
    }

    public void addStoreObserver(StoreObserver observer) {
        storeObservers.add(observer);
    }

    public void removeStoreObserver(StoreObserver observer) {
        storeObservers.remove(observer);
    }

    /** Stand-in internal: asks every open chat screen to redraw (e.g. after user info changed). */
    public void notifyChanged() {
        notifyStore(null, null);
    }

    /**
     * A second call with the token being connected waits for the same result; a call with another
     * token ends the pending one (its callbacks get UNKNOWN).
     */
    public static void connect(final String token, final ConnectCallback callback) {
        final RongIMClient client = INSTANCE;
        final int mySession;
        final ImHttpTransport transport;
        synchronized (client) {
            if (client.context == null) {
                RLog.e(TAG, "connect before init");
                client.post(() -> {
                    if (callback != null) {
                        callback.onError(ConnectionErrorCode.UNKNOWN);
                    }
                });
                return;
            }
            if (token != null && token.equals(client.token) && client.currentUserId != null) {
                final String userId = client.currentUserId;
                client.post(() -> {
                    if (callback != null) {
                        callback.onSuccess(userId);
                    }
                });
                return;
            }
            if (token != null && token.equals(client.pendingToken)) {
                client.pendingCallbacks.add(callback);
                return;
            }
            client.disconnect();
            client.pendingToken = token;
            client.pendingCallbacks.add(callback);
            mySession = client.session;
            transport = new ImHttpTransport(token);
        }
        client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        client.executor.execute(() -> {
            try {
                final String userId = transport.connect();
                client.post(() -> {
                    List<ConnectCallback> callbacks;
                    synchronized (client) {
                        if (mySession != client.session) {
                            return;
                        }
                        callbacks = client.takePendingCallbacks();
                        client.token = token;
                        client.currentUserId = userId;
                        client.transport = transport;
                        client.store = new MessageStore(client.context, userId);
                    }
                    client.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                    for (ConnectCallback connectCallback : callbacks) {
                        connectCallback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                        connectCallback.onSuccess(userId);
                    }
                    client.startPolling(mySession, transport, client.store);
                });
            } catch (IOException e) {
                RLog.e(TAG, "connect failed", e);
                final boolean refused = e instanceof ImHttpTransport.AuthException;
                client.post(() -> {
                    List<ConnectCallback> callbacks;
                    synchronized (client) {
                        if (mySession != client.session) {
                            return;
                        }
                        callbacks = client.takePendingCallbacks();
                    }
                    client.setStatus(refused ? ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
                            : ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                    for (ConnectCallback connectCallback : callbacks) {
                        connectCallback.onError(refused ? ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT
                                : ConnectionErrorCode.RC_NET_UNAVAILABLE);
                    }
                });
            }
        });
    }

    private List<ConnectCallback> takePendingCallbacks() {
        List<ConnectCallback> callbacks = new ArrayList<>();
        for (ConnectCallback callback : pendingCallbacks) {
            if (callback != null) {
                callbacks.add(callback);
            }
        }
        pendingCallbacks.clear();
        pendingToken = null;
        return callbacks;
    }

    /** Stops receiving; the messages of this process stay readable. */
    public synchronized void disconnect() {
        final List<ConnectCallback> pending = takePendingCallbacks();
        post(() -> {
            for (ConnectCallback callback : pending) {
                callback.onError(ConnectionErrorCode.UNKNOWN);
            }
        });
        session++;
        transport = null;
        token = null;
        if (currentUserId != null) {
            setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
        }
    }

    /** Signs out: stops receiving and forgets the user and its messages. */
    public void logout() {
        disconnect();
        currentUserId = null;
        store = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
        notifyStore(null, null);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public Context getContext() {
        return context;
    }

    // ---- sending ----

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        // pushContent and pushData are ignored here, unlike RongCloud, where they set the remote
        // push notification that an offline recipient gets.
        send(message, callback, null);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        send(message, callback, callback);
    }

    private void send(final Message message, final IRongCallback.ISendMessageCallback callback,
                      final IRongCallback.ISendMediaMessageCallback mediaCallback) {
        final MessageStore store = this.store;
        final ImHttpTransport transport = this.transport;
        long now = System.currentTimeMillis();
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(now);
        message.setReceivedTime(now);
        message.setReceivedStatus(new Message.ReceivedStatus(Message.ReceivedStatus.READ));
        message.setUId(UUID.randomUUID().toString());
        if (store != null && MessageStore.isPersisted(message.getContent())) {
            store.add(message);
            notifyStore(message.getConversationType(), message.getTargetId());
        }
        post(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
        });
        if (transport == null || store == null || message.getContent() == null) {
            fail(message, callback, transport == null || store == null
                    ? ErrorCode.RC_NET_CHANNEL_INVALID : ErrorCode.PARAMETER_ERROR);
            return;
        }
        executor.execute(() -> {
            try {
                MessageContent content = message.getContent();
                if (content instanceof MediaMessageContent) {
                    MediaMessageContent media = (MediaMessageContent) content;
                    Uri local = media.getLocalPath();
                    if (media.getMediaUrl() == null && local != null) {
                        File file = new File(local.getPath() == null ? local.toString() : local.getPath());
                        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        media.setMediaUrl(Uri.parse(transport.upload(file, mime)));
                    }
                    if (mediaCallback != null) {
                        // Progress is reported only once, at 100 after the upload has finished,
                        // unlike RongCloud, where onProgress reports the upload's percentage as it
                        // goes.
                        post(() -> mediaCallback.onProgress(message, 100));
                    }
                }
                byte[] data = content.encode();
                JSONObject result = transport.send(message.getUId(), message.getConversationType().getValue(),
                        message.getTargetId(), message.getObjectName(),
                        data == null ? "" : new String(data, StandardCharsets.UTF_8),
                        MessageStore.flagOf(content));
                final long sentTime = result.optLong("sentTime", message.getSentTime());
                post(() -> {
                    message.setSentTime(sentTime);
                    message.setSentStatus(Message.SentStatus.SENT);
                    notifyStore(message.getConversationType(), message.getTargetId());
                    if (callback != null) {
                        callback.onSuccess(message);
                    }
                });
            } catch (IOException e) {
                RLog.e(TAG, "send failed", e);
                fail(message, callback, ErrorCode.RC_NET_UNAVAILABLE);
            }
        });
    }

    private void fail(final Message message, final IRongCallback.ISendMessageCallback callback, final ErrorCode code) {
        post(() -> {
            message.setSentStatus(Message.SentStatus.FAILED);
            notifyStore(message.getConversationType(), message.getTargetId());
            if (callback != null) {
                callback.onError(message, code);
            }
        });
    }

    /** Replaces a sent message with a RecallNotificationMessage here and at the other side. */
    public void recallMessage(final Message message, String pushContent,
                              final ResultCallback<RecallNotificationMessage> callback) {
        if (message == null || message.getUId() == null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(ErrorCode.PARAMETER_ERROR);
                }
            });
            return;
        }
        Message command = Message.obtain(message.getTargetId(), message.getConversationType(),
                new RecallCommandMessage(message.getUId(), message.getSentTime()));
        sendMessage(command, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message m) {
            }

            @Override
            public void onSuccess(Message m) {
                RecallNotificationMessage notification = applyRecall(message.getUId(), currentUserId, m.getSentTime());
                if (callback != null) {
                    callback.onSuccess(notification);
                }
            }

            @Override
            public void onError(Message m, ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    private RecallNotificationMessage applyRecall(String uid, String operatorId, long recallTime) {
        MessageStore store = this.store;
        Message original = store == null ? null : store.findByUid(uid);
        if (original == null) {
            return null;
        }
        RecallNotificationMessage notification = new RecallNotificationMessage(operatorId, recallTime,
                original.getObjectName());
        original.setContent(notification);
        notifyStore(original.getConversationType(), original.getTargetId());
        return notification;
    }

    // ---- local inserts ----

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setReceivedStatus(receivedStatus == null
                ? new Message.ReceivedStatus(Message.ReceivedStatus.UNREAD) : receivedStatus);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        message.setSentTime(sentTime);
        message.setReceivedTime(System.currentTimeMillis());
        insert(message, callback);
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setReceivedStatus(new Message.ReceivedStatus(Message.ReceivedStatus.READ));
        message.setSentStatus(sentStatus);
        message.setSentTime(sentTime);
        message.setReceivedTime(sentTime);
        insert(message, callback);
    }

    private void insert(final Message message, final ResultCallback<Message> callback) {
        final MessageStore store = this.store;
        if (store == null) {
            post(() -> {
                if (callback != null) {
                    callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
            return;
        }
        store.add(message);
        notifyStore(message.getConversationType(), message.getTargetId());
        post(() -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    // ---- queries ----

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        MessageStore store = this.store;
        deliver(callback, store == null ? new ArrayList<Conversation>() : store.conversations(types));
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        MessageStore store = this.store;
        deliver(callback, store == null ? null : store.conversation(type, targetId));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        MessageStore store = this.store;
        deliver(callback, store == null ? 0 : store.conversation(type, targetId).getUnreadMessageCount());
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        MessageStore store = this.store;
        deliver(callback, store == null ? 0 : store.totalUnread());
    }

    /** Newest first, older than oldestMessageId (-1: from the newest). */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        MessageStore store = this.store;
        deliver(callback, store == null ? Collections.<Message>emptyList()
                : store.history(type, targetId, oldestMessageId, count));
    }

    /** Newest first: messages userId sent in the conversation at or before beginTime (0: any time). */
    public void searchMessagesByUser(Conversation.ConversationType type, String targetId, String userId, int count,
                                     long beginTime, ResultCallback<List<Message>> callback) {
        MessageStore store = this.store;
        deliver(callback, store == null ? Collections.<Message>emptyList()
                : store.byUser(type, targetId, userId, count, beginTime));
    }

    public void getMessage(int messageId, ResultCallback<Message> callback) {
        MessageStore store = this.store;
        deliver(callback, store == null ? null : store.findById(messageId));
    }

    // ---- changes ----

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        MessageStore store = this.store;
        if (store != null) {
            store.markRead(type, targetId);
            notifyStore(type, targetId);
        }
        deliver(callback, store != null);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = this.store;
        if (store != null) {
            store.remove(type, targetId);
            notifyStore(type, targetId);
        }
        deliver(callback, store != null);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        MessageStore store = this.store;
        if (store != null) {
            store.setTop(type, targetId, isTop);
            notifyStore(type, targetId);
        }
        deliver(callback, store != null);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        MessageStore store = this.store;
        if (store != null) {
            store.clear(type, targetId, 0);
            notifyStore(type, targetId);
        }
        deliver(callback, store != null);
    }

    /**
     * Hides the history up to recordTime (0: all) on this device. The protocol has no server-side
     * delete, so with cleanRemote the server copy stays; the hidden mark keeps it from coming back.
     */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, final OperationCallback callback) {
        MessageStore store = this.store;
        if (store != null) {
            store.clear(type, targetId, recordTime);
            notifyStore(type, targetId);
        }
        final boolean ok = store != null;
        post(() -> {
            if (callback == null) {
                return;
            }
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID);
            }
        });
    }

    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                           OperationCallback callback) {
        cleanHistoryMessages(type, targetId, recordTime, true, callback);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        MessageStore store = this.store;
        if (store != null) {
            for (Message message : store.delete(messageIds)) {
                notifyStore(message.getConversationType(), message.getTargetId());
            }
        }
        deliver(callback, store != null);
    }

    // ---- receiving ----

    private void startPolling(final int mySession, final ImHttpTransport transport, final MessageStore store) {
        final long deliveredSeq = store.lastSeq();
        Thread thread = new Thread(() -> {
            long since = 0;
            boolean catchUp = true;
            while (mySession == session) {
                try {
                    JSONArray messages = transport.poll(since, catchUp ? 0 : 20);
                    final List<JSONObject> batch = new ArrayList<>();
                    for (int i = 0; i < messages.length(); i++) {
                        JSONObject item = messages.getJSONObject(i);
                        since = Math.max(since, item.optLong("seq"));
                        batch.add(item);
                    }
                    final boolean offline = catchUp;
                    post(() -> {
                        if (mySession != session) {
                            return;
                        }
                        if (status != ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                        }
                        handleBatch(store, batch, deliveredSeq, offline);
                    });
                    catchUp = false;
                    if (batch.isEmpty()) {
                        Thread.sleep(1000);
                    }
                } catch (InterruptedException e) {
                    return;
                } catch (ImHttpTransport.AuthException e) {
                    RLog.e(TAG, "poll refused", e);
                    post(() -> {
                        if (mySession == session) {
                            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
                        }
                    });
                    return;
                } catch (Exception e) {
                    RLog.w(TAG, "poll failed: " + e);
                    post(() -> {
                        if (mySession == session) {
                            setStatus(ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
                        }
                    });
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException interrupted) {
                        return;
                    }
                }
            }
        }, "rc-im-poll");
        thread.setDaemon(true);
        thread.start();
    }

    /** Messages up to deliveredSeq were handled by an earlier process: they are only restored. */
    private void handleBatch(MessageStore store, List<JSONObject> batch, long deliveredSeq, boolean offline) {
        List<Message> fresh = new ArrayList<>();
        for (JSONObject item : batch) {
            Message message = toMessage(item);
            if (message == null) {
                continue;
            }
            long seq = item.optLong("seq");
            MessageContent content = message.getContent();
            if (content instanceof RecallCommandMessage) {
                applyRecall(((RecallCommandMessage) content).getMessageUId(), message.getSenderUserId(),
                        message.getSentTime());
                continue;
            }
            if (store.findByUid(message.getUId()) != null) {
                continue;
            }
            if (MessageStore.isPersisted(content)) {
                store.add(message);
                notifyStore(message.getConversationType(), message.getTargetId());
            }
            if (seq > deliveredSeq && message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                fresh.add(message);
            }
        }
        long maxSeq = 0;
        for (JSONObject item : batch) {
            maxSeq = Math.max(maxSeq, item.optLong("seq"));
        }
        store.setLastSeq(maxSeq);
        for (int i = 0; i < fresh.size(); i++) {
            for (OnReceiveMessageWrapperListener listener : receiveListeners) {
                try {
                    // hasPackage is always false in this stub, unlike RongCloud, where it tells
                    // whether more offline message packages are still waiting on the server.
                    if (listener.onReceived(fresh.get(i), fresh.size() - 1 - i, false, offline)) {
                        break;
                    }
                } catch (RuntimeException e) {
                    RLog.e(TAG, "receive listener failed", e);
                }
            }
        }
    }

    private Message toMessage(JSONObject item) {
        String me = currentUserId;
        String objectName = item.optString("objectName");
        String sender = item.optString("senderUserId");
        String target = item.optString("targetId");
        Conversation.ConversationType type = Conversation.ConversationType.setValue(item.optInt("conversationType", 1));
        byte[] data = item.optString("content").getBytes(StandardCharsets.UTF_8);
        MessageContent content;
        Class<? extends MessageContent> cls = messageTypes.get(objectName);
        try {
            content = cls == null ? new UnknownMessage(data) : cls.getConstructor(byte[].class).newInstance((Object) data);
        } catch (Exception e) {
            RLog.e(TAG, "cannot decode " + objectName, e);
            return null;
        }
        boolean outgoing = sender.equals(me);
        Message message = Message.obtain(
                type == Conversation.ConversationType.PRIVATE && !outgoing ? sender : target, type, content);
        message.setObjectName(objectName);
        message.setUId(item.optString("uid", null));
        message.setSenderUserId(sender);
        message.setSentTime(item.optLong("sentTime"));
        message.setReceivedTime(outgoing ? message.getSentTime() : System.currentTimeMillis());
        message.setMessageDirection(outgoing ? Message.MessageDirection.SEND : Message.MessageDirection.RECEIVE);
        message.setSentStatus(outgoing ? Message.SentStatus.SENT : Message.SentStatus.RECEIVED);
        message.setReceivedStatus(new Message.ReceivedStatus(
                outgoing ? Message.ReceivedStatus.READ : Message.ReceivedStatus.UNREAD));
        return message;
    }

    // ---- helpers ----

    private void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        post(() -> {
            for (ConnectionStatusListener listener : statusListeners) {
                listener.onChanged(newStatus);
            }
        });
    }

    private void notifyStore(final Conversation.ConversationType type, final String targetId) {
        post(() -> {
            for (StoreObserver observer : storeObservers) {
                observer.onChanged(type, targetId);
            }
        });
    }

    private <T> void deliver(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
