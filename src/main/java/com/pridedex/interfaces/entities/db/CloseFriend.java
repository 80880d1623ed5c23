/*
 * Stores one record as a LitePal model. Four String fields, a long time and an int status become
 * table columns, and LitePalSupport supplies save and delete. Beyond a full constructor and
 * get/set pairs, the class has no logic.
 */
package com.pridedex.interfaces.entities.db;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

public class CloseFriend extends LitePalSupport implements Serializable {
    private String userId;
    private String targetId;
    private String content;
    private String type;
    private long time;
    private int status;

    public CloseFriend() {
    }

    /**
     * Arguments follow field order, and userId, targetId, content and type are all Strings. A call
     * that swaps any of them still compiles and lands the values in the wrong columns.
     */
    public CloseFriend(String userId, String targetId, String content, String type, long time, int status) {
        this.userId = userId;
        this.targetId = targetId;
        this.content = content;
        this.type = type;
        this.time = time;
        this.status = status;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
