/*
 * Serializable user record carrying just a mobile string.
 */
package com.vellavio.entities;

import java.io.Serializable;

public class User implements Serializable {

    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
