/*
 * Single-method callback, run with no arguments and returning nothing.
 */
package com.renvatra.base.adapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
