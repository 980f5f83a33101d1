/*
 * Inflates the fragment_container_4 layout and resolves twenty-four child views into public final
 * fields: a third-party Banner, three inner ConstraintLayouts, three Guidelines, five ImageViews,
 * a ScrollView, an AppCompatTextView and ten TextViews. Both inflate overloads end in bind, which
 * looks each ID up in a fixed order beneath the root and builds the binding only once all are
 * found. The first lookup that fails stops the sequence and becomes the ID named in the thrown
 * NullPointerException, so later views are not searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;
import com.youth.banner.Banner;

/**
 * Holds the root plus twenty-four views; the private constructor means every instance comes from
 * bind with all of them non-null.
 */
public final class FragmentContainer4Binding implements ViewBinding {
  @NonNull
     private final ConstraintLayout root;

     /**
      * Banner comes from com.youth.banner, so the layout must declare that class, or a subclass,
      * at R.id.banner for the lookup to succeed.
      */
     @NonNull
     public final Banner banner;

     /**
      * centerLayout, leftLayout and rightLayout are nested ConstraintLayouts below the root, found
      * by cl_center, cl_left and cl_right.
      */
     @NonNull
     public final ConstraintLayout centerLayout;

     @NonNull
     public final ConstraintLayout leftLayout;

     @NonNull
     public final ConstraintLayout rightLayout;

     /**
      * Guidelines are ConstraintLayout helpers that draw nothing; they are still required here, so
      * removing one from the layout makes bind throw.
      */
     @NonNull
     public final Guideline guideline2;

     @NonNull
     public final Guideline guideline3;

     @NonNull
     public final Guideline guideline4;

     @NonNull
     public final ImageView checkImage1;

     @NonNull
     public final ImageView checkImage2;

     @NonNull
     public final ImageView checkImage3;

     @NonNull
     public final ImageView continueImage;

     @NonNull
     public final ImageView tipImage;

     @NonNull
     public final ScrollView scrollView;

     @NonNull
     public final TextView centerNameText;

     /**
      * The only field typed AppCompatTextView; the other text fields accept any TextView.
      */
     @NonNull
     public final AppCompatTextView centerPriceText;

     @NonNull
     public final TextView freeTipText;

     @NonNull
     public final TextView leftFreeText;

     @NonNull
     public final TextView leftNameText;

     @NonNull
     public final TextView leftPriceText;

     /**
      * Like every field, these are only references: bind sets no text, listeners or styling, so
      * all of that falls to the caller.
      */
     @NonNull
     public final TextView privacyPolicyText;

     @NonNull
     public final TextView rightEveryPriceText;

     @NonNull
     public final TextView rightNameText;

     @NonNull
     public final TextView rightPriceText;

     @NonNull
     public final TextView termsOfUseText;

