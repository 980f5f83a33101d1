/*
 * Inflates the view_edit layout and resolves five children into public final fields: two plain
 * Views, an EditText and two TextViews. Both inflate overloads end in bind. bind searches for them
 * in the order bg, et, tv_complete, tv_num_editing, view_editing_bg and constructs the binding
 * only when every one is present; otherwise it throws, naming the first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class EditViewBinding implements ViewBinding {
  @NonNull
    private final ConstraintLayout root;

    /**
     * Typed as plain View, so bg and view_editing_bg may be any View subclass in the layout.
     */
    @NonNull
    public final View background;

    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView completeText;

    @NonNull
    public final TextView numEditingText;

    @NonNull
    public final View editingBackground;

    private EditViewBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
            @NonNull EditText editText, @NonNull TextView completeText,
            @NonNull TextView numEditingText, @NonNull View editingBackground) {
        this.root = rootView;
        this.background = background;
        this.editText = editText;
        this.completeText = completeText;
        this.numEditingText = numEditingText;
        this.editingBackground = editingBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached; parent only lends LayoutParams, and addView below needs
        // parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditViewBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.bg;
            View background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.et;
            // findChildViewById returns whatever type it is assigned to, so a view with ID et that
            // is not an EditText throws ClassCastException here instead of breaking out.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView completeText = ViewBindings.findChildViewById(rootView, id);
            if (completeText == null) {
                break missingId;
            }

            id = R.id.tv_num_editing;
            TextView numEditingText = ViewBindings.findChildViewById(rootView, id);
            if (numEditingText == null) {
                break missingId;
            }

            id = R.id.view_editing_bg;
            View editingBackground = ViewBindings.findChildViewById(rootView, id);
            if (editingBackground == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the root itself must be a
            // ConstraintLayout or the cast throws.
            return new EditViewBinding((ConstraintLayout) rootView, background, editText,
                    completeText, numEditingText, editingBackground);
        }
        // For example, if bg, et and tv_complete are found but tv_num_editing is not, id holds
        // R.id.tv_num_editing and the message ends in id/tv_num_editing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
