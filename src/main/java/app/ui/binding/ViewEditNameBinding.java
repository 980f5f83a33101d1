/*
 * Turns the view_edit_name layout, a ConstraintLayout holding an EditText, an ImageView and a
 * plain View, into one holder. inflate creates the tree and passes its root to bind. bind returns
 * the binding only when all three children exist and otherwise throws, naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class ViewEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named editText, but the layout id it is bound from is et, so renaming either side
   * means finding the lookup that pairs them in bind.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivDelete;

  /**
   * This field is typed as plain View, so whatever widget the layout places under view_editing_bg
   * is accepted.
   */
  @NonNull
  public final View viewEditingBg;

  private ViewEditNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull ImageView ivDelete, @NonNull View viewEditingBg) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivDelete = ivDelete;
    this.viewEditingBg = viewEditingBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false and lets parent supply only layout params; the root
   * is added by addView afterwards when attachToParent is true, which then requires a non-null
   * parent.
   */
  @NonNull
  public static ViewEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditNameBinding bind(@NonNull View rootView) {
    // The order is et, iv_delete, view_editing_bg. If et is missing, ivDelete and viewEditingBg
    // are never looked up, and the message names et.
    int id;
    missingId: {
      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.view_editing_bg;
      View viewEditingBg = ViewBindings.findChildViewById(rootView, id);
      if (viewEditingBg == null) {
        break missingId;
      }

      return new ViewEditNameBinding((ConstraintLayout) rootView, editText, ivDelete,
          viewEditingBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
