/*
 * One tab: its id, display name, sort key and a local type code, filled by chained setters that
 * return this.
 */
package com.renvatra.fancy.bean;

import java.io.Serializable;

public class TabBean implements Serializable {
    /**
     * id tab_id
     */
    private String id;

    /**
     * type 本地固定值 1代表图生图 2代表文生图
     */
    private String type;

    /**
     * name tab名称
     */
    private String name;

    /**
     * sort 排序
     */
    private String sort;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * sort is held as text, so a string comparison puts "10" ahead of "9".
     */
    public String getSort() {
        return sort;
    }

    /**
     * Returns the code as text: "1" means image-to-image and "2" text-to-image. Test it with
     * "1".equals(getType()).
     */
    public String getType() {
        return type;
    }

    public TabBean setId(String id) {
        this.id = id;
        return this;
    }

    public TabBean setName(String name) {
        this.name = name;
        return this;
    }

    public TabBean setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public TabBean setType(String type) {
        this.type = type;
        return this;
    }
}
