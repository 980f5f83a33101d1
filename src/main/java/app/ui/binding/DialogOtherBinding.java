/*
 * Holds the dialog_other layout's LinearLayout root and its two TextViews, found under tv_cancel
 * and tv_logoff. inflate hands the new tree to bind. bind checks tv_cancel first and then
 * tv_logoff, throwing a NullPointerException that names the first one absent. Only when both exist
 * does it build the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class DialogOtherBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView tvCancel;

  @androidx.annotation.NonNull
  public final TextView tvLogoff;

  /**
   * Private; only bind creates instances, and only after both lookups succeed.
   */
  private DialogOtherBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull TextView tvCancel, @androidx.annotation.NonNull TextView tvLogoff) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLogoff = tvLogoff;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogOtherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater itself is told not to attach, so
   * bind gets the layout root and not the parent.
   */
  @androidx.annotation.NonNull
  public static DialogOtherBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogOtherBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_logoff;
      TextView tvLogoff = ViewBindings.findChildViewById(rootView, id);
      if (tvLogoff == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this layout's root must be one or a
      // ClassCastException follows.
      return new DialogOtherBinding((LinearLayout) rootView, tvCancel, tvLogoff);
    }
    // id still holds whichever of the two lookups failed, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
