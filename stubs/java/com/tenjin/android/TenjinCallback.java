package com.tenjin.android;

/**
 * Part of the Tenjin stand-in (see TenjinSDK): the common type of its callbacks.
 */
public interface TenjinCallback {
}
