/*
 * Holds a userId and targetId String pair with int status and type codes. Unlike the other types
 * in this package, it does not extend LitePalSupport, so it has no save or delete and is only a
 * Serializable bean.
 */
package com.pridedex.interfaces.entities.db;

import java.io.Serializable;

public class OnlineStatus implements Serializable {
    private String userId;
    private String targetId;
    private int status;
    private int type;

    public OnlineStatus() {
    }

    /**
     * status and type are both ints, so swapping them compiles silently.
     */
    public OnlineStatus(String userId, String targetId, int status, int type) {
        this.userId = userId;
        this.targetId = targetId;
        this.status = status;
        this.type = type;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
