package com.pridedex.interfaces.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallRecordResponse implements Serializable {
    private int page;
    private List<CallLog> list = new ArrayList<>();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<CallLog> getList() {
        return list;
    }

    public void setList(List<CallLog> list) {
        this.list = list;
    }

    public static class CallLog implements Serializable {
        private String userId;
        private String nickname;
        private String avatar;
        private String mediaType;
        private String startTime;
        private String durationStr;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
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

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getDurationStr() {
            return durationStr;
        }

        public void setDurationStr(String durationStr) {
            this.durationStr = durationStr;
        }
    }
}
