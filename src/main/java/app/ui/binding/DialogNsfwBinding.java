/*
 * Binds the dialog_nsfw layout: a ConstraintLayout root plus seven views reached by id. bind
 * handles clRoot differently from the rest, taking it as the root itself rather than looking it
 * up, so clRoot and getRoot refer to the same object. Inflation, the ordered lookups and the
 * NullPointerException naming the first missing id follow the same path as the other bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class DialogNsfwBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final Button btnSubmit;

  /**
   * The same object as rootView, also held in a public field so callers need not go through
   * getRoot.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clIn;

  @androidx.annotation.NonNull
  public final ImageView iv;

  /**
   * Bound from the id rv, so the layout must keep that id for this field to be found.
   */
  @androidx.annotation.NonNull
  public final RecyclerView recyclerView;

  @androidx.annotation.NonNull
  public final TextView tv;

  @androidx.annotation.NonNull
  public final TextView tv2;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after every lookup has succeeded, passing the root twice, once as
   * rootView and once as clRoot.
   */
  private DialogNsfwBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull Button btnSubmit,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clRoot,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout clIn,
      @androidx.annotation.NonNull ImageView iv,
      @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView tv,
      @androidx.annotation.NonNull TextView tv2, @androidx.annotation.NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clRoot = clRoot;
    this.clIn = clIn;
    this.iv = iv;
    this.recyclerView = recyclerView;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static DialogNsfwBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogNsfwBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, supplies the root's layout params; attaching is left to the next step so
    // bind still gets the dialog's own root.
    View root = inflater.inflate(R.layout.dialog_nsfw, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogNsfwBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which searches only below rootView, so it
      // is taken by a cast instead. A root of another type throws ClassCastException here, after
      // btn_submit has already been checked.
      androidx.constraintlayout.widget.ConstraintLayout clRoot = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.cl_in;
      androidx.constraintlayout.widget.ConstraintLayout clIn = ViewBindings.findChildViewById(rootView, id);
      if (clIn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both arguments point at the same
      // ConstraintLayout.
      return new DialogNsfwBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnSubmit,
          clRoot, clIn, iv, recyclerView, tv, tv2, tvTitle);
    }
    // Converts the id kept from the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
