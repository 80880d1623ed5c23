// Stand-in for the RongCloud IMLib message database (part of io.rong.imlib), which no registry here
// serves: messages and conversations of the connected user, kept in memory for the process and
// rebuilt from the server's poll on each connect. Only per-conversation marks (read up to, cleared
// up to, removed from the list up to, pinned) and the last delivered seq are kept in
// SharedPreferences, so a restart neither repeats old notices nor revives what the user cleared.
package io.rong.imlib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

final class MessageStore {

    private final SharedPreferences prefs;
    private final Map<String, List<Message>> conversations = new LinkedHashMap<>();
    private final Map<String, Message> byUid = new HashMap<>();
    private final Map<Integer, Message> byId = new HashMap<>();
    /**
     * Ids start at 1 for each store, so a messageId kept from an earlier process names another
     * message or none. The SDK's message ids are database row ids that last across restarts.
     */
    private int nextId = 1;

    MessageStore(Context context, String userId) {
        prefs = context.getSharedPreferences("rc_im_" + userId, Context.MODE_PRIVATE);
    }

    static String key(Conversation.ConversationType type, String targetId) {
        return type.getValue() + "|" + targetId;
    }

    static boolean isPersisted(MessageContent content) {
        return (flagOf(content) & MessageTag.ISPERSISTED) != 0;
    }

    static boolean isCounted(MessageContent content) {
        return (flagOf(content) & MessageTag.ISCOUNTED & ~MessageTag.ISPERSISTED) != 0;
    }

