package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * The WeChat pay part of a PayBean. The app pays through Google Play only, so nothing reads it.
 */
public class WXPayBean implements Serializable {
}
