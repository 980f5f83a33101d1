package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * Upload credentials: the file is sent with PUT to upload_url and is then served at image_url.
 */
public class UpImageBean implements Serializable {
    private String upload_url;
    private String image_url;

    public String getUpload_url() {
        return upload_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
