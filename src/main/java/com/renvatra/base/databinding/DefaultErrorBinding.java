/*
 * Wraps the root of the default_error layout, a LinearLayout with no child views bound, in a
 * ViewBinding; inflate inflates the layout and hands its root to bind.
 */
package com.renvatra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvatra.base.R;

import androidx.viewbinding.ViewBinding;

public final class DefaultErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DefaultErrorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DefaultErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.default_error, parent, false);
        // Attaching with attachToParent true requires a non-null parent, since addView is called
        // on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultErrorBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at runtime, so a null root is caught here and
        // reported as rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new DefaultErrorBinding((LinearLayout) rootView);
    }
}
