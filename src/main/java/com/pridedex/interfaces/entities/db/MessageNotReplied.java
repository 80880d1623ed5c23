/*
 * A LitePal model of five fields: two String ids, the int codes source and messageInteraction, and
 * a long time. It has a full constructor and get/set pairs, and LitePalSupport provides save and
 * delete.
 */
package com.pridedex.interfaces.entities.db;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

public class MessageNotReplied extends LitePalSupport implements Serializable {
    private String userId;
    private String targetId;
    private int source;
    private int messageInteraction;
    private long time;

    public MessageNotReplied() {
    }

    /**
     * Both id Strings sit side by side, and so do both int codes. Swapping either pair compiles
     * silently and stores each value under the other column.
     */
    public MessageNotReplied(String userId, String targetId, int source, int messageInteraction, long time) {
        this.userId = userId;
        this.targetId = targetId;
        this.source = source;
        this.messageInteraction = messageInteraction;
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getMessageInteraction() {
        return messageInteraction;
    }

    public void setMessageInteraction(int messageInteraction) {
        this.messageInteraction = messageInteraction;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
