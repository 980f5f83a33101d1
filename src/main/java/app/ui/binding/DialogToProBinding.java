/*
 * Binds the upgrade-dialog tree: a ConstraintLayout root with a RecyclerView, a Button and a
 * TextView. inflate creates the tree and calls bind, which resolves rv, btn_submit and tv_title in
 * that order. bind builds an instance only when all three exist and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

/**
 * Holds the views of R.layout.dialog_to_pro. messageList, submitButton and titleText are bound from
 * the ids rv, btn_submit and tv_title.
 */
public final class DialogToProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this RecyclerView. It shows no rows until a caller sets a layout manager and
   * an adapter on it.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so every view reaches the fields only after bind has checked it non-null.
   */
  private DialogToProBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView messageList,
      @NonNull Button submitButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.messageList = messageList;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, not attachment. When attachToParent is true, addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_to_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToProBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up id, so a break names the first missing view.
    missingId: {
      // rv is checked first. If rv and tv_title are both missing, the exception names rv.
      id = R.id.rv;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogToProBinding((ConstraintLayout) rootView, messageList, submitButton,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
