/*
 * Binds the VIP dialog tree: a ConstraintLayout root with two ImageViews, a TextView and a Button.
 * inflate creates the tree and calls bind, which resolves four ids in order and builds the
 * instance only when all are found. A missing id raises a NullPointerException naming it, so the
 * public fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

/**
 * Holds the views of R.layout.dialog_vip. closeImage, freeIcon, tipText and unlockButton are bound
 * from the ids iv_close, iv_free, tv_tip and btn_unlock.
 */
public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView freeIcon;

  @NonNull
  public final TextView tipText;

  /**
   * Looked up as Button. If the view under btn_unlock is of a class that is not a Button, the
   * assignment from the generic lookup throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final Button unlockButton;

  private DialogVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImage,
      @NonNull ImageView freeIcon, @NonNull TextView tipText, @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.freeIcon = freeIcon;
    this.tipText = tipText;
    this.unlockButton = unlockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only. attachToParent true calls addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up id, so a break names the first missing view.
    missingId: {
      // iv_close is checked first. If both iv_close and btn_unlock are missing, the exception
      // names iv_close.
      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView freeIcon = ViewBindings.findChildViewById(rootView, id);
      if (freeIcon == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button unlockButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockButton == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogVipBinding((ConstraintLayout) rootView, closeImage, freeIcon, tipText,
          unlockButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
