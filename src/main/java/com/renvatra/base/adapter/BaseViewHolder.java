/*
 * Holds one RecyclerView row and looks up its child views by id, casting them to image or text
 * views for binding.
 */
package com.renvatra.base.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public View find(int id) {
        return itemView.findViewById(id);
    }

    public ImageView findImage(int id) {
        // A view of another type throws ClassCastException, and an id missing from the row gives
        // null, so setText then throws NullPointerException.
        return (ImageView) find(id);
    }

    public TextView findText(int id) {
        return (TextView) find(id);
    }

    public void setText(int id, CharSequence text) {
        findText(id).setText(text);
    }
}
