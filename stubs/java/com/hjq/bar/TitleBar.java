package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the TitleBar library (com.hjq.bar, not served here): a bar with a back icon on
 * the left, a centred title, a right icon and a bottom line, reporting clicks to its
 * OnTitleBarListener. A layout sets the title with android:text and the right icon with
 * android:drawableEnd.
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.drawableEnd};

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private OnTitleBarListener listener;
    private int leftIconWidth;
    private int leftIconHeight;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(56));

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));

        lineView = new View(context);
        lineView.setBackgroundColor(0xFFECECEC);
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);

        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
        titleView.setText(array.getText(0));
        setRightIcon(array.getDrawable(1));
        array.recycle();
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Sets the title text.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Shows or hides the bottom line.
     */
    public void setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Sets the horizontal padding of the left view, the title and the right view.
     */
    public void setChildHorizontalPadding(int leftPadding, int titlePadding, int rightPadding) {
        leftView.setPadding(leftPadding, 0, leftPadding, 0);
        titleView.setPadding(titlePadding, 0, titlePadding, 0);
        rightView.setPadding(rightPadding, 0, rightPadding, 0);
    }

    /**
     * Sets the left (back) icon.
     */
    public void setLeftIcon(int iconResId) {
        Drawable icon = ContextCompat.getDrawable(getContext(), iconResId);
        leftView.setCompoundDrawablesRelative(sized(icon, leftIconWidth, leftIconHeight), null, null, null);
    }

    /**
     * Sets the size of the left icon.
     */
    public void setLeftIconSize(int width, int height) {
        leftIconWidth = width;
        leftIconHeight = height;
        Drawable icon = leftView.getCompoundDrawablesRelative()[0];
        leftView.setCompoundDrawablesRelative(sized(icon, width, height), null, null, null);
    }

    /**
     * Sets the right icon; null removes it.
     */
    public void setRightIcon(Drawable icon) {
        rightView.setCompoundDrawablesRelative(sized(icon, 0, 0), null, null, null);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(this);
        } else if (v == titleView) {
            listener.onTitleClick(this);
        } else {
            listener.onRightClick(this);
        }
    }

    /**
     * Gives the icon the size asked for, or its own size when none is set.
     */
    private static Drawable sized(Drawable icon, int width, int height) {
        if (icon != null) {
            icon.setBounds(0, 0, width > 0 ? width : icon.getIntrinsicWidth(), height > 0 ? height : icon.getIntrinsicHeight());
        }
        return icon;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
