/*
 * Binds one item_start_paint_recommend view. inflate creates the tree, and bind resolves five
 * children by id under a ConstraintLayout root. The private constructor stores them in public
 * final fields. Lookups run in a fixed order and stop at the first missing id, which is named in
 * the NullPointerException that bind throws.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class ItemStartPaintRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bgContent;

  /**
   * Named image, but bound from R.id.iv.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUse;

  private ItemStartPaintRecommendBinding(@NonNull ConstraintLayout root, @NonNull View bgContent,
      @NonNull ImageView image, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvUse) {
    this.root = root;
    this.bgContent = bgContent;
    this.image = image;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStartPaintRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become LayoutParams. To keep them, pass
    // the containing list as parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStartPaintRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_start_paint_recommend, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStartPaintRecommendBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Example: if tv_name is absent, bg_content, iv and tv_content pass, id becomes R.id.tv_name,
    // and the break jumps to the throw with that id.
    missingId: {
      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This id comes from the com.renvatra.base R class, unlike the others in this layout.
      id = com.renvatra.base.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout raises ClassCastException only when all five ids were found.
      return new ItemStartPaintRecommendBinding((ConstraintLayout) rootView, bgContent, image,
          tvContent, tvName, tvUse);
    }
    // The resource name comes back in package:type/entry form, which tells which R class the
    // missing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
