/*
 * One page of the user's styles: a page number and a UserStyleListItem list, which stays null
 * until set.
 */
package com.renvatra.fancy.bean;

import java.util.List;

public class UserStyleListBean {
    private List<UserStyleListItem> list;
    private int page;

    public List<UserStyleListItem> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public void setList(List<UserStyleListItem> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
