package com.renvatra.base.base;

/**
 * A view that receives the outcome of one request: its data, a transport error or a server code.
 */
public interface BaseResultIView extends BaseIView {
    void onResultSuccess(Object info);

    void onResultError(String errorMsg);

    void onResultCodeError(int code, String errorMsg);
}
