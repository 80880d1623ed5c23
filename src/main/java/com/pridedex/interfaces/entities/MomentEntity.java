/*
 * Holds one posted moment: the author's id, nickname, avatar and age, the text, image and video
 * strings, a creation Date, like and view counts, the has_liked and hasChat flags, and its
 * comments. Comments nest as the static Comment class, which carries only a user id. Only
 * commentList has a non-null starting value.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MomentEntity implements Serializable {
    private String id;
    private String user_id;
    private String nickname;
    private String avatar;
    private int age;
    private String content;
    /**
     * Stored as one string rather than a list, and this class does not split it into separate
     * images.
     */
    private String images;
    private String video;
    private Date createdAt;
    private int give_like;
    private int views_number;
    private boolean has_liked;
    private boolean hasChat;
    /**
     * Starts as an empty ArrayList, so callers can iterate without a null check. setCommentList
     * stores whatever list it is given, including null, and getCommentList returns that same list,
     * so any edit made through it changes this moment.
     */
    private List<Comment> commentList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public int getGive_like() {
        return give_like;
    }

    public void setGive_like(int give_like) {
        this.give_like = give_like;
    }

    public int getViews_number() {
        return views_number;
    }

    public void setViews_number(int views_number) {
        this.views_number = views_number;
    }

    /**
     * Boolean getters here use get rather than is, and bean-style tools still accept them as
     * properties named has_liked and hasChat.
     */
    public boolean getHas_liked() {
        return has_liked;
    }

    public void setHas_liked(boolean has_liked) {
        this.has_liked = has_liked;
    }

    public boolean getHasChat() {
        return hasChat;
    }

    public void setHasChat(boolean hasChat) {
        this.hasChat = hasChat;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    /**
     * Declared static, so a Comment can be created and serialized without an enclosing
     * MomentEntity. It implements Serializable itself, because serializing commentList needs every
     * element to be serializable.
     */
    public static class Comment implements Serializable {
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
