/*
 * Binds the item_scale_type_view_horizontal_new layout: a ConstraintLayout root with an ImageView
 * under iv_choose and a TextView under tv. inflate builds the tree and hands it to bind, which
 * resolves both ids in that order. If either is missing, bind throws with the resource name of the
 * first one not found, so a returned binding never has an empty field.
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

public final class ItemScaleTypeViewHorizontalNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  /**
   * Filled from R.id.tv, not from an id named text.
   */
  @NonNull
  public final TextView text;

  private ItemScaleTypeViewHorizontalNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChoose, @NonNull TextView text) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScaleTypeViewHorizontalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScaleTypeViewHorizontalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given; attachment, if requested, is
    // done once by the addView below.
    View root = inflater.inflate(R.layout.item_scale_type_view_horizontal_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScaleTypeViewHorizontalNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemScaleTypeViewHorizontalNewBinding((ConstraintLayout) rootView, ivChoose, text);
    }
    // If both iv_choose and tv are missing, only iv_choose is reported, because the block is left
    // at its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
