/*
 * Binds the item_my_works layout, whose root is a CardView, together with eight required
 * descendants, including an SVGAImageView and a RealtimeBlurView. inflate builds the tree and
 * hands the root to bind. bind casts the root first, then fetches each child in field order,
 * leaving its labelled block on the first one not found. The root is exposed twice, privately
 * through getRoot and publicly as cardView, and both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.renvatra.fancy.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemMyWorksBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, so cardView and getRoot() return the
   * same object for every binding.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivHd;

  @NonNull
  public final SVGAImageView ivLoading;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RealtimeBlurView rb;

  @NonNull
  public final TextView tvNsfw;

  @NonNull
  public final TextView tvNsfwBtn;

  /**
   * rootView and cardView receive the same reference from bind. Passing different arguments here
   * would make getRoot and cardView disagree.
   */
  private ItemMyWorksBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView iv, @NonNull ImageView ivHd, @NonNull SVGAImageView ivLoading,
      @NonNull ImageView ivMask, @NonNull LinearLayout ll, @NonNull RealtimeBlurView rb,
      @NonNull TextView tvNsfw, @NonNull TextView tvNsfwBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iv = iv;
    this.ivHd = ivHd;
    this.ivLoading = ivLoading;
    this.ivMask = ivMask;
    this.ll = ll;
    this.rb = rb;
    this.tvNsfw = tvNsfw;
    this.tvNsfwBtn = tvNsfwBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWorksBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; cardView needs none, since it is the root.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CardView throws ClassCastException at once
      // and never reaches the missing-id message.
      CardView cardView = (CardView) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_hd;
      ImageView ivHd = ViewBindings.findChildViewById(rootView, id);
      if (ivHd == null) {
        break missingId;
      }

      // The variable type makes this lookup require an SVGAImageView; a plain ImageView under
      // iv_loading fails the cast at assignment.
      id = R.id.iv_loading;
      SVGAImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.rb;
      RealtimeBlurView rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tv_nsfw;
      TextView tvNsfw = ViewBindings.findChildViewById(rootView, id);
      if (tvNsfw == null) {
        break missingId;
      }

      id = R.id.tv_nsfw_btn;
      TextView tvNsfwBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvNsfwBtn == null) {
        break missingId;
      }

      // Returned only after all eight lookups succeed. The root is cast again here, to the same
      // CardView already held in cardView.
      return new ItemMyWorksBinding((CardView) rootView, cardView, iv, ivHd, ivLoading, ivMask, ll,
          rb, tvNsfw, tvNsfwBtn);
    }
    // Reached only through a break. The message carries the full resource name, e.g.
    // "com.renvatra.fancy:id/iv_hd" when iv_hd is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
