/*
 * Turns the dialog_finish_use layout into a typed holder. inflate builds the view tree and passes
 * its root to bind. bind looks up the button and the image by id, so callers can read btnIKnow and
 * ivTip directly and use getRoot() as the dialog content. If either view is absent, bind throws at
 * once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class DialogFinishUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnIKnow;

  @NonNull
  public final ImageView ivTip;

  private DialogFinishUseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnIKnow,
      @NonNull ImageView ivTip) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.ivTip = ivTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFinishUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout params;
   * the root is then added once, by hand, when attachToParent is true, and in that case parent
   * must not be null.
   */
  @NonNull
  public static DialogFinishUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_finish_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFinishUseBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup returns null and the block is left, id
    // still holds the id that failed; with both views absent the message names btn_i_know because
    // it is checked first.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      Button btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      return new DialogFinishUseBinding((ConstraintLayout) rootView, btnIKnow, ivTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
