/*
 * Turns the fragment_main_recommend layout into a typed holder of two image views, a Material
 * TabLayout and a ViewPager2. inflate creates the tree and bind pulls out the four children,
 * returning them together or throwing if any is missing. Nothing in this class connects the tab
 * layout to the pager; they are only exposed side by side.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renvatra.fancy.R;

public final class FragmentMainRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This field is bound from the id viewpager. FragmentMineBinding binds the same id as a classic
   * ViewPager, so the pager class comes from each layout, not from the id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivAll, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivAll = ivAll;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation; the root is attached by addView
   * afterwards, and only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecommendBinding bind(@NonNull View rootView) {
    // Children are checked in the order iv, iv_all, tab_layout, viewpager, with id set before each
    // one. If iv_all is missing, the message names iv_all, and tab_layout and viewpager are never
    // searched.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_all;
      ImageView ivAll = ViewBindings.findChildViewById(rootView, id);
      if (ivAll == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is reached only once all four children were
      // found.
      return new FragmentMainRecommendBinding((ConstraintLayout) rootView, iv, ivAll, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
