/*
 * Binds R.layout.activity_login: inflate creates the view tree, adds it to a parent only when
 * attachToParent is true, and passes the root to bind. bind looks up cb, iv_back, iv_close,
 * rl_google and tv_des_login in that order and stops at the first absent one, throwing a
 * NullPointerException that names it. Otherwise it returns a binding holding the ConstraintLayout
 * root and all five views.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

/**
 * Holds the views of R.layout.activity_login.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CheckBox, so the view under R.id.cb must be a CheckBox or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  /**
   * rl_google must stay a RelativeLayout; a different container type under that ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlGoogle;

  @NonNull
  public final TextView tvDesLogin;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RelativeLayout rlGoogle,
      @NonNull TextView tvDesLogin) {
    this.rootView = rootView;
    this.cb = cb;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rlGoogle = rlGoogle;
    this.tvDesLogin = tvDesLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater still uses parent to build the root's layout params; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up id, so a break names the first missing view.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_google;
      RelativeLayout rlGoogle = ViewBindings.findChildViewById(rootView, id);
      if (rlGoogle == null) {
        break missingId;
      }

      // Example: if both iv_close and tv_des_login are missing, the break at iv_close leaves id on
      // iv_close, so that name is reported and this lookup never runs.
      id = R.id.tv_des_login;
      TextView tvDesLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvDesLogin == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, cb, ivBack, ivClose, rlGoogle,
          tvDesLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
