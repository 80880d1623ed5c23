/*
 * Holds one page of short videos: the page number and a list of ShortVideo items, each with ids,
 * two media address strings, a status number and two boolean flags.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShortVideoEntity implements Serializable {
    private int page;
    /**
     * Starts as an empty ArrayList. setList stores the given reference without copying, and
     * getList hands out the same live list.
     */
    private List<ShortVideo> list = new ArrayList<>();

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ShortVideo> getList() {
        return list;
    }

    public void setList(List<ShortVideo> list) {
        this.list = list;
    }

    public static class ShortVideo implements Serializable {
        private String id;
        private String user_id;
        private String url;
        private String cover;
        /**
         * An int whose values this class does not interpret; it reads 0 when unset.
         */
        private int status;
        /**
         * Primitive booleans, false when never set. A local toggle must call the setter on the
         * same object the list holds before other readers of that list can see it.
         */
        private boolean hasBeenLike;
        private boolean hasBeenComment;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean getHasBeenLike() {
            return hasBeenLike;
        }

        public void setHasBeenLike(boolean hasBeenLike) {
            this.hasBeenLike = hasBeenLike;
        }

        public boolean getHasBeenComment() {
            return hasBeenComment;
        }

        public void setHasBeenComment(boolean hasBeenComment) {
            this.hasBeenComment = hasBeenComment;
        }
    }
}
