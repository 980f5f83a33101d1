package com.renvatra.base.bean;

import java.io.Serializable;

/**
 * The server's envelope: {"code", "msg", "data"}. Code 0 means success; data is then the payload.
 */
public class BaseEntity<T> implements Serializable {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
