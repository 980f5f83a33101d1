package com.tenjin.android;

/**
 * Part of the Tenjin stand-in (see TenjinSDK): one of its callbacks, under its obfuscated name.
 */
public interface a_2 extends b_2 {
}
