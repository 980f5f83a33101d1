package com.renvatra.fancy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: the items and the page number the server gives with them.
 */
public class BaseListBean<T> implements Serializable {
    private List<T> list;
    private int page;

    public List<T> getList() {
        return list;
    }
}
