/*
 * Wraps the views of the activity_dot layout so callers can reach them as typed final fields
 * instead of repeated lookups. Either inflate method builds the view tree and passes it to bind.
 * bind resolves sixteen children by id in a fixed order and only then calls the private
 * constructor. A failed lookup ends in a NullPointerException that names the missing id. The root
 * must be a ConstraintLayout, since bind casts it without checking, and an instance holds nothing
 * beyond these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class ActivityDotBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot so the ViewBinding
   * contract returns it.
   */
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView iv;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBg1;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivBg2;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChoose1;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivChoose2;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivClose;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivHotBg;

  /**
   * An ExoPlayer PlayerView found under the player_view id; like every other field here it is
   * non-null once bind has returned.
   */
  @androidx.annotation.NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  @androidx.annotation.NonNull
  public final TextView tv1;

  @androidx.annotation.NonNull
  public final TextView tv2;

  @androidx.annotation.NonNull
  public final TextView tv3;

  @androidx.annotation.NonNull
  public final TextView tvConfirm;

  @androidx.annotation.NonNull
  public final TextView tvName1;

  @androidx.annotation.NonNull
  public final TextView tvName2;

  @androidx.annotation.NonNull
  public final TextView tvPrice1;

  @androidx.annotation.NonNull
  public final TextView tvPrice2;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it stores
   * references and does no checking of its own.
   */
  private ActivityDotBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.ImageView iv,
      @androidx.annotation.NonNull android.widget.ImageView ivBg1,
      @androidx.annotation.NonNull android.widget.ImageView ivBg2,
      @androidx.annotation.NonNull android.widget.ImageView ivChoose1,
      @androidx.annotation.NonNull android.widget.ImageView ivChoose2,
      @androidx.annotation.NonNull android.widget.ImageView ivClose,
      @androidx.annotation.NonNull android.widget.ImageView ivHotBg,
      @androidx.annotation.NonNull com.google.android.exoplayer2.ui.PlayerView playerView,
      @androidx.annotation.NonNull TextView tv1, @androidx.annotation.NonNull TextView tv2,
      @androidx.annotation.NonNull TextView tv3, @androidx.annotation.NonNull TextView tvConfirm,
      @androidx.annotation.NonNull TextView tvName1, @androidx.annotation.NonNull TextView tvName2,
      @androidx.annotation.NonNull TextView tvPrice1, @androidx.annotation.NonNull TextView tvPrice2) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivChoose1 = ivChoose1;
    this.ivChoose2 = ivChoose2;
    this.ivClose = ivClose;
    this.ivHotBg = ivHotBg;
    this.playerView = playerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvConfirm = tvConfirm;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDotBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDotBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // inflater from attaching it. If the inflater attached, it would return the parent, and bind
    // would search from the wrong view, so attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDotBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // The labeled block lets each failed check jump straight to the error code with id still
    // holding the failing id, while the success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.iv;
      android.widget.ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      android.widget.ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      android.widget.ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_choose_1;
      android.widget.ImageView ivChoose1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose1 == null) {
        break missingId;
      }

      id = R.id.iv_choose_2;
      android.widget.ImageView ivChoose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      android.widget.ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hot_bg;
      android.widget.ImageView ivHotBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHotBg == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The lookup is generic, so the declared type of the local decides the cast; a view of
      // another class under this id fails with a ClassCastException rather than null.
      com.google.android.exoplayer2.ui.PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name_1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_name_2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; the cast assumes the layout's root is
      // a ConstraintLayout.
      return new ActivityDotBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, iv,
          ivBg1, ivBg2, ivChoose1, ivChoose2, ivClose, ivHotBg, playerView, tv1, tv2, tv3, tvConfirm,
          tvName1, tvName2, tvPrice1, tvPrice2);
    }
    // Turns the numeric id back into its full resource name, in package:type/entry form, so the
    // message ends in something like id/iv_close when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as the same NullPointerException type, so callers cannot receive
    // a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
