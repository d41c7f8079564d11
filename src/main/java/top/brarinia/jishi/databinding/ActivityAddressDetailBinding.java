/*
 * Wraps one layout with a ConstraintLayout root, giving each of its fifteen required child views a
 * typed final field. The two inflate overloads inflate the layout resource and forward the new
 * root to bind. bind searches for each id in declaration order and stops at the first one missing,
 * reporting it by resource name in a NullPointerException. Only when every lookup succeeds does it
 * call the private constructor, so a built binding always holds a non-null view in every field.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivityAddressDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to ConstraintLayout,
   * which requires it to be this layout's root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final view fields set once by the constructor. Each refers to a view inside rootView's
   * tree.
   */
  @NonNull
  public final CheckBox cbDefAddress;

  @NonNull
  public final ClearEditText etDetailAddress;

  @NonNull
  public final ClearEditText etName;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final LinearLayout llBot;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final RelativeLayout llProvinceCityDistrict;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton rbBtnCompany;

  @NonNull
  public final RadioButton rbBtnHome;

  @NonNull
  public final RadioGroup rgLabel;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPcs;

  @NonNull
  public final TextView tvSetDef;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Reachable only from bind, so every argument has already been checked against null.
   */
  private ActivityAddressDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbDefAddress, @NonNull ClearEditText etDetailAddress,
      @NonNull ClearEditText etName, @NonNull ClearEditText etPhone, @NonNull LinearLayout llBot,
      @NonNull LinearLayout llMiddle, @NonNull RelativeLayout llProvinceCityDistrict,
      @NonNull LinearLayout llTop, @NonNull RadioButton rbBtnCompany,
      @NonNull RadioButton rbBtnHome, @NonNull RadioGroup rgLabel, @NonNull TitleBar titleBar,
      @NonNull TextView tvPcs, @NonNull TextView tvSetDef, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.cbDefAddress = cbDefAddress;
    this.etDetailAddress = etDetailAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llBot = llBot;
    this.llMiddle = llMiddle;
    this.llProvinceCityDistrict = llProvinceCityDistrict;
    this.llTop = llTop;
    this.rbBtnCompany = rbBtnCompany;
    this.rbBtnHome = rbBtnHome;
    this.rgLabel = rgLabel;
    this.titleBar = titleBar;
    this.tvPcs = tvPcs;
    this.tvSetDef = tvSetDef;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root receives no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root returned is the inflated view and not parent. The
    // optional addView then attaches it, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(LayoutIds.activity_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the first missing view.
    int id;
    // Every failed lookup breaks out of this block with id left at the view just searched. The
    // throw after the block therefore reports that view. The block never completes normally, since
    // it ends in a return.
    missingId: {
      id = ViewIds.cb_def_address;
      // The target type comes from the assigned variable, so a view of another class under this id
      // throws ClassCastException instead of being treated as missing.
      CheckBox cbDefAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbDefAddress == null) {
        break missingId;
      }

      id = ViewIds.et_detail_address;
      ClearEditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = ViewIds.et_name;
      ClearEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.ll_bot;
      LinearLayout llBot = ViewBindings.findChildViewById(rootView, id);
      if (llBot == null) {
        break missingId;
      }

      id = ViewIds.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = ViewIds.ll_province_city_district;
      RelativeLayout llProvinceCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llProvinceCityDistrict == null) {
        break missingId;
      }

      id = ViewIds.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = ViewIds.rb_btn_company;
      RadioButton rbBtnCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbBtnCompany == null) {
        break missingId;
      }

      id = ViewIds.rb_btn_home;
      RadioButton rbBtnHome = ViewBindings.findChildViewById(rootView, id);
      if (rbBtnHome == null) {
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

      id = ViewIds.tv_pcs;
      TextView tvPcs = ViewBindings.findChildViewById(rootView, id);
      if (tvPcs == null) {
        break missingId;
      }

      id = ViewIds.tv_set_def;
      TextView tvSetDef = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDef == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Runs only after all fifteen views were found.
      return new ActivityAddressDetailBinding((ConstraintLayout) rootView, cbDefAddress,
          etDetailAddress, etName, etPhone, llBot, llMiddle, llProvinceCityDistrict, llTop,
          rbBtnCompany, rbBtnHome, rgLabel, titleBar, tvPcs, tvSetDef, tvSubmit);
    }
    // For example, if et_phone is absent, the three earlier lookups succeed, id is left at
    // ViewIds.et_phone, and the message carries that resource's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
