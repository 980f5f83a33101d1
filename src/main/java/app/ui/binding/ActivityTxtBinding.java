/*
 * Holds typed references to the root and twenty-five views of layout R.layout.activity_txt, so
 * callers reach them without their own lookups. The two inflate methods build the view tree and
 * pass it to bind. bind looks up each child by id, stops at the first one absent, and only then
 * calls the private constructor. Because bind is the only caller of that constructor, every public
 * field is non-null in any instance that exists. Callers either inflate a fresh tree or call bind
 * on a tree inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvatra.fancy.R;
import com.renvatra.fancy.widget.ScaleTypeView;

/**
 * Implementing ViewBinding lets generic code get the root through getRoot without knowing which
 * layout was bound.
 */
public final class ActivityTxtBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot; bind sets it to the same object as
   * clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final CheckBox cbPoint;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clP;

  /**
   * Unlike the other fields, this one is not found by id: bind fills it with the root view itself,
   * so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText ed;

  @NonNull
  public final Group group;

  @NonNull
  public final Group groupBotton;

  @NonNull
  public final ScaleTypeView inHorizontal;

  @NonNull
  public final ScaleTypeView inSquare;

  @NonNull
  public final ScaleTypeView inVertical;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final ImageView ivSquint;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvComparison;

  @NonNull
  public final TextView tvHighTxt;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvPrompt;

  /**
   * Private so that only bind, after all its null checks, can build an instance; it stores the
   * arguments as given and checks nothing itself.
   */
  private ActivityTxtBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGenerate,
      @NonNull CardView cardview, @NonNull CheckBox cbPoint, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clP, @NonNull ConstraintLayout clRoot, @NonNull EditText ed,
      @NonNull Group group, @NonNull Group groupBotton, @NonNull ScaleTypeView inHorizontal,
      @NonNull ScaleTypeView inSquare, @NonNull ScaleTypeView inVertical,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivHelp,
      @NonNull ImageView ivShare, @NonNull ImageView ivShow, @NonNull ImageView ivSquint,
      @NonNull ImageView ivVip, @NonNull TextView tv, @NonNull TextView tvComparison,
      @NonNull TextView tvHighTxt, @NonNull TextView tvNum, @NonNull TextView tvNumTip,
      @NonNull TextView tvPrompt) {
    this.rootView = rootView;
    this.btnGenerate = btnGenerate;
    this.cardview = cardview;
    this.cbPoint = cbPoint;
    this.clBottom = clBottom;
    this.clP = clP;
    this.clRoot = clRoot;
    this.ed = ed;
    this.group = group;
    this.groupBotton = groupBotton;
    this.inHorizontal = inHorizontal;
    this.inSquare = inSquare;
    this.inVertical = inVertical;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivHelp = ivHelp;
    this.ivShare = ivShare;
    this.ivShow = ivShow;
    this.ivSquint = ivSquint;
    this.ivVip = ivVip;
    this.tv = tv;
    this.tvComparison = tvComparison;
    this.tvHighTxt = tvHighTxt;
    this.tvNum = tvNum;
    this.tvNumTip = tvNumTip;
    this.tvPrompt = tvPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the tree stays detached until the caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout parameters are built for that
    // parent type; adding it is left to the step below.
    View root = inflater.inflate(R.layout.activity_txt, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Checks the children in declaration order and builds the binding only when all are found; the
   * id reported is the first one that yields null. Because findChildViewById returns whatever type
   * the variable asks for, a view of another class under a matching id fails with
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public static ActivityTxtBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Leaving this block by break is the only way to reach the throw; finishing normally returns
    // from inside it.
    missingId: {
      id = R.id.btn_generate;
      Button btnGenerate = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerate == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.cb_point;
      CheckBox cbPoint = ViewBindings.findChildViewById(rootView, id);
      if (cbPoint == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_p;
      ConstraintLayout clP = ViewBindings.findChildViewById(rootView, id);
      if (clP == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after the first five lookups, so a root of another
      // class is reported only when btn_generate through cl_p were all found. A failure here is a
      // ClassCastException, and there is no id to report.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ed;
      EditText ed = ViewBindings.findChildViewById(rootView, id);
      if (ed == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.group_botton;
      Group groupBotton = ViewBindings.findChildViewById(rootView, id);
      if (groupBotton == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView ivShow = ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.iv_squint;
      ImageView ivSquint = ViewBindings.findChildViewById(rootView, id);
      if (ivSquint == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_comparison;
      TextView tvComparison = ViewBindings.findChildViewById(rootView, id);
      if (tvComparison == null) {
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

      id = R.id.tv_prompt;
      TextView tvPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPrompt == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot() and clRoot give the same
      // object.
      return new ActivityTxtBinding((ConstraintLayout) rootView, btnGenerate, cardview, cbPoint,
          clBottom, clP, clRoot, ed, group, groupBotton, inHorizontal, inSquare, inVertical, ivBack,
          ivBg, ivHelp, ivShare, ivShow, ivSquint, ivVip, tv, tvComparison, tvHighTxt, tvNum,
          tvNumTip, tvPrompt);
    }
    // id still holds the value set just before the failing lookup. getResourceName gives it in
    // package:type/entry form, so the name ends in id/btn_generate when that first view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the NonNull return of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