    static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.NONE : tag.flag();
    }

    synchronized long lastSeq() {
        return prefs.getLong("seq", 0);
    }

    synchronized void setLastSeq(long seq) {
        if (seq > lastSeq()) {
            prefs.edit().putLong("seq", seq).apply();
        }
    }

    /** Gives the message a local id and files it under its conversation, ordered by sent time. */
    synchronized Message add(Message message) {
        message.setMessageId(nextId++);
        String key = key(message.getConversationType(), message.getTargetId());
        if (message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && message.getSentTime() <= prefs.getLong("read|" + key, 0)) {
            message.getReceivedStatus().setRead();
        }
        List<Message> list = conversations.get(key);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(key, list);
        }
        int index = list.size();
        while (index > 0 && list.get(index - 1).getSentTime() > message.getSentTime()) {
            index--;
        }
        list.add(index, message);
        byId.put(message.getMessageId(), message);
        if (message.getUId() != null) {
            byUid.put(message.getUId(), message);
        }
        return message;
    }

    synchronized void indexUid(Message message) {
        if (message.getUId() != null) {
            byUid.put(message.getUId(), message);
        }
    }

    synchronized Message findByUid(String uid) {
        return uid == null ? null : byUid.get(uid);
    }

    synchronized Message findById(int messageId) {
        return byId.get(messageId);
    }

    private boolean visible(String key, Message message) {
        return message.getSentTime() > prefs.getLong("clear|" + key, 0)
                && !prefs.getStringSet("deleted", Collections.<String>emptySet()).contains(String.valueOf(message.getUId()));
    }

    private List<Message> visibleMessages(String key) {
        List<Message> result = new ArrayList<>();
        List<Message> list = conversations.get(key);
        if (list != null) {
            for (Message message : list) {
                if (visible(key, message)) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /** Newest first, older than the message oldestMessageId (-1: from the newest). */
    synchronized List<Message> history(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                       int count) {
        List<Message> list = visibleMessages(key(type, targetId));
        Message oldest = oldestMessageId > 0 ? byId.get(oldestMessageId) : null;
        List<Message> result = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
            Message message = list.get(i);
            if (oldest != null && (message.getSentTime() > oldest.getSentTime() || message == oldest
                    || (message.getSentTime() == oldest.getSentTime() && message.getMessageId() > oldest.getMessageId()))) {
                continue;
            }
            result.add(message);
        }
        return result;
    }

    /** Newest first: messages sent by userId at or before beginTime (0: any time). */
    synchronized List<Message> byUser(Conversation.ConversationType type, String targetId, String userId, int count,
                                      long beginTime) {
        List<Message> list = visibleMessages(key(type, targetId));
        List<Message> result = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
            Message message = list.get(i);
            if (userId != null && userId.equals(message.getSenderUserId())
                    && (beginTime <= 0 || message.getSentTime() <= beginTime)) {
                result.add(message);
            }
        }
        return result;
    }

    synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        List<Message> list = visibleMessages(key);
        Conversation conversation = new Conversation(type, targetId);
        conversation.setTop(prefs.getBoolean("top|" + key, false));
        if (!list.isEmpty()) {
            conversation.setMessage(list.get(list.size() - 1));
        }
        int unread = 0;
        for (Message message : list) {
            if (isUnread(message)) {
                unread++;
            }
        }
        conversation.setUnreadMessageCount(unread);
        return conversation;
    }

    private static boolean isUnread(Message message) {
        return message.getMessageDirection() == Message.MessageDirection.RECEIVE
                && !message.getReceivedStatus().isRead() && isCounted(message.getContent());
    }

    /** Pinned first, then by latest message, newest first. */
    synchronized List<Conversation> conversations(Conversation.ConversationType... types) {
        Set<Conversation.ConversationType> wanted = types == null || types.length == 0
                ? null : new HashSet<>(Arrays.asList(types));
        List<Conversation> result = new ArrayList<>();
        for (Map.Entry<String, List<Message>> entry : conversations.entrySet()) {
            List<Message> list = entry.getValue();
            if (list.isEmpty()) {
                continue;
            }
            Message first = list.get(0);
            if (wanted != null && !wanted.contains(first.getConversationType())) {
                continue;
            }
            Conversation conversation = conversation(first.getConversationType(), first.getTargetId());
            long removedAt = prefs.getLong("hidden|" + entry.getKey(), 0);
            if (conversation.getMessage() == null
                    || (conversation.getSentTime() <= removedAt && !conversation.isTop())) {
                continue;
            }
            result.add(conversation);
        }
        Collections.sort(result, (a, b) -> {
            if (a.isTop() != b.isTop()) {
                return a.isTop() ? -1 : 1;
            }
            return Long.compare(b.getSentTime(), a.getSentTime());
        });
        return result;
    }

    synchronized int totalUnread() {
        int total = 0;
        for (Conversation conversation : conversations()) {
            total += conversation.getUnreadMessageCount();
        }
        return total;
    }

    synchronized void markRead(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        long latest = prefs.getLong("read|" + key, 0);
        List<Message> list = conversations.get(key);
        if (list != null) {
            for (Message message : list) {
                message.getReceivedStatus().setRead();
                latest = Math.max(latest, message.getSentTime());
            }
        }
        prefs.edit().putLong("read|" + key, latest).apply();
    }

    private long latestSentTime(String key) {
        List<Message> list = conversations.get(key);
        return list == null || list.isEmpty() ? 0 : list.get(list.size() - 1).getSentTime();
    }

    /** Drops the conversation from the list until a newer message arrives; history stays. */
    synchronized void remove(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        markRead(type, targetId);
        prefs.edit().putLong("hidden|" + key, latestSentTime(key)).remove("top|" + key).apply();
    }

    /** Hides the history up to recordTime (0: all of it). */
    synchronized void clear(Conversation.ConversationType type, String targetId, long recordTime) {
        String key = key(type, targetId);
        markRead(type, targetId);
        long before = recordTime > 0 ? recordTime : latestSentTime(key);
        prefs.edit().putLong("clear|" + key, Math.max(before, prefs.getLong("clear|" + key, 0))).apply();
    }

    /** Returns the conversations the deleted messages belonged to. */
    synchronized List<Message> delete(int[] messageIds) {
        Set<String> deleted = new HashSet<>(prefs.getStringSet("deleted", Collections.<String>emptySet()));
        List<Message> removed = new ArrayList<>();
        for (int id : messageIds) {
            Message message = byId.remove(id);
            if (message == null) {
                continue;
            }
            List<Message> list = conversations.get(key(message.getConversationType(), message.getTargetId()));
            if (list != null) {
                list.remove(message);
            }
            if (message.getUId() != null) {
                byUid.remove(message.getUId());
                deleted.add(message.getUId());
            }
            removed.add(message);
        }
        prefs.edit().putStringSet("deleted", deleted).apply();
        return removed;
    }

    synchronized void setTop(Conversation.ConversationType type, String targetId, boolean isTop) {
        prefs.edit().putBoolean("top|" + key(type, targetId), isTop).apply();
    }
}
