/*
 * Inflates the fragment_img_to_img layout and exposes its RecyclerView, SmartRefreshLayout and
 * MaterialHeader as public final fields. Both inflate overloads end in bind. bind finds
 * recyclerview, refresh_header and refresh_layout in that order and builds the binding only if all
 * three exist; otherwise it throws with the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ImgToImgFragmentBinding implements ViewBinding {
  @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * MaterialHeader and SmartRefreshLayout come from com.scwang.smart.refresh, so the layout must
     * declare those classes, or subclasses, at their IDs.
     */
    @NonNull
    public final MaterialHeader refreshHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private ImgToImgFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull MaterialHeader refreshHeader,
            @NonNull SmartRefreshLayout refreshLayout) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.refreshHeader = refreshHeader;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImgToImgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImgToImgFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation; parent only supplies LayoutParams, and addView needs it
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_img_to_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImgToImgFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.recyclerview;
            // Lookups reach any depth below the root, so the order here is only the reporting
            // order, not the nesting of these views in the layout.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_header;
            MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
            if (refreshHeader == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root throws ClassCastException at
            // this cast.
            return new ImgToImgFragmentBinding((ConstraintLayout) rootView, recyclerView,
                    refreshHeader, refreshLayout);
        }
        // For example, with recyclerview found but refresh_header missing, id holds
        // R.id.refresh_header, and refresh_layout is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
