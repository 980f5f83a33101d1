/*
 * Binds the default_empty layout: inflate builds the view tree, then bind finds the iv, tv and
 * tv_refresh children and keeps them with the ConstraintLayout root in one immutable holder. Both
 * inflate overloads end in bind, so a layout lacking any of the three ids fails when the binding
 * is created, not later.
 */
package com.renvatra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvatra.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DefaultEmptyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView iv;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvRefresh;

    private DefaultEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv, @NonNull TextView tv,
                                @NonNull TextView tvRefresh) {
        this.rootView = rootView;
        this.iv = iv;
        this.tv = tv;
        this.tvRefresh = tvRefresh;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DefaultEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the returned View is the layout root; parent
        // only supplies layout params, and attaching is done below.
        View root = inflater.inflate(R.layout.default_empty, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultEmptyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before searching, so after a break id holds the first missing view's
        // id; lookups run in order iv, tv, tv_refresh.
        missingId:
        {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_refresh;
            TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (tvRefresh == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new DefaultEmptyBinding((ConstraintLayout) rootView, iv, tv, tvRefresh);
        }
        // Reached only through a break; the id becomes its resource name so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
