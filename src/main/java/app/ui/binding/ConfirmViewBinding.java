/*
 * Inflates the view_confirm layout and exposes one ImageView and one TextView from it as public
 * final fields. Both inflate overloads end in bind. bind looks up iv and then tv beneath the root
 * and builds the binding only if both exist; a gap raises NullPointerException naming the first
 * missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class ConfirmViewBinding implements ViewBinding {
  @NonNull
    private final ConstraintLayout root;

    /**
     * Never null after construction, since bind refuses to build an instance with any view
     * missing.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    private ConfirmViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull TextView text) {
        this.root = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; parent, if given, only shapes LayoutParams, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ConfirmViewBinding((ConstraintLayout) rootView, image, text);
        }
        // Reached only by break, with id set to the lookup that failed, for example R.id.tv when
        // iv was found but tv was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
