/*
 * Binds the activity_mine layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by id and hands the results to the private
 * constructor, which only stores them in public final fields. When the tree already exists,
 * callers can skip inflate and call bind on its root. The root must be a FrameLayout that contains
 * every listed id, or bind throws before any binding object exists. A binding holds nothing but
 * these view references, so each binding belongs to the single tree it was built from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.renvatra.fancy.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. The frame field refers to this same FrameLayout,
   * because bind fills both from the one rootView.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clAddPoint;

  /**
   * Not looked up by id: bind assigns the root itself here, so frame and getRoot() are the same
   * object for every binding built through bind.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadVip;

  @NonNull
  public final ImageView ivHelpDot;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MaterialHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAddPoint;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVipDays;

  @NonNull
  public final TextView tvVipPoints;

  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewBgPoints;

  @NonNull
  public final View viewRecharge;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor stores each reference as given and does no checks of its own.
   */
  private ActivityMineBinding(@NonNull FrameLayout root, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clAddPoint, @NonNull FrameLayout frame,
      @NonNull Guideline guideline, @NonNull ImageView ivBack, @NonNull ImageView ivBg,
      @NonNull ImageView ivCrown, @NonNull ImageView ivHead, @NonNull ImageView ivHeadVip,
      @NonNull ImageView ivHelpDot, @NonNull ImageView ivMore, @NonNull MagicIndicator magicIndicator,
      @NonNull MaterialHeader refreshHeader, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tvAddPoint,
      @NonNull TextView tvLogin, @NonNull TextView tvName, @NonNull TextView tvService,
      @NonNull TextView tvVipDays, @NonNull TextView tvVipPoints, @NonNull View view1,
      @NonNull View view3, @NonNull View viewBgPoints, @NonNull View viewRecharge,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.appBar = appBar;
    this.clAddPoint = clAddPoint;
    this.frame = frame;
    this.guideline = guideline;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivCrown = ivCrown;
    this.ivHead = ivHead;
    this.ivHeadVip = ivHeadVip;
    this.ivHelpDot = ivHelpDot;
    this.ivMore = ivMore;
    this.magicIndicator = magicIndicator;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvAddPoint = tvAddPoint;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvService = tvService;
    this.tvVipDays = tvVipDays;
    this.tvVipPoints = tvVipPoints;
    this.view1 = view1;
    this.view3 = view3;
    this.viewBgPoints = viewBgPoints;
    this.viewRecharge = viewRecharge;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot build LayoutParams for the root from its layout_
    // attributes, and the root stays unattached. Use the three-argument form when a container is
    // at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that fit parent without
    // adding the view. The addView below then does the attaching, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup breaks out of this labelled block on the first null, and id is left holding the
    // id that failed. Only a full pass reaches the return inside. Example: if iv_crown is absent,
    // app_bar through iv_bg pass, id becomes R.id.iv_crown, and control lands at the throw with
    // that id.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_add_point;
      ConstraintLayout clAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (clAddPoint == null) {
        break missingId;
      }

      // The root is taken by a cast, not a lookup. A rootView that is not a FrameLayout throws
      // ClassCastException here, but a missing app_bar or cl_add_point is reported first, since
      // those lookups run earlier.
      FrameLayout frame = (FrameLayout) rootView;

      // The field is named guideline, but the id looked up is guideline1. Renaming the id in the
      // layout means changing this line too.
      id = R.id.guideline1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_crown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_vip;
      ImageView ivHeadVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadVip == null) {
        break missingId;
      }

      id = R.id.iv_help_dot;
      ImageView ivHelpDot = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpDot == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.refresh_header;
      MaterialHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_add_point;
      TextView tvAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPoint == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_vip_days;
      TextView tvVipDays = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDays == null) {
        break missingId;
      }

      id = R.id.tv_vip_points;
      TextView tvVipPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPoints == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_bg_points;
      View viewBgPoints = ViewBindings.findChildViewById(rootView, id);
      if (viewBgPoints == null) {
        break missingId;
      }

      id = R.id.view_recharge;
      View viewRecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewRecharge == null) {
        break missingId;
      }

      // The field is viewPager, but the id is the all-lowercase viewpager.
      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view. Arguments must follow the constructor's
      // parameter order: many neighbours share a type, such as the seven TextViews, so a swap
      // would still compile and bind the wrong views.
      return new ActivityMineBinding((FrameLayout) rootView, appBar, clAddPoint, frame, guideline,
          ivBack, ivBg, ivCrown, ivHead, ivHeadVip, ivHelpDot, ivMore, magicIndicator, refreshHeader,
          refreshLayout, tv1, tv3, tvAddPoint, tvLogin, tvName, tvService, tvVipDays, tvVipPoints,
          view1, view3, viewBgPoints, viewRecharge, viewPager);
    }
    // getResourceName returns the full package:type/entry form, so a missing tv_name gives a
    // message ending in id/tv_name, which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
