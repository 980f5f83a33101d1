/*
 * Wraps an inflated main-screen view tree so callers reach its thirteen child views through typed
 * final fields instead of repeated lookups. Callers either use inflate, which inflates
 * R.layout.activity_main and hands the result to bind, or call bind directly on a tree that was
 * inflated elsewhere. bind resolves every id in a fixed order and builds the object only when all
 * thirteen are present, so a live instance never holds a null field. Otherwise it throws before
 * any instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

/**
 * Holds the views of R.layout.activity_main, each field named after its view's id.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The tree's root, exposed only through getRoot. bind obtains it by casting the view it was
   * given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLimited;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivDiscord;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final ImageView ivLimitedClose;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPen;

  @NonNull
  public final ImageView ivStartPaint;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked non-null before it is stored.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLimited, @NonNull FrameLayout container,
      @NonNull ImageView ivDiscord, @NonNull TextView tvHomeTitle,
      @NonNull ImageView ivLimitedClose, @NonNull ImageView ivMine, @NonNull ImageView ivMore,
      @NonNull ImageView ivPen, @NonNull ImageView ivStartPaint, @NonNull ImageView ivVip,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLimited = clLimited;
    this.container = container;
    this.ivDiscord = ivDiscord;
    this.tvHomeTitle = tvHomeTitle;
    this.ivLimitedClose = ivLimitedClose;
    this.ivMine = ivMine;
    this.ivMore = ivMore;
    this.ivPen = ivPen;
    this.ivStartPaint = ivStartPaint;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same view that was passed to bind, so showing this view shows the whole layout
   * that the public fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root, so
    // the root's own layout attributes are dropped. Use the three-argument form when the target
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type.
    // Attaching is always done by the next step, so attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up id, so a break names the first missing view.
    missingId: {
      // Lookups run in declaration order, and the first absent id is the one reported. For
      // example, if both iv_mine and iv_vip are missing, the message names iv_mine because the
      // block is left at that check.
      id = R.id.cl_limited;
      ConstraintLayout clLimited = ViewBindings.findChildViewById(rootView, id);
      if (clLimited == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_discord;
      ImageView ivDiscord = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscord == null) {
        break missingId;
      }

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.iv_limited_close;
      ImageView ivLimitedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitedClose == null) {
        break missingId;
      }

      id = R.id.iv_mine;
      ImageView ivMine = ViewBindings.findChildViewById(rootView, id);
      if (ivMine == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_pen;
      ImageView ivPen = ViewBindings.findChildViewById(rootView, id);
      if (ivPen == null) {
        break missingId;
      }

      id = R.id.iv_start_paint;
      ImageView ivStartPaint = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPaint == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException, not
      // the missing-view error, if the root is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, clLimited, container,
          ivDiscord, tvHomeTitle, ivLimitedClose, ivMine, ivMore, ivPen, ivStartPaint, ivVip,
          tvDesc, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/iv_mine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
