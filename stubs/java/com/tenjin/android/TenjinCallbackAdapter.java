package com.tenjin.android;

/**
 * Part of the Tenjin stand-in (see TenjinSDK): one of its callbacks.
 */
public interface TenjinCallbackAdapter extends TenjinCallback {
}
