/*
 * Turns the fragment_mine layout, whose root is a FrameLayout, into a holder of twenty-four child
 * views plus the root. The children include an AppBarLayout, a SmartRefreshLayout, a
 * MaterialHeader, a MagicIndicator, a classic ViewPager, a Guideline, image and text views, and
 * four fields typed as plain View. inflate builds the tree and hands it to bind, which looks up
 * each child in a fixed order and throws on the first missing one, so a returned binding has every
 * field set. The root is also exposed a second time through frameLayout.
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

public final class FragmentMineBinding implements ViewBinding {
  /**
   * rootView and frameLayout hold the same FrameLayout object: getRoot returns the first, and the
   * public field is the second.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clAddPoint;

  /**
   * This field is not found by id. bind assigns the root itself here, so it is the one field that
   * can never cause the missing-view error.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet bind still requires it, so
   * removing guideline1 from the layout makes every bind throw.
   */
  @NonNull
  public final Guideline guideline1;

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
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MaterialHeader refreshHeader;

  /**
   * refreshHeader and refreshLayout are separate lookups; bind checks only that both ids exist
   * below the root, not how the two views are nested.
   */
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

  /**
   * view1, view3, viewBgPoints and viewRecharge are typed as plain View, so any widget class
   * placed under these ids passes the cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewBgPoints;

  @NonNull
  public final View viewRecharge;

  /**
   * This is a classic androidx ViewPager, which takes a PagerAdapter, while
   * FragmentMainRecommendBinding holds a ViewPager2 under the same viewpager id, which takes a
   * RecyclerView.Adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so the only route to an instance is bind, which passes the root
   * twice: as rootView and as frameLayout.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clAddPoint, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline1, @NonNull ImageView ivBg, @NonNull ImageView ivCrown,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadVip, @NonNull ImageView ivHelpDot,
      @NonNull MagicIndicator magicIndicator, @NonNull MaterialHeader refreshHeader,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tv1, @NonNull TextView tv3,
      @NonNull TextView tvAddPoint, @NonNull TextView tvLogin, @NonNull TextView tvName,
      @NonNull TextView tvService, @NonNull TextView tvVipDays, @NonNull TextView tvVipPoints,
      @NonNull View view1, @NonNull View view3, @NonNull View viewBgPoints,
      @NonNull View viewRecharge, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clAddPoint = clAddPoint;
    this.frameLayout = frameLayout;
    this.guideline1 = guideline1;
    this.ivBg = ivBg;
    this.ivCrown = ivCrown;
    this.ivHead = ivHead;
    this.ivHeadVip = ivHeadVip;
    this.ivHelpDot = ivHelpDot;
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
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for layout params during inflation; the root is added by addView
   * afterwards, and only when attachToParent is true, so a true flag needs a non-null parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Twenty-four ids are checked in field order, skipping frameLayout. id always holds the one
    // being checked, so if tv_login and viewpager were both absent, the message would name
    // tv_login and the later ids would not be searched.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Each lookup searches below the root, not the root itself. Its generic result is cast to
      // the declared type, so a view of another class under this id throws ClassCastException
      // instead of taking the missing-view path.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_add_point;
      ConstraintLayout clAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (clAddPoint == null) {
        break missingId;
      }

      // This cast runs only after app_bar and cl_add_point were found. With a root that is not a
      // FrameLayout and app_bar absent, the missing-view error is thrown before any
      // ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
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

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This repeats the FrameLayout cast made for frameLayout, which has already succeeded by the
      // time control gets here.
      return new FragmentMineBinding((FrameLayout) rootView, appBar, clAddPoint, frameLayout,
          guideline1, ivBg, ivCrown, ivHead, ivHeadVip, ivHelpDot, magicIndicator, refreshHeader,
          refreshLayout, tv1, tv3, tvAddPoint, tvLogin, tvName, tvService, tvVipDays, tvVipPoints,
          view1, view3, viewBgPoints, viewRecharge, viewPager);
    }
    // This point is reached only through a break, with id naming the first child that was not
    // found; getResourceName expands it to the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
