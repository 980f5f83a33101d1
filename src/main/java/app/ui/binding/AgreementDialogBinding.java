/*
 * Inflates the dialog_agreement layout and resolves four TextViews from it into public final
 * fields, so callers reach them without their own lookups. Either inflate overload leads to bind.
 * bind looks the views up in a fixed order and builds the object only when all four exist;
 * otherwise it throws, naming the first absent ID. Instances cannot change once built.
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

/**
 * Holds the root and four child views; every instance comes from bind, since the constructor is
 * private.
 */
public final class AgreementDialogBinding implements ViewBinding {
  @NonNull
     private final ConstraintLayout root;

     @NonNull
     public final TextView text1;

     @NonNull
     public final TextView cancelText;

     @NonNull
     public final TextView confirmText;

     @NonNull
     public final TextView contentText;

     private AgreementDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1,
             @NonNull TextView cancelText, @NonNull TextView confirmText,
             @NonNull TextView contentText) {
         this.root = rootView;
         this.text1 = text1;
         this.cancelText = cancelText;
         this.confirmText = confirmText;
         this.contentText = contentText;
     }

     @Override
     @NonNull
     public ConstraintLayout getRoot() {
         return root;
     }

     @NonNull
     public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
         // Same as the three-argument form with no parent and no attaching, so the inflater has no
         // container from which to build LayoutParams for the root.
         return inflate(inflater, null, false);
     }

     @NonNull
     public static AgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
         // The parent is passed only so the inflater can build LayoutParams for the root;
         // attaching is done by hand below, so parent must not be null when attachToParent is
         // true.
         View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
     }

     @NonNull
     public static AgreementDialogBinding bind(@NonNull View rootView) {
         // Breaks out with the ID of the first missing view.
         int id;
         missingId: {
             id = R.id.tv1;
             TextView text1 = ViewBindings.findChildViewById(rootView, id);
             if (text1 == null) {
                 break missingId;
             }

             id = R.id.tv_cancel;
             TextView cancelText = ViewBindings.findChildViewById(rootView, id);
             if (cancelText == null) {
                 break missingId;
             }

             id = R.id.tv_confirm;
             TextView confirmText = ViewBindings.findChildViewById(rootView, id);
             if (confirmText == null) {
                 break missingId;
             }

             // This ID comes from the com.renvatra.base R class rather than the app's own, so the
             // layout must use that resource. getResourceName below still resolves it, because the
             // app's Resources include library resources.
             id = com.renvatra.base.R.id.tv_content;
             TextView contentText = ViewBindings.findChildViewById(rootView, id);
             if (contentText == null) {
                 break missingId;
             }

             // The cast assumes the layout's root is a ConstraintLayout; any other root throws
             // ClassCastException rather than reaching the missing-ID path.
             return new AgreementDialogBinding((ConstraintLayout) rootView, text1, cancelText,
                     confirmText, contentText);
         }
         // id still holds the last ID tried. For example, with tv1 present and tv_cancel absent it
         // is R.id.tv_cancel, and getResourceName gives its package:id/tv_cancel form for the
         // message.
         String missingId = rootView.getResources().getResourceName(id);
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
 }
