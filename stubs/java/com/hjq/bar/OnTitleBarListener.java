package com.hjq.bar;

/**
 * Part of the TitleBar stand-in (see TitleBar): receives clicks on the bar's three parts.
 */
public interface OnTitleBarListener {
    void onLeftClick(TitleBar titleBar);

    void onTitleClick(TitleBar titleBar);

    void onRightClick(TitleBar titleBar);
}
