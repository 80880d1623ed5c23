/*
 * Holds the story list in two levels: the outer object carries code, message and a DataBean, and
 * the DataBean carries the list of ListBean stories. A reader calls getData().getList() and then
 * reads each story's fields. Unlike the list, the DataBean itself has no default, so that first
 * step can return null.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of the story list, parsed by the caller from the raw response.
 */
public class StoryEntity implements Serializable {
    private int code;
    private String message;
    /**
     * No initializer, so a fresh StoryEntity returns null from getData(), and getData().getList()
     * throws NullPointerException unless data was set.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Starts empty, so once a DataBean exists its list is never null unless setList puts null
         * in; setList keeps the given reference.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One story: ids, two pairs of name and head_sculpture fields, the story text, picture and
         * video strings, a boolean and a creation time, each stored exactly as received.
         */
        public static class ListBean implements Serializable {
            private String id;
            private String user_id;
            private String user_name;
            /**
             * user_name1 and head_sculpture1 sit beside user_name and head_sculpture as separate
             * fields, and nothing here relates the two pairs or falls back from one to the other.
             */
            private String user_name1;
            private String head_sculpture;
            private String head_sculpture1;
            private String story_info;
            private String story_picture;
            private String story_video;
            /**
             * Holds only true or false despite its name, so getThumbs_up_number() cannot carry a
             * count.
             */
            private boolean thumbs_up_number;
            /**
             * A String here, unlike the Date createdAt in SeekingInfosEntity, so any ordering or
             * formatting needs parsing first. Sorting the raw text orders by characters, which
             * matches time order only if every value uses the same fixed-width format.
             */
            private String createdAt;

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

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_name1() {
                return user_name1;
            }

            public void setUser_name1(String user_name1) {
                this.user_name1 = user_name1;
            }

            public String getHead_sculpture() {
                return head_sculpture;
            }

            public void setHead_sculpture(String head_sculpture) {
                this.head_sculpture = head_sculpture;
            }

            public String getHead_sculpture1() {
                return head_sculpture1;
            }

            public void setHead_sculpture1(String head_sculpture1) {
                this.head_sculpture1 = head_sculpture1;
            }

            public String getStory_info() {
                return story_info;
            }

            public void setStory_info(String story_info) {
                this.story_info = story_info;
            }

            public String getStory_picture() {
                return story_picture;
            }

            public void setStory_picture(String story_picture) {
                this.story_picture = story_picture;
            }

            public String getStory_video() {
                return story_video;
            }

            public void setStory_video(String story_video) {
                this.story_video = story_video;
            }

            public boolean getThumbs_up_number() {
                return thumbs_up_number;
            }

            public void setThumbs_up_number(boolean thumbs_up_number) {
                this.thumbs_up_number = thumbs_up_number;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }
        }
    }
}