     /**
      * Parameter order matches the field order and the argument list built in bind; since many
      * parameters share a type, swapping two in a call compiles but binds the wrong views.
      */
     private FragmentContainer4Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
             @NonNull ConstraintLayout centerLayout, @NonNull ConstraintLayout leftLayout,
             @NonNull ConstraintLayout rightLayout, @NonNull Guideline guideline2,
             @NonNull Guideline guideline3, @NonNull Guideline guideline4,
             @NonNull ImageView checkImage1, @NonNull ImageView checkImage2,
             @NonNull ImageView checkImage3, @NonNull ImageView continueImage,
             @NonNull ImageView tipImage, @NonNull ScrollView scrollView,
             @NonNull TextView centerNameText, @NonNull AppCompatTextView centerPriceText,
             @NonNull TextView freeTipText, @NonNull TextView leftFreeText,
             @NonNull TextView leftNameText, @NonNull TextView leftPriceText,
             @NonNull TextView privacyPolicyText, @NonNull TextView rightEveryPriceText,
             @NonNull TextView rightNameText, @NonNull TextView rightPriceText,
             @NonNull TextView termsOfUseText) {
         // Plain assignment in parameter order; the constructor does no checks of its own and
         // relies on bind having rejected nulls.
         this.root = rootView;
         this.banner = banner;
         this.centerLayout = centerLayout;
         this.leftLayout = leftLayout;
         this.rightLayout = rightLayout;
         this.guideline2 = guideline2;
         this.guideline3 = guideline3;
         this.guideline4 = guideline4;
         this.checkImage1 = checkImage1;
         this.checkImage2 = checkImage2;
         this.checkImage3 = checkImage3;
         this.continueImage = continueImage;
         this.tipImage = tipImage;
         this.scrollView = scrollView;
         this.centerNameText = centerNameText;
         this.centerPriceText = centerPriceText;
         this.freeTipText = freeTipText;
         this.leftFreeText = leftFreeText;
         this.leftNameText = leftNameText;
         this.leftPriceText = leftPriceText;
         this.privacyPolicyText = privacyPolicyText;
         this.rightEveryPriceText = rightEveryPriceText;
         this.rightNameText = rightNameText;
         this.rightPriceText = rightPriceText;
         this.termsOfUseText = termsOfUseText;
     }

     @Override
     @NonNull
     public ConstraintLayout getRoot() {
         // Returns the same ConstraintLayout that bind received; this is the view to place on
         // screen, for example as a Fragment's onCreateView result.
         return root;
     }

     @NonNull
     public static FragmentContainer4Binding inflate(@NonNull LayoutInflater inflater) {
         // Inflates with no parent and no attaching, so the root gets no LayoutParams from a
         // container.
         return inflate(inflater, null, false);
     }

     @NonNull
     public static FragmentContainer4Binding inflate(@NonNull LayoutInflater inflater,
             @Nullable ViewGroup parent, boolean attachToParent) {
         // attachToRoot is always false here; parent only supplies LayoutParams, and addView below
         // requires a non-null parent when attachToParent is true.
         View root = inflater.inflate(R.layout.fragment_container_4, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         // bind runs after any addView, so a missing view throws with the root already attached to
         // parent.
         return bind(root);
     }

     @NonNull
     public static FragmentContainer4Binding bind(@NonNull View rootView) {
         // Breaks out with the ID of the first missing view.
         int id;
         missingId: {
             id = R.id.banner;
             // Banner is the first lookup, so a layout missing every view reports banner.
             Banner banner = ViewBindings.findChildViewById(rootView, id);
             if (banner == null) {
                 break missingId;
             }

             // The three inner layouts follow in the order cl_center, cl_left, cl_right, which is
             // also the order in which their absence would be reported.
             id = R.id.cl_center;
             ConstraintLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
             if (centerLayout == null) {
                 break missingId;
             }

             id = R.id.cl_left;
             ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
             if (leftLayout == null) {
                 break missingId;
             }

             id = R.id.cl_right;
             ConstraintLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
             if (rightLayout == null) {
                 break missingId;
             }

             id = R.id.guideline2;
             Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
             if (guideline2 == null) {
                 break missingId;
             }

             id = R.id.guideline3;
             Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
             if (guideline3 == null) {
                 break missingId;
             }

             id = R.id.guideline4;
             Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
             if (guideline4 == null) {
                 break missingId;
             }

             id = R.id.iv_check_1;
             ImageView checkImage1 = ViewBindings.findChildViewById(rootView, id);
             if (checkImage1 == null) {
                 break missingId;
             }

             id = R.id.iv_check_2;
             ImageView checkImage2 = ViewBindings.findChildViewById(rootView, id);
             if (checkImage2 == null) {
                 break missingId;
             }

             id = R.id.iv_check_3;
             ImageView checkImage3 = ViewBindings.findChildViewById(rootView, id);
             if (checkImage3 == null) {
                 break missingId;
             }

             id = R.id.iv_continue;
             ImageView continueImage = ViewBindings.findChildViewById(rootView, id);
             if (continueImage == null) {
                 break missingId;
             }

             id = R.id.iv_tip;
             ImageView tipImage = ViewBindings.findChildViewById(rootView, id);
             if (tipImage == null) {
                 break missingId;
             }

             // The lookups search descendants at any depth, not only direct children of the root,
             // so views nested inside the ScrollView or the cl_ layouts are found as well.
             id = R.id.sv;
             ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
             if (scrollView == null) {
                 break missingId;
             }

             id = R.id.tv_center_name;
             TextView centerNameText = ViewBindings.findChildViewById(rootView, id);
             if (centerNameText == null) {
                 break missingId;
             }

             id = R.id.tv_center_price;
             // Assigning to AppCompatTextView casts the result, so a plain TextView at
             // tv_center_price throws ClassCastException here instead of breaking out.
             AppCompatTextView centerPriceText = ViewBindings.findChildViewById(rootView, id);
             if (centerPriceText == null) {
                 break missingId;
             }

             id = R.id.tv_free_tip;
             TextView freeTipText = ViewBindings.findChildViewById(rootView, id);
             if (freeTipText == null) {
                 break missingId;
             }

             id = R.id.tv_left_free;
             TextView leftFreeText = ViewBindings.findChildViewById(rootView, id);
             if (leftFreeText == null) {
                 break missingId;
             }

             id = R.id.tv_left_name;
             TextView leftNameText = ViewBindings.findChildViewById(rootView, id);
             if (leftNameText == null) {
                 break missingId;
             }

             id = R.id.tv_left_price;
             TextView leftPriceText = ViewBindings.findChildViewById(rootView, id);
             if (leftPriceText == null) {
                 break missingId;
             }

             id = R.id.tv_privacy_policy;
             TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
             if (privacyPolicyText == null) {
                 break missingId;
             }

             id = R.id.tv_right_every_price;
             TextView rightEveryPriceText = ViewBindings.findChildViewById(rootView, id);
             if (rightEveryPriceText == null) {
                 break missingId;
             }

             id = R.id.tv_right_name;
             TextView rightNameText = ViewBindings.findChildViewById(rootView, id);
             if (rightNameText == null) {
                 break missingId;
             }

             id = R.id.tv_right_price;
             TextView rightPriceText = ViewBindings.findChildViewById(rootView, id);
             if (rightPriceText == null) {
                 break missingId;
             }

             id = R.id.tv_terms_of_use;
             TextView termsOfUseText = ViewBindings.findChildViewById(rootView, id);
             if (termsOfUseText == null) {
                 break missingId;
             }

             // Reached only when all twenty-four lookups succeed; rootView itself must be a
             // ConstraintLayout or this cast throws ClassCastException.
             return new FragmentContainer4Binding((ConstraintLayout) rootView, banner, centerLayout,
                     leftLayout, rightLayout, guideline2, guideline3, guideline4, checkImage1,
                     checkImage2, checkImage3, continueImage, tipImage, scrollView, centerNameText,
                     centerPriceText, freeTipText, leftFreeText, leftNameText, leftPriceText,
                     privacyPolicyText, rightEveryPriceText, rightNameText, rightPriceText,
                     termsOfUseText);
         }
         // id holds the lookup that failed. For example, with everything through tv_right_name
         // present but tv_right_price absent, the message is built from R.id.tv_right_price and
         // ends in id/tv_right_price.
         String missingId = rootView.getResources().getResourceName(id);
         // Nothing is returned on this path, so a caller never receives a partly filled binding.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
     }
 }
