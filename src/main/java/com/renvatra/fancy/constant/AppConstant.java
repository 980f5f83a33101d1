/*
 * Shared string constants: two app identifiers, a secret value, and the payment result codes "1"
 * (success) and "2" (failure).
 */
package com.renvatra.fancy.constant;

public class AppConstant {

    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WX_SECRET = "YOUR_WX_SECRET";
    public static final String QQ_APPID = "YOUR_QQ_APPID";
    public static final String PAY_SUCCESS = "1";
    public static final String PAY_FAIL = "2";
}
