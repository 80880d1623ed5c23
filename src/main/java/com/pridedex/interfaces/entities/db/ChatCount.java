/*
 * A LitePal model: extending LitePalSupport gives each instance save and delete against a table
 * built from its four fields, which are a user and target id pair, an isCall flag and an int
 * count.
 */
package com.pridedex.interfaces.entities.db;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

/**
 * Messages (or calls) sent to one user, stored so the chat screen can react at given counts.
 */
public class ChatCount extends LitePalSupport implements Serializable {
    private String userId;
    private String targetId;
    /**
     * The accessors are isCall() and setCall() rather than isIsCall(), so Kotlin reads and writes
     * this field as the property isCall.
     */
    private boolean isCall;
    private int count;

    public ChatCount() {
    }

    public ChatCount(String userId, String targetId, boolean isCall, int count) {
        this.userId = userId;
        this.targetId = targetId;
        this.isCall = isCall;
        this.count = count;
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

    public boolean isCall() {
        return isCall;
    }

    public void setCall(boolean isCall) {
        this.isCall = isCall;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
