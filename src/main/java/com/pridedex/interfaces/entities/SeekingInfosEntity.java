/*
 * Holds the parsed list of marriage-seeking notices: a status code and message beside a list of
 * DataBean entries, one per notice. Every type here is Serializable, so the object graph down to
 * each entry's Date can be written out whole.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Body of the marriage-seeking notices, parsed by the caller from the raw response.
 */
public class SeekingInfosEntity implements Serializable {
    private int code;
    private String message;
    /**
     * Starts as an empty ArrayList, so a new instance yields an empty list rather than null;
     * setData stores whatever reference it gets, null included.
     */
    private List<DataBean> data = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it changes this entity.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String nickname;
        private String userArt;
        private Date createdAt;
        /**
         * An int, so when never set it reads 0, the same as an explicit 0.
         */
        private int isSee;
        private String marriage_user_id;
        private String marriage_seeking_id;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUserArt() {
            return userArt;
        }

        public void setUserArt(String userArt) {
            this.userArt = userArt;
        }

        public Date getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(Date createdAt) {
            this.createdAt = createdAt;
        }

        public int getIsSee() {
            return isSee;
        }

        public void setIsSee(int isSee) {
            this.isSee = isSee;
        }

        public String getMarriage_user_id() {
            return marriage_user_id;
        }

        public void setMarriage_user_id(String marriage_user_id) {
            this.marriage_user_id = marriage_user_id;
        }

        public String getMarriage_seeking_id() {
            return marriage_seeking_id;
        }

        public void setMarriage_seeking_id(String marriage_seeking_id) {
            this.marriage_seeking_id = marriage_seeking_id;
        }
    }
}
