/*
 * Gives typed access to the activity_submit_order layout: a RelativeLayout root with nineteen
 * child views, among them text views, image views, a CheckBox, a ClearEditText and two nested
 * RelativeLayouts. Both inflate overloads pass the inflated root to bind. bind checks the children
 * one by one in a fixed order and returns an instance only when every one is found. The first
 * missing id ends the search and is named in the thrown exception.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivitySubmitOrderBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot. It is not among the nineteen children looked up
   * by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final TextView etNum;

  @NonNull
  public final ClearEditText etRemark;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNumAdd;

  @NonNull
  public final ImageView ivNumReduce;

  @NonNull
  public final ImageView ivSwitchAddressArrow;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBot;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvActualPayment;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvNowPay;

  @NonNull
  public final AppCompatTextView tvPaymentLabel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSinglePrice;

  /**
   * Private, so every instance comes from bind after all nineteen lookups have succeeded.
   */
  private ActivitySubmitOrderBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbWx,
      @NonNull TextView etNum, @NonNull ClearEditText etRemark, @NonNull ImageView ivImg,
      @NonNull ImageView ivNumAdd, @NonNull ImageView ivNumReduce,
      @NonNull ImageView ivSwitchAddressArrow, @NonNull RelativeLayout rlAddress,
      @NonNull RelativeLayout rlBot, @NonNull View statusBar, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvActualPayment, @NonNull TextView tvAddress,
      @NonNull TextView tvGoodsName, @NonNull TextView tvName, @NonNull AppCompatTextView tvNowPay,
      @NonNull AppCompatTextView tvPaymentLabel, @NonNull TextView tvPhone,
      @NonNull TextView tvSinglePrice) {
    this.rootView = rootView;
    this.cbWx = cbWx;
    this.etNum = etNum;
    this.etRemark = etRemark;
    this.ivImg = ivImg;
    this.ivNumAdd = ivNumAdd;
    this.ivNumReduce = ivNumReduce;
    this.ivSwitchAddressArrow = ivSwitchAddressArrow;
    this.rlAddress = rlAddress;
    this.rlBot = rlBot;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvActualPayment = tvActualPayment;
    this.tvAddress = tvAddress;
    this.tvGoodsName = tvGoodsName;
    this.tvName = tvName;
    this.tvNowPay = tvNowPay;
    this.tvPaymentLabel = tvPaymentLabel;
    this.tvPhone = tvPhone;
    this.tvSinglePrice = tvSinglePrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the call returns the layout root itself rather than
    // parent. Passing parent still lets the inflater build layout params for the root.
    View root = inflater.inflate(LayoutIds.activity_submit_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the same order as the fields. When several views are missing, the
    // earliest in this order is the one reported.
    missingId: {
      id = ViewIds.cb_wx;
      // findChildViewById casts its result to the declared type. If cb_wx names a view that is not
      // a CheckBox, this assignment throws ClassCastException instead of breaking out.
      CheckBox cbWx = ViewBindings.findChildViewById(rootView, id);
      if (cbWx == null) {
        break missingId;
      }

      id = ViewIds.et_num;
      TextView etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = ViewIds.et_remark;
      // The same cast rule applies to the project widget: the view under et_remark must be a
      // ClearEditText.
      ClearEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.iv_num_add;
      ImageView ivNumAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivNumAdd == null) {
        break missingId;
      }

      id = ViewIds.iv_num_reduce;
      ImageView ivNumReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivNumReduce == null) {
        break missingId;
      }

      id = ViewIds.iv_switch_address_arrow;
      ImageView ivSwitchAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAddressArrow == null) {
        break missingId;
      }

      id = ViewIds.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = ViewIds.rl_bot;
      RelativeLayout rlBot = ViewBindings.findChildViewById(rootView, id);
      if (rlBot == null) {
        break missingId;
      }

      // Reaching this step means all nine earlier views were found. A break from here onward
      // reports status_bar or a later id.
      id = ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_actual_payment;
      AppCompatTextView tvActualPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPayment == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_now_pay;
      AppCompatTextView tvNowPay = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPay == null) {
        break missingId;
      }

      id = ViewIds.tv_payment_label;
      AppCompatTextView tvPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_single_price;
      TextView tvSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivitySubmitOrderBinding((RelativeLayout) rootView, cbWx, etNum, etRemark,
          ivImg, ivNumAdd, ivNumReduce, ivSwitchAddressArrow, rlAddress, rlBot, statusBar, titleBar,
          tvActualPayment, tvAddress, tvGoodsName, tvName, tvNowPay, tvPaymentLabel, tvPhone,
          tvSinglePrice);
    }
    // getResourceName gives the full package:type/entry name. An id unknown to the resources makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. The message carries only the first
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
