/*
 * Binds the default_loadmore layout: inflate builds the view tree, then bind finds four required
 * children by id and keeps them with the LinearLayout root in one immutable holder. Both inflate
 * overloads end in bind, so a layout missing any of these ids fails when the binding is created.
 */
package com.renvatra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvatra.base.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DefaultLoadmoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivLoadTips;
    /**
     * A LinearLayout found inside the root by id load_completed, separate from the root itself.
     */
    @NonNull
    public final LinearLayout loadCompleted;
    @NonNull
    public final TextView loadTips;
    @NonNull
    public final ProgressBar progressBar;

    private DefaultLoadmoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLoadTips,
                                   @NonNull LinearLayout loadCompleted, @NonNull TextView loadTips,
                                   @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivLoadTips = ivLoadTips;
        this.loadCompleted = loadCompleted;
        this.loadTips = loadTips;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DefaultLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DefaultLoadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout root; parent only supplies
        // layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.default_loadmore, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DefaultLoadmoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in order iv_load_tips, load_completed, load_tips, progressBar, each setting
        // id first; the first null breaks out. For example, if load_tips is absent, the first two
        // are found, id still equals R.id.load_tips at the break, and the exception names
        // load_tips.
        missingId:
        {
            id = R.id.iv_load_tips;
            ImageView ivLoadTips = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadTips == null) {
                break missingId;
            }

            id = R.id.load_completed;
            LinearLayout loadCompleted = ViewBindings.findChildViewById(rootView, id);
            if (loadCompleted == null) {
                break missingId;
            }

            id = R.id.load_tips;
            TextView loadTips = ViewBindings.findChildViewById(rootView, id);
            if (loadTips == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
            // is thrown.
            return new DefaultLoadmoreBinding((LinearLayout) rootView, ivLoadTips, loadCompleted, loadTips,
                    progressBar);
        }
        // Reached only through a break; the resource name of id makes the message name the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
