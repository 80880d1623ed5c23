/*
 * Holds one close-friend entry, a user id and its avatar, as a serializable bean whose getters and
 * setters only read and write those two strings.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class CloseFriendsEntity implements Serializable {
    private String uid;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
