/*
 * Serializable login reply pairing a token string with its User; both are read-only through
 * getters.
 */
package com.vellavio.entities;

import java.io.Serializable;

/**
 * The login answer the page hands to storeAppToken.
 */
public class LoginResult implements Serializable {

    private String token;

    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
