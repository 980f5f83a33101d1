/*
 * Binds the dialog_to_discord layout. inflate builds the tree, and bind finds each required child
 * by id, throwing a NullPointerException that names the first one missing. The private constructor
 * then stores the found views in public final fields. The root must be a ConstraintLayout, and it
 * is exposed twice: through getRoot and through the container field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class DialogToDiscordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnSubmit;

  /**
   * The same object as root, assigned in bind by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout clIn;

  /**
   * Field names differ from the ids here: image is R.id.iv, recyclerView is R.id.rv, text is
   * R.id.tv and text2 is R.id.tv2.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private DialogToDiscordBinding(@NonNull ConstraintLayout root, @NonNull Button btnSubmit,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout clIn, @NonNull ImageView image,
      @NonNull RecyclerView recyclerView, @NonNull TextView text, @NonNull TextView text2) {
    this.root = root;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.clIn = clIn;
    this.image = image;
    this.recyclerView = recyclerView;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogToDiscordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToDiscordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root LayoutParams suited to parent. Attaching is
    // left to the addView below.
    View root = inflater.inflate(R.layout.dialog_to_discord, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToDiscordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The cast runs after the btn_submit lookup, so a missing btn_submit is reported before a
      // wrong root type could raise ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cl_in;
      ConstraintLayout clIn = ViewBindings.findChildViewById(rootView, id);
      if (clIn == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order: container and clIn are both
      // ConstraintLayout, and text and text2 are both TextView, so a swap would compile unnoticed.
      return new DialogToDiscordBinding((ConstraintLayout) rootView, btnSubmit, container, clIn,
          image, recyclerView, text, text2);
    }
    // Reached only through a break, when id holds the lookup that returned null. For example, a
    // missing tv2 yields a message ending in id/tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
