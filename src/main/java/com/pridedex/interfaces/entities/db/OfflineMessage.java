/*
 * A LitePal model holding only a userId and targetId String pair and a long time. LitePalSupport
 * supplies save and delete, and nothing else here has logic.
 */
package com.pridedex.interfaces.entities.db;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

public class OfflineMessage extends LitePalSupport implements Serializable {
    private String userId;
    private String targetId;
    private long time;

    public OfflineMessage() {
    }

    /**
     * userId comes before targetId; both are Strings, so reversing them compiles and stores them
     * swapped.
     */
    public OfflineMessage(String userId, String targetId, long time) {
        this.userId = userId;
        this.targetId = targetId;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
