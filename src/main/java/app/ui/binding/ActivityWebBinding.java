/*
 * Binds R.layout.activity_web, whose root is a LinearLayout, to its two required children rl and
 * titleBar. inflate builds the tree and may add it to a parent, then bind checks both ids in order
 * and throws on the first one missing. A binding exists only when both were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.renvatra.fancy.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rl,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rl = rl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; with false, the parent only shapes
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // Resolved from com.renvatra.base.R, so the view in activity_web must carry the id declared
      // there; rl is checked first and a missing rl hides a missing title_bar.
      id = com.renvatra.base.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another class fails here with
      // ClassCastException, not with the missing-view message.
      return new ActivityWebBinding((LinearLayout) rootView, rl, titleBar);
    }
    // Uses the same message as the other bindings, naming the missing id in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
