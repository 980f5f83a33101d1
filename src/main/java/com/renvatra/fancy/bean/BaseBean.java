/*
 * Wraps a response payload of any type T, held in info, together with an int that Gson reads and
 * writes under the JSON key high_drawing_dot.
 */
package com.renvatra.fancy.bean;

import com.google.gson.annotations.SerializedName;

public class BaseBean<T> {
    @SerializedName("high_drawing_dot")
    private int highDrawingDot;
    /**
     * Gson can build a typed T here only when it is given the full parameterized type, for example
     * through a TypeToken. Given BaseBean.class alone, it has no T to use.
     */
    private T info;

    public int getHighDrawingDot() {
        return highDrawingDot;
    }

    public T getInfo() {
        return info;
    }

    public void setHighDrawingDot(int highDrawingDot) {
        this.highDrawingDot = highDrawingDot;
    }

    public void setInfo(T info) {
        this.info = info;
    }
}
