/*
 * Binds the pay dialog layout to typed handles for its root, a submit text view and six other text
 * views, each located by id. Both inflate overloads defer to bind, which checks each id in a fixed
 * order. It builds the binding only when all of them are found and otherwise throws naming the
 * first one absent, so every public field is set and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;

public final class HtmlPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView lifetime;

  @NonNull
  public final TextView notPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView unlock;

  private HtmlPayDialogBinding(@NonNull ConstraintLayout root, @NonNull TextView submitButton,
      @NonNull TextView title, @NonNull TextView lifetime, @NonNull TextView notPrice,
      @NonNull TextView price, @NonNull TextView tip, @NonNull TextView unlock) {
    this.root = root;
    this.submitButton = submitButton;
    this.title = title;
    this.lifetime = lifetime;
    this.notPrice = notPrice;
    this.price = price;
    this.tip = tip;
    this.unlock = unlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HtmlPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HtmlPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens by hand below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_html_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HtmlPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id just tried. With btn_submit, tv and tv_lifetime present
    // but tv_not_price missing, the message names tv_not_price and the later ids are never
    // checked.
    missingId: {
      id = R.id.btn_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_lifetime;
      TextView lifetime = ViewBindings.findChildViewById(rootView, id);
      if (lifetime == null) {
        break missingId;
      }

      id = R.id.tv_not_price;
      TextView notPrice = ViewBindings.findChildViewById(rootView, id);
      if (notPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView unlock = ViewBindings.findChildViewById(rootView, id);
      if (unlock == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; the root cast requires the layout's
      // top element to be a ConstraintLayout.
      return new HtmlPayDialogBinding((ConstraintLayout) rootView, submitButton, title, lifetime,
          notPrice, price, tip, unlock);
    }
    // getResourceName turns the numeric id back into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
