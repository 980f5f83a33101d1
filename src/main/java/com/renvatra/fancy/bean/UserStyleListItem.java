/*
 * Read-only holder of four values; with no setters or constructor, they can only be filled by
 * reflection, such as JSON parsing.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

/**
 * One of the user's own styles (MY_PROMPT).
 */
public class UserStyleListItem implements Serializable {
    private int id;
    private String name;
    private String img;
    private String prompt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrompt() {
        return prompt;
    }
}
