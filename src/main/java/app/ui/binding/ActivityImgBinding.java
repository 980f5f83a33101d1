/*
 * Wraps the activity_img layout. inflate builds the tree and passes its ConstraintLayout root to
 * bind, which resolves ten required children, including a Guideline and three ScaleTypeView
 * instances, and hands them to the private constructor. A lookup that comes back empty stops bind
 * at that point and turns the pending id into an exception. A returned binding therefore has every
 * field filled. The fields are final and public, while the root stays private and is reached
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;
import com.renvatra.fancy.widget.ScaleTypeView;

public final class ActivityImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerate;

  /**
   * The Guideline is looked up like any other child, so the layout must keep a view with id
   * guideline or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * The three ScaleTypeView fields share one class and differ only by id: in_horizontal, in_square
   * and in_vertical. Swapping those ids in the layout swaps which field each view lands in,
   * without any error.
   */
  @NonNull
  public final ScaleTypeView inHorizontal;

  @NonNull
  public final ScaleTypeView inSquare;

  @NonNull
  public final ScaleTypeView inVertical;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvTip;

  private ActivityImgBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGenerate,
      @NonNull Guideline guideline, @NonNull ScaleTypeView inHorizontal,
      @NonNull ScaleTypeView inSquare, @NonNull ScaleTypeView inVertical, @NonNull ImageView iv,
      @NonNull ImageView ivBack, @NonNull ImageView ivUpload, @NonNull ImageView ivVip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.guideline = guideline;
    this.inHorizontal = inHorizontal;
    this.inSquare = inSquare;
    this.inVertical = inVertical;
    this.iv = iv;
    this.ivBack = ivBack;
    this.ivUpload = ivUpload;
    this.ivVip = ivVip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The order of calls is inflate, then optional attach, then bind. bind only searches beneath
   * root, so it does not depend on the attachment.
   */
  @NonNull
  public static ActivityImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImgBinding bind(@NonNull View rootView) {
    // Each assignment comes before its lookup, which is what lets the code after the block name
    // the failing view.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and that order decides which id is reported
      // when more than one view is missing.
      id = R.id.btn_generate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.in_horizontal;
      ScaleTypeView inHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (inHorizontal == null) {
        break missingId;
      }

      id = R.id.in_square;
      ScaleTypeView inSquare = ViewBindings.findChildViewById(rootView, id);
      if (inSquare == null) {
        break missingId;
      }

      id = R.id.in_vertical;
      ScaleTypeView inVertical = ViewBindings.findChildViewById(rootView, id);
      if (inVertical == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_upload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all ten lookups have succeeded.
      return new ActivityImgBinding((ConstraintLayout) rootView, btnGenerate, guideline,
          inHorizontal, inSquare, inVertical, iv, ivBack, ivUpload, ivVip, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
