package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * Top of the points page: the url of the video played there.
 */
public class DotTopBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
