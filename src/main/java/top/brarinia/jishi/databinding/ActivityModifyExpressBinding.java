/*
 * Binds the express-editing layout: a LinearLayout root with nine required views. These include a
 * ClearEditText, an ImageView, a RelativeLayout, a TitleBar, four TextViews and an
 * AppCompatTextView. Either inflate loads the layout and passes its root to bind, or bind is
 * called on an existing root. bind resolves each id in order and throws a NullPointerException
 * naming the first missing resource, so a returned instance never holds a null view.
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

public final class ActivityModifyExpressBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can use it without a cast.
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

  /**
   * Stores the views in the order bind found them, and only bind calls this.
   */
  private ActivityModifyExpressBinding(@NonNull LinearLayout rootView,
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
  public static ActivityModifyExpressBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller adds the root to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout's own root, which bind needs.
    // Attaching is done afterwards with addView.
    View root = inflater.inflate(LayoutIds.activity_modify_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyExpressBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup skip construction and fall through to the error path with
    // id still set to that view's resource. For example, a missing tv_phone stops after seven
    // successful lookups and reports tv_phone.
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

      // The root is cast to LinearLayout, and a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityModifyExpressBinding((LinearLayout) rootView, etTrackingNum,
          ivSwitchAddressArrow, rlAddress, titleBar, tvAddress, tvCompanyName, tvName, tvPhone,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName rather than the bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
