/*
 * Binds the limited-time sale dialog layout to typed handles: its root, an inner ConstraintLayout
 * container, a close image, a submit text view and seven more text views. Inflating through either
 * overload or binding an existing view both end in bind. bind looks up all ten ids in a fixed
 * order and builds the binding only when every one is found. A missing id ends the lookup at once
 * with a NullPointerException naming that id, so the public fields are never null.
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

public final class LimitedTimeSaleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView submitButton;

  /**
   * Found by id under the root, unlike the root field, which is the view passed to bind itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView cut;

  @NonNull
  public final TextView notPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView time;

  private LimitedTimeSaleDialogBinding(@NonNull ConstraintLayout root,
      @NonNull TextView submitButton, @NonNull ConstraintLayout container,
      @NonNull ImageView closeIcon, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView note, @NonNull TextView cut, @NonNull TextView notPrice,
      @NonNull TextView price, @NonNull TextView time) {
    this.root = root;
    this.submitButton = submitButton;
    this.container = container;
    this.closeIcon = closeIcon;
    this.title = title;
    this.subtitle = subtitle;
    this.note = note;
    this.cut = cut;
    this.notPrice = notPrice;
    this.price = price;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LimitedTimeSaleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitedTimeSaleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only informs layout params; the root is attached below when requested,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_limited_time_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitedTimeSaleDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the failing view. For
    // instance, a layout lacking tv2 reports tv2 even if tv3 onwards are also absent, because
    // those are never searched.
    missingId: {
      id = R.id.btn_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tv_cut;
      TextView cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.tv_not_price;
      TextView notPrice = ViewBindings.findChildViewById(rootView, id);
      if (notPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Both ConstraintLayout types must match the layout: the root cast and the container
      // lookup's inferred type assume a ConstraintLayout, and a different class throws
      // ClassCastException.
      return new LimitedTimeSaleDialogBinding((ConstraintLayout) rootView, submitButton, container,
          closeIcon, title, subtitle, note, cut, notPrice, price, time);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
