/*
 * Binds one item_style_paint view whose root is a CardView. inflate builds the tree and passes it
 * to bind. bind looks up six children by id and, if all are found, passes them with the cast root
 * to the private constructor, which keeps them in public final fields. A missing child stops bind
 * at the first absent id and throws a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.renvatra.fancy.R;

public final class ItemStylePaintBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting rootView after every lookup has succeeded.
   */
  @NonNull
  private final CardView root;

  /**
   * Named image, but bound from R.id.iv.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RealtimeBlurView rbView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProOnly;

  private ItemStylePaintBinding(@NonNull CardView root, @NonNull ImageView image,
      @NonNull ImageView ivCheck, @NonNull ImageView ivVip, @NonNull RealtimeBlurView rbView,
      @NonNull TextView tvName, @NonNull TextView tvProOnly) {
    this.root = root;
    this.image = image;
    this.ivCheck = ivCheck;
    this.ivVip = ivVip;
    this.rbView = rbView;
    this.tvName = tvName;
    this.tvProOnly = tvProOnly;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemStylePaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStylePaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the root get LayoutParams fitted to parent. The addView below
    // does any attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_style_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStylePaintBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Example: if iv_vip is missing, iv and iv_check pass, id is set to R.id.iv_vip, and control
    // breaks to the throw below.
    missingId: {
      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rb_view;
      RealtimeBlurView rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pro_only;
      TextView tvProOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvProOnly == null) {
        break missingId;
      }

      // Argument order must match the constructor: image, ivCheck and ivVip are all ImageView, and
      // tvName and tvProOnly are both TextView, so a swap would still compile.
      return new ItemStylePaintBinding((CardView) rootView, image, ivCheck, ivVip, rbView, tvName,
          tvProOnly);
    }
    // Reached only through a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
