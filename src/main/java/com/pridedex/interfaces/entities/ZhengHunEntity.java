/*
 * Holds one list reply as plain getter and setter pairs with no logic of their own. The outer
 * object carries an int code and a String message beside a DataBean, and the DataBean's list
 * carries ListBean rows of profile text, age and height bounds, a creation Date and an avarts
 * string list. Each nested class is static and Serializable, so any level can be built and
 * serialized apart from its outer object.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Body of the marriage-seeking lists, parsed by the caller from the raw response.
 */
public class ZhengHunEntity implements Serializable {
    /**
     * Unset, it reads 0; BaseResponseEntity instead starts its code at -1, since 0 is its success
     * code.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called, so getData().getList() must check for null first.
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
         * Starts as an empty ArrayList, so getList() is non-null unless setList(null) is called.
         * getList returns this same list, and setList keeps the caller's list by reference, so a
         * change made on either side shows up in the bean.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            private String id;
            /**
             * Snake-case names such as user_id and residential_city are kept in both fields and
             * accessors; a mapper that matches JSON keys to field names reads exactly these keys.
             */
            private String user_id;
            private String nickname;
            private String userArt;
            /**
             * An int left unset reads 0, which cannot be told apart from a real 0.
             */
            private int age;
            private String title;
            private String introduction_marriage;
            private String images;
            /**
             * Null until set; getCreatedAt returns this Date object itself, and a Date can be
             * changed in place.
             */
            private Date createdAt;
            private String residential_city;
            /**
             * Each begin and end value is stored as given; nothing here checks that begin is at
             * most end.
             */
            private int age_begin;
            private int age_end;
            private int height_begin;
            private int height_end;
            private boolean isSeeking;
            /**
             * Starts empty and follows the same by-reference rules as DataBean.list; images, by
             * contrast, is a single String.
             */
            private List<String> avarts = new ArrayList<>();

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

            public String getUserArt() {
                return userArt;
            }

            public void setUserArt(String userArt) {
                this.userArt = userArt;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduction_marriage() {
                return introduction_marriage;
            }

            public void setIntroduction_marriage(String introduction_marriage) {
                this.introduction_marriage = introduction_marriage;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public Date getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(Date createdAt) {
                this.createdAt = createdAt;
            }

            public String getResidential_city() {
                return residential_city;
            }

            public void setResidential_city(String residential_city) {
                this.residential_city = residential_city;
            }

            public int getAge_begin() {
                return age_begin;
            }

            public void setAge_begin(int age_begin) {
                this.age_begin = age_begin;
            }

            public int getAge_end() {
                return age_end;
            }

            public void setAge_end(int age_end) {
                this.age_end = age_end;
            }

            public int getHeight_begin() {
                return height_begin;
            }

            public void setHeight_begin(int height_begin) {
                this.height_begin = height_begin;
            }

            public int getHeight_end() {
                return height_end;
            }

            public void setHeight_end(int height_end) {
                this.height_end = height_end;
            }

            /**
             * Because the field itself is named isSeeking, the getter becomes isIsSeeking, which
             * Kotlin callers see as the property isIsSeeking.
             */
            public boolean isIsSeeking() {
                return isSeeking;
            }

            public void setIsSeeking(boolean isSeeking) {
                this.isSeeking = isSeeking;
            }

            public List<String> getAvarts() {
                return avarts;
            }

            public void setAvarts(List<String> avarts) {
                this.avarts = avarts;
            }
        }
    }
}
