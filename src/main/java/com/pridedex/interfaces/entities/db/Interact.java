/*
 * Persists rows as a LitePal model with eleven fields: six Strings from userId to type, a long
 * time, the ints status, flag and onlineStatus, and a float intimacy. LitePalSupport adds save and
 * delete, and the class itself consists only of get/set pairs.
 */
package com.pridedex.interfaces.entities.db;

import java.io.Serializable;
import org.litepal.crud.LitePalSupport;

public class Interact extends LitePalSupport implements Serializable {
    private String userId;
    private String targetId;
    private String avatar;
    private String nickname;
    private String content;
    private String type;
    private long time;
    private int status;
    private int flag;
    /**
     * Stored as a float, so a value such as 0.1 is held only approximately; compare it with a
     * tolerance, not with ==.
     */
    private float intimacy;
    private int onlineStatus;

    public Interact() {
    }

    /**
     * Takes eleven positional arguments in field order. The first six are all Strings, and status,
     * flag and onlineStatus are all ints, so a misordered call compiles and stores values in the
     * wrong columns. Building an empty instance and using the setters avoids relying on position.
     */
    public Interact(String userId, String targetId, String avatar, String nickname, String content, String type,
                    long time, int status, int flag, float intimacy, int onlineStatus) {
        this.userId = userId;
        this.targetId = targetId;
        this.avatar = avatar;
        this.nickname = nickname;
        this.content = content;
        this.type = type;
        this.time = time;
        this.status = status;
        this.flag = flag;
        this.intimacy = intimacy;
        this.onlineStatus = onlineStatus;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public float getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(float intimacy) {
        this.intimacy = intimacy;
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
}
