/*
 * One page of text-to-image results: a page number and its TxtBean list, which is null until set.
 * Neither class implements Serializable.
 */
package com.renvatra.fancy.bean;

import java.util.List;

public class Txt2ImgBean {
    private List<TxtBean> list;
    private int page;

    public List<TxtBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public void setList(List<TxtBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
