/*
 * Binds the item_img_2_img layout, whose root is a CardView, to typed fields. bind takes cardView
 * straight from the root by a cast, since the lookup helper does not match the root itself. It
 * then finds five child views in order and throws a NullPointerException naming the first absent
 * id. The class name and the layout name differ, so a search for one may not turn up the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class ItemImgTwoImgBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, exposed publicly alongside getRoot.
   */
  @androidx.annotation.NonNull
  public final CardView cardView;

  @androidx.annotation.NonNull
  public final ImageView iv;

  @androidx.annotation.NonNull
  public final ImageView ivPlay;

  @androidx.annotation.NonNull
  public final ImageView ivVip;

  /**
   * An ExoPlayer PlayerView; a view at player_view of any other class fails the cast in bind.
   */
  @androidx.annotation.NonNull
  public final com.google.android.exoplayer2.ui.PlayerView playerView;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar;

  private ItemImgTwoImgBinding(@androidx.annotation.NonNull CardView rootView,
      @androidx.annotation.NonNull CardView cardView, @androidx.annotation.NonNull ImageView iv,
      @androidx.annotation.NonNull ImageView ivPlay, @androidx.annotation.NonNull ImageView ivVip,
      @androidx.annotation.NonNull com.google.android.exoplayer2.ui.PlayerView playerView,
      @androidx.annotation.NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iv = iv;
    this.ivPlay = ivPlay;
    this.ivVip = ivVip;
    this.playerView = playerView;
    this.progressBar = progressBar;
  }

  @Override
  @androidx.annotation.NonNull
  public CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemImgTwoImgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemImgTwoImgBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root layout params that fit the given container, while
    // attaching stays off here so bind receives the card itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_img_2_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemImgTwoImgBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    missingId: {
      // No lookup is needed for the root. If the layout's root is not a CardView, this cast throws
      // ClassCastException before any child is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.player_view;
      com.google.android.exoplayer2.ui.PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // This id is progressBar in camel case, unlike the snake_case ids before it; the layout must
      // use exactly this id.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and cardView, so both fields and getRoot share one
      // CardView.
      return new ItemImgTwoImgBinding((CardView) rootView, cardView, iv, ivPlay, ivVip, playerView,
          progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
