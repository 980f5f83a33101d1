package com.tencent.tauth;

/**
 * Part of the Tencent QQ SDK stand-in (see Tencent): receives a sign-in result.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onCancel();
}
