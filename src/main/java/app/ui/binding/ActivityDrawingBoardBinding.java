/*
 * Gives typed, final access to the sixteen views of the activity_drawing_board layout plus its
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up each child
 * in a fixed order. bind stops at the first id that finds nothing and throws with that id's
 * resource name; only when every child is present does it call the private constructor. One lookup
 * uses an id whose name differs from its field, ed for editText. Instances hold only these final
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.renvatra.fancy.R;
import com.renvatra.fancy.widget.ScaleTypeView;

public final class ActivityDrawingBoardBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final CheckBox cbPoint;

  /**
   * Bound from the id ed rather than an id matching this name; the layout must keep that id for
   * bind to find it.
   */
  @androidx.annotation.NonNull
  public final EditText editText;

  /**
   * A ConstraintLayout Group, a helper that sets the visibility of the views it references rather
   * than a container that holds them.
   */
  @androidx.annotation.NonNull
  public final Group group;

  /**
   * One of three ScaleTypeView instances, each found under its own id; bind fails if any of the
   * three is missing.
   */
  @androidx.annotation.NonNull
  public final ScaleTypeView inHorizontal;

  @androidx.annotation.NonNull
  public final ScaleTypeView inSquare;

  @androidx.annotation.NonNull
  public final ScaleTypeView inVertical;

  @androidx.annotation.NonNull
  public final RecyclerView recyclerview;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as the com.hjq.bar TitleBar; the view under its id must be of this class or the cast in
   * bind fails.
   */
  @androidx.annotation.NonNull
  public final TitleBar titleBar;

  @androidx.annotation.NonNull
  public final TextView tvComparison;

  @androidx.annotation.NonNull
  public final TextView tvGenerate;

  @androidx.annotation.NonNull
  public final TextView tvHighTxt;

  @androidx.annotation.NonNull
  public final TextView tvNum;

  @androidx.annotation.NonNull
  public final TextView tvNumTip;

  @androidx.annotation.NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so a widget of any type at the view id satisfies bind, and callers get
   * only View methods without a cast.
   */
  @androidx.annotation.NonNull
  public final View view;

  /**
   * Private so the only way to get an instance is through bind, after every required child has
   * been found.
   */
  private ActivityDrawingBoardBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull CheckBox cbPoint, @androidx.annotation.NonNull EditText editText,
      @androidx.annotation.NonNull Group group, @androidx.annotation.NonNull ScaleTypeView inHorizontal,
      @androidx.annotation.NonNull ScaleTypeView inSquare,
      @androidx.annotation.NonNull ScaleTypeView inVertical,
      @androidx.annotation.NonNull RecyclerView recyclerview, @androidx.annotation.NonNull TabLayout tabLayout,
      @androidx.annotation.NonNull TitleBar titleBar, @androidx.annotation.NonNull TextView tvComparison,
      @androidx.annotation.NonNull TextView tvGenerate,
      @androidx.annotation.NonNull TextView tvHighTxt, @androidx.annotation.NonNull TextView tvNum,
      @androidx.annotation.NonNull TextView tvNumTip, @androidx.annotation.NonNull TextView tvTitle,
      @androidx.annotation.NonNull View view) {
    this.rootView = rootView;
    this.cbPoint = cbPoint;
    this.editText = editText;
    this.group = group;
    this.inHorizontal = inHorizontal;
    this.inSquare = inSquare;
    this.inVertical = inVertical;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvComparison = tvComparison;
    this.tvGenerate = tvGenerate;
    this.tvHighTxt = tvHighTxt;
    this.tvNum = tvNum;
    this.tvNumTip = tvNumTip;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDrawingBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDrawingBoardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false stops the inflater from attaching. If it
    // attached here, inflate would return the parent and bind would search from the wrong root.
    View root = inflater.inflate(R.layout.activity_drawing_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDrawingBoardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Breaking out of this label skips the return and lands on the throw, with id left at the
    // lookup that failed. For example, a layout without tv_num passes every check through
    // tv_high_txt, then reports tv_num and leaves tv_num_tip and later ids unchecked.
    missingId: {
      id = R.id.cb_point;
      CheckBox cbPoint = ViewBindings.findChildViewById(rootView, id);
      if (cbPoint == null) {
        break missingId;
      }

      id = R.id.ed;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.group;
      // The type on the left decides the unchecked cast of the generic lookup, so a view of
      // another class at this id throws ClassCastException instead of returning null.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // This id comes from com.renvatra.base's R class, not the app's, so the title bar in the layout
      // must carry that module's id.
      id = com.renvatra.base.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_comparison;
      TextView tvComparison = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison == null) {
        break missingId;
      }

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_high_txt;
      TextView tvHighTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvHighTxt == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All sixteen children were found; the root is cast to ConstraintLayout, so a layout with
      // another root type fails here.
      return new ActivityDrawingBoardBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          cbPoint, editText, group, inHorizontal, inSquare, inVertical, recyclerview, tabLayout,
          titleBar, tvComparison, tvGenerate, tvHighTxt, tvNum, tvNumTip, tvTitle, view);
    }
    // Maps the failing numeric id back to its resource name, so the report shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The name is appended to a fixed prefix, and every missing view surfaces as this same
    // NullPointerException type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
