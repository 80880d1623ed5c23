package com.pridedex.interfaces.entities;

import java.io.Serializable;

/**
 * Reply of a story like, parsed by the caller from the raw response.
 */
public class StoryUpEntity implements Serializable {
    /**
     * Stays -1 unless set, so an unfilled reply differs from one carrying code 0.
     */
    private int code = -1;
    private String message;
    /**
     * Any type fits, but it must be Serializable at runtime for this entity to serialize.
     */
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
