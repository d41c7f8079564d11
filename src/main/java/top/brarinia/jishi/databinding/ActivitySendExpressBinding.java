/*
 * Binds the send-express layout, a LinearLayout root with nine required children, to typed public
 * fields. The children include two project widgets, ClearEditText and TitleBar. The two inflate
 * overloads differ only in parent handling and both end in bind. bind checks children in a fixed
 * order and hands them to the private constructor only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first child not found.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivitySendExpressBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etTrackingNum;

  @NonNull
  public final ImageView ivSwitchAddressArrow;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivitySendExpressBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etTrackingNum, @NonNull ImageView ivSwitchAddressArrow,
      @NonNull RelativeLayout rlAddress, @NonNull TitleBar titleBar, @NonNull TextView tvAddress,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etTrackingNum = etTrackingNum;
    this.ivSwitchAddressArrow = ivSwitchAddressArrow;
    this.rlAddress = rlAddress;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself rather than the parent, so bind always
    // receives the view it casts.
    View root = inflater.inflate(LayoutIds.activity_send_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendExpressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in this order and stop at the first null. If both tv_name and tv_submit are
    // absent, only tv_name is reported, because it is checked first.
    missingId: {
      id = ViewIds.et_tracking_num;
      ClearEditText etTrackingNum = ViewBindings.findChildViewById(rootView, id);
      if (etTrackingNum == null) {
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

      id = ViewIds.title_bar;
      // findChildViewById is generic, so the result is cast to the declared local type; a view of
      // another class under title_bar throws ClassCastException here rather than returning null.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. tvAddress, tvCompanyName,
      // tvName and tvPhone are all TextView, so swapping two would still compile but wire the
      // wrong views.
      return new ActivitySendExpressBinding((LinearLayout) rootView, etTrackingNum,
          ivSwitchAddressArrow, rlAddress, titleBar, tvAddress, tvCompanyName, tvName, tvPhone,
          tvSubmit);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
