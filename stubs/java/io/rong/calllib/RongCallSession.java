// Stand-in for RongCloud CallLib (io.rong.calllib.RongCallSession), which no registry here serves:
// one call (who, what media, when it started, was answered and ended).
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

public class RongCallSession {
    private final String callId;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final RongCallCommon.CallMediaType mediaType;
    private final String callerUserId;
    private final String selfUserId;
    private final String extra;
    private final long startTime;
    private long activeTime;
    private long endTime;

    RongCallSession(String callId, Conversation.ConversationType conversationType, String targetId,
                    RongCallCommon.CallMediaType mediaType, String callerUserId, String selfUserId, String extra) {
        this.callId = callId;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.mediaType = mediaType;
        this.callerUserId = callerUserId;
        this.selfUserId = selfUserId;
        this.extra = extra;
        this.startTime = System.currentTimeMillis();
    }

    public String getCallId() {
        return callId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    /** The other user of a one-to-one call. */
    public String getTargetId() {
        return targetId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public String getInviterUserId() {
        return callerUserId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public String getExtra() {
        return extra;
    }

    public long getStartTime() {
        return startTime;
    }

    /** When the call was answered; 0 if it never was. */
    public long getActiveTime() {
        return activeTime;
    }

    void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public long getEndTime() {
        return endTime;
    }

    void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
