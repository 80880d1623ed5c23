/*
 * Holds a status int, two code strings, three float figures and a url, all stored exactly as
 * received.
 */
package com.pridedex.interfaces.entities;

import java.io.Serializable;

public class WechatStatusEntity implements Serializable {
    /**
     * Unlike WechatInfoEntity, whose status starts at -1, this status reads 0 when never set.
     */
    private int status;
    private String code;
    private String audit_code;
    /**
     * intimacy, current and gap are independent floats. No method here derives one from the
     * others, so setting current leaves gap unchanged.
     */
    private float intimacy;
    private float current;
    private float gap;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAudit_code() {
        return audit_code;
    }

    public void setAudit_code(String audit_code) {
        this.audit_code = audit_code;
    }

    public float getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(float intimacy) {
        this.intimacy = intimacy;
    }

    public float getCurrent() {
        return current;
    }

    public void setCurrent(float current) {
        this.current = current;
    }

    public float getGap() {
        return gap;
    }

    public void setGap(float gap) {
        this.gap = gap;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
