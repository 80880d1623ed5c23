// Stand-in for RongCloud IMLib (io.rong.imlib.model.Conversation), which no registry here serves:
// one row of the conversation list, built by the in-memory store from the latest message of a
// conversation.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        NONE(0),
        PRIVATE(1),
        GROUP(3),
        SYSTEM(6);

        private final int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getName() {
            return name().toLowerCase();
        }

        /**
         * Only four conversation types exist here, while the library also defines others such as
         * DISCUSSION (2) and CHATROOM (4), so a code that the library maps to one of those falls
         * through to PRIVATE in this stub.
         */
        public static ConversationType setValue(int code) {
            for (ConversationType type : values()) {
                if (type.value == code) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }

    private ConversationType conversationType;
    private String targetId;
    private boolean isTop;
    private int unreadMessageCount;
    private Message message;
    private String draft;

    public Conversation(ConversationType conversationType, String targetId) {
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    /** The latest message of the conversation. */
    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public MessageContent getLatestMessage() {
        return message == null ? null : message.getContent();
    }

    public int getLatestMessageId() {
        return message == null ? -1 : message.getMessageId();
    }

    public String getObjectName() {
        return message == null ? null : message.getObjectName();
    }

    public String getSenderUserId() {
        return message == null ? null : message.getSenderUserId();
    }

    public Message.SentStatus getSentStatus() {
        return message == null ? null : message.getSentStatus();
    }

    public Message.ReceivedStatus getReceivedStatus() {
        return message == null ? new Message.ReceivedStatus(Message.ReceivedStatus.READ) : message.getReceivedStatus();
    }

    public long getSentTime() {
        return message == null ? 0 : message.getSentTime();
    }

    public long getReceivedTime() {
        return message == null ? 0 : message.getReceivedTime();
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }
}
