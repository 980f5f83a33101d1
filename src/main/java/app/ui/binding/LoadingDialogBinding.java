/*
 * Wraps the root of the fragment_dialog_loading layout, a LinearLayout, with no child fields, so
 * bind only checks the root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvatra.fancy.R;

public final class LoadingDialogBinding implements ViewBinding {
  @NonNull
    private final LinearLayout root;

    private LoadingDialogBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root still goes through bind even though no children are looked up, so a root that
        // is not a LinearLayout fails there.
        View root = inflater.inflate(R.layout.fragment_dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Explicit guard for a null root, as there are no lookups that would otherwise fail; the
        // message is just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingDialogBinding((LinearLayout) rootView);
    }
}
