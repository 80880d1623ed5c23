package com.pridedex.interfaces.entities;

import java.io.Serializable;

/**
 * Result of the one-key phone login SDK, parsed by the login screen.
 */
public class DefaultResponse implements Serializable {
    /**
     * Null until set; no default is given.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
