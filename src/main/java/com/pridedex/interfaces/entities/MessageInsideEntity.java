/*
 * Holds one in-app message: the target id it concerns, a title, an avatar and content text. All
 * four fields are strings with no defaults, so every getter returns null until its setter is
 * called.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class MessageInsideEntity implements Serializable {
    private String targetId;
    private String title;
    private String avatar;
    private String content;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
