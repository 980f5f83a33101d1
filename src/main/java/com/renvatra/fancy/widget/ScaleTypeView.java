package com.renvatra.fancy.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.ItemScaleTypeViewHorizontalNewBinding;

/**
 * One picture-shape option (vertical, square, horizontal): its label comes from the layout's
 * android:text and its first state from android:checked; the chosen one shows its check mark and
 * is selected.
 */
public class ScaleTypeView extends FrameLayout {
    private final ItemScaleTypeViewHorizontalNewBinding binding;

    public ScaleTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ItemScaleTypeViewHorizontalNewBinding.inflate(LayoutInflater.from(context), this, true);
        // obtainStyledAttributes wants the attribute ids in ascending order: checked, then text.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checked, android.R.attr.text});
        boolean checked = array.getBoolean(0, false);
        CharSequence text = array.getText(1);
        array.recycle();
        if (text != null) {
            binding.text.setText(text);
        }
        setIsChoose(checked);
    }

    public void setIsChoose(boolean choose) {
        binding.ivChoose.setVisibility(choose ? View.VISIBLE : View.INVISIBLE);
        setSelected(choose);
    }
}
