/*
 * Pairs an int code with a payload of generic type T; each setter returns this, so both can be set
 * in one chained expression.
 */
package com.renvatra.base.bean;

import java.io.Serializable;

public class BaseMessageBean<T> implements Serializable {
    private int code;
    private T obj;

    public int getCode() {
        return code;
    }

    public T getObj() {
        return obj;
    }

    public BaseMessageBean<T> setCode(int code) {
        this.code = code;
        return this;
    }

    public BaseMessageBean<T> setObj(T obj) {
        this.obj = obj;
        return this;
    }
}
