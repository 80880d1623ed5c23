package com.pridedex.interfaces.entities;

import java.io.Serializable;

/**
 * One banner image of a profile; idsss marks the page shown now.
 */
public class CoverBeans implements Serializable {
    private String url;
    private boolean idsss;

    /**
     * Leaves url null and idsss false until set.
     */
    public CoverBeans() {
    }

    /**
     * For building pages in code, with the flag chosen per page.
     */
    public CoverBeans(String url, boolean idsss) {
        this.url = url;
        this.idsss = idsss;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIdsss() {
        return idsss;
    }

    public void setIdsss(boolean idsss) {
        this.idsss = idsss;
    }
}
