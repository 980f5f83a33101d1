/*
 * Binds the result tree: a ConstraintLayout root with a Group, four ImageViews and four TextViews.
 * Both inflate paths end in bind, which resolves the nine ids in a fixed order and builds the
 * instance only when all of them are found. Every field is final and checked, so callers can use
 * the fields without null checks for as long as they hold the binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

/**
 * Holds the views of R.layout.activity_result. group switches the prompt block as a whole.
 */
public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself. A visibility set on it is applied by the parent
   * ConstraintLayout to each view the group references in the layout XML.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivHd;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvShare;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityResultBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull ImageView ivHd,
      @NonNull ImageView ivShow, @NonNull TextView tvDelete, @NonNull TextView tvDownload,
      @NonNull TextView tvPrompt, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.group = group;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivHd = ivHd;
    this.ivShow = ivShow;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvPrompt = tvPrompt;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, not attachment. When attachToParent is true, addView
    // is called, so a null parent throws there.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up id, so a break names the first missing view.
    missingId: {
      // group is checked first, so a tree that lacks it reports group even when later ids such as
      // tv_share are also gone.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_hd;
      ImageView ivHd = ViewBindings.findChildViewById(rootView, id);
      if (ivHd == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityResultBinding((ConstraintLayout) rootView, group, ivBack, ivCopy, ivHd,
          ivShow, tvDelete, tvDownload, tvPrompt, tvShare);
    }
    // getResourceName yields the package:id/entry form of the failing id, for example
    // "...:id/tv_prompt", which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
