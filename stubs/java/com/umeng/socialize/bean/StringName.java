package com.umeng.socialize.bean;

/**
 * Part of the Umeng share SDK stand-in (see handler.UMSSOHandler): the gender values of user info.
 */
public class StringName {
    public static final String male = "male";
    public static final String female = "female";
}
