/*
 * Binds the views of one inflated layout to typed fields so callers reach them without doing their
 * own id lookups. Either inflate overload inflates the layout resource and hands the new view to
 * bind, or a caller can call bind directly on a view that already holds this layout. bind resolves
 * each child id in a fixed order and builds the binding only when every lookup succeeds. Otherwise
 * it throws a NullPointerException that names the first id that found nothing. All fields are
 * final and set once in the private constructor, so a binding never mixes views from different
 * trees.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivityAddHgBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot with its concrete
   * RelativeLayout type. bind casts the passed view to this type, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds one descendant of rootView that bind found by id. None is ever
   * reassigned, and none is ever null, because bind throws before construction if a lookup fails.
   */
  @NonNull
  public final ClearEditText etHgDesc;

  @NonNull
  public final ClearEditText etHgTitle;

  @NonNull
  public final ClearEditText etPrice;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llHgNewness;

  @NonNull
  public final RelativeLayout llHgType;

  @NonNull
  public final NestedScrollView nsContent;

  @NonNull
  public final RadioButton rbBtnFace;

  @NonNull
  public final RadioButton rbBtnMail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgLabel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHgNewness;

  @NonNull
  public final TextView tvHgType;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Private, so that bind is the only way to create an instance and every argument has already
   * passed its null check.
   */
  private ActivityAddHgBinding(@NonNull RelativeLayout rootView, @NonNull ClearEditText etHgDesc,
      @NonNull ClearEditText etHgTitle, @NonNull ClearEditText etPrice,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout llHgNewness,
      @NonNull RelativeLayout llHgType, @NonNull NestedScrollView nsContent,
      @NonNull RadioButton rbBtnFace, @NonNull RadioButton rbBtnMail,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgLabel, @NonNull TitleBar titleBar,
      @NonNull TextView tvHgNewness, @NonNull TextView tvHgType, @NonNull TextView tvNum,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etHgDesc = etHgDesc;
    this.etHgTitle = etHgTitle;
    this.etPrice = etPrice;
    this.llContent = llContent;
    this.llHgNewness = llHgNewness;
    this.llHgType = llHgType;
    this.nsContent = nsContent;
    this.rbBtnFace = rbBtnFace;
    this.rbBtnMail = rbBtnMail;
    this.recyclerView = recyclerView;
    this.rgLabel = rgLabel;
    this.titleBar = titleBar;
    this.tvHgNewness = tvHgNewness;
    this.tvHgType = tvHgType;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. A non-null parent still
    // supplies layout params for the root. Attaching by hand afterwards makes the returned binding
    // wrap the inflated view rather than the parent. Passing attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(LayoutIds.activity_add_hg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHgBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below with id still holding that
    // view's id. Control never falls off the end of the block, because its last statement returns.
    missingId: {
      id = ViewIds.et_hg_desc;
      // The result type is inferred from the local variable. A view found under this id but of
      // another class therefore fails with ClassCastException here rather than yielding null.
      ClearEditText etHgDesc = ViewBindings.findChildViewById(rootView, id);
      if (etHgDesc == null) {
        break missingId;
      }

      id = ViewIds.et_hg_title;
      ClearEditText etHgTitle = ViewBindings.findChildViewById(rootView, id);
      if (etHgTitle == null) {
        break missingId;
      }

      id = ViewIds.et_price;
      ClearEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ViewIds.ll_hg_newness;
      RelativeLayout llHgNewness = ViewBindings.findChildViewById(rootView, id);
      if (llHgNewness == null) {
        break missingId;
      }

      id = ViewIds.ll_hg_type;
      RelativeLayout llHgType = ViewBindings.findChildViewById(rootView, id);
      if (llHgType == null) {
        break missingId;
      }

      id = ViewIds.ns_content;
      NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
      if (nsContent == null) {
        break missingId;
      }

      id = ViewIds.rb_btn_face;
      RadioButton rbBtnFace = ViewBindings.findChildViewById(rootView, id);
      if (rbBtnFace == null) {
        break missingId;
      }

      id = ViewIds.rb_btn_mail;
      RadioButton rbBtnMail = ViewBindings.findChildViewById(rootView, id);
      if (rbBtnMail == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rg_label;
      RadioGroup rgLabel = ViewBindings.findChildViewById(rootView, id);
      if (rgLabel == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_hg_newness;
      TextView tvHgNewness = ViewBindings.findChildViewById(rootView, id);
      if (tvHgNewness == null) {
        break missingId;
      }

      id = ViewIds.tv_hg_type;
      TextView tvHgType = ViewBindings.findChildViewById(rootView, id);
      if (tvHgType == null) {
        break missingId;
      }

      id = ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null.
      return new ActivityAddHgBinding((RelativeLayout) rootView, etHgDesc, etHgTitle, etPrice,
          llContent, llHgNewness, llHgType, nsContent, rbBtnFace, rbBtnMail, recyclerView, rgLabel,
          titleBar, tvHgNewness, tvHgType, tvNum, tvSubmit);
    }
    // Turns the numeric id into its resource name for the message. For example, if the tv_num
    // lookup fails, id holds ViewIds.tv_num and the message ends with that resource's full
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
