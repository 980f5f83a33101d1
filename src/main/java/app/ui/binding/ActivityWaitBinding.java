/*
 * Binds R.layout.activity_wait to nine typed child-view fields plus a private root, using the same
 * inflate-then-bind path as the other bindings in this package. bind checks each id in order,
 * stops at the first view that is absent and throws with its resource name. Only a complete set
 * reaches the private constructor, so no field is null in a built instance. The title_bar id is
 * taken from a different R class than the rest.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.renvatra.fancy.R;

public final class ActivityWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgNotice;

  @NonNull
  public final Group groupVip;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final VideoView videoView;

  /**
   * Typed as plain View, so a view of any class under view_confirm binds here without a cast
   * failure.
   */
  @NonNull
  public final View viewConfirm;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityWaitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgNotice,
      @NonNull Group groupVip, @NonNull ImageView iv1, @NonNull TitleBar titleBar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull VideoView videoView, @NonNull View viewConfirm) {
    this.rootView = rootView;
    this.bgNotice = bgNotice;
    this.groupVip = groupVip;
    this.iv1 = iv1;
    this.titleBar = titleBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.videoView = videoView;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the view is added below, and only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. That cast comes only after all nine lookups pass, so a
   * missing child is reported before a wrong root type.
   */
  @NonNull
  public static ActivityWaitBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bg_notice;
      ImageView bgNotice = ViewBindings.findChildViewById(rootView, id);
      if (bgNotice == null) {
        break missingId;
      }

      id = R.id.group_vip;
      Group groupVip = ViewBindings.findChildViewById(rootView, id);
      if (groupVip == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      // This id comes from com.renvatra.base.R rather than this module's R, so the view in
      // activity_wait must carry the id declared there; an id of the same name from this module
      // would not match.
      id = com.renvatra.base.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_confirm;
      View viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // A root of another class fails here with ClassCastException, after every child was found.
      return new ActivityWaitBinding((ConstraintLayout) rootView, bgNotice, groupVip, iv1, titleBar,
          tv1, tv2, tv3, videoView, viewConfirm);
    }
    // id names the first view not found, checked in the order bgNotice through viewConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
