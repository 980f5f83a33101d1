package com.renvatra.base.adapter;

/**
 * One row of a BaseMultiAdapter: its layout is its view type, and it binds itself.
 */
public interface IMultiItem {
    int getLayoutRes();

    int getSpanSize();

    void convert(BaseViewHolder holder, int position);
}
