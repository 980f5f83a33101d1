/*
 * Binds the dialog_point layout: a check box and four text views under a ConstraintLayout root,
 * looked up by the same ids DialogPoint2Binding uses. inflate builds the tree from dialog_point
 * and passes it to bind. bind checks each id in field order and breaks out of its labelled block
 * on the first null. Otherwise it passes all five views to the private constructor. Nothing ties
 * bind to one layout, so it also succeeds on a tree inflated from dialog_point_2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class DialogPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Filled from R.id.tv, and checkBox comes from R.id.cb, so the field names do not match the
   * layout ids.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvShowPoint;

  private DialogPointBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView text, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvShowPoint) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.text = text;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvShowPoint = tvShowPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so when attachToParent is true the view is added
   * exactly once, by the addView below, before bind runs.
   */
  @NonNull
  public static DialogPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_show_point;
      TextView tvShowPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPoint == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new DialogPointBinding((ConstraintLayout) rootView, checkBox, text, tvCancel,
          tvConfirm, tvShowPoint);
    }
    // Names the first missing view, e.g. "com.renvatra.fancy:id/cb" when the check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
