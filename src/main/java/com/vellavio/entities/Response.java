/*
 * Generic serializable envelope of an int code and a typed result; only the code can be set.
 */
package com.vellavio.entities;

import java.io.Serializable;

/**
 * The server's answer: code 0 is success, result holds the payload.
 */
public class Response<T> implements Serializable {

    private int code;

    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getResult() {
        return result;
    }
}
