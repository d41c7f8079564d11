/*
 * Gives typed access to the views of the layout_after_service_item resource: one order image and
 * five text fields, under a ConstraintLayout root. Views come either from inflate, which creates
 * the tree and then delegates, or from bind on an existing tree. bind checks each required child
 * in a fixed sequence and only then calls the private constructor. As a result, every binding that
 * exists holds six non-null views. A failed check throws a NullPointerException carrying the
 * resource name of the first absent view.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutAfterServiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOrderImg;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvRefundTime;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * The constructor is private, so the six-view guarantee depends on bind being the only way to
   * create an instance.
   */
  private LayoutAfterServiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOrderImg, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvRefundTime, @NonNull AppCompatTextView tvShopName,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivOrderImg = ivOrderImg;
    this.tvProductName = tvProductName;
    this.tvRefundTime = tvRefundTime;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAfterServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload fixes parent to null and attach to false. Adding the root to a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAfterServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching manually means the value handed to bind is
    // always the inflated root and never the parent. The true case dereferences parent, so it must
    // not be null.
    View root = inflater.inflate(LayoutIds.layout_after_service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAfterServiceItemBinding bind(@NonNull View rootView) {
    int id;
    // The int id is assigned just before each search. This lets a single shared error path below
    // report whichever lookup failed. For example, if iv_order_img, tv_product_name and
    // tv_refund_time resolve but tv_shop_name does not, the thrown message names tv_shop_name, and
    // tv_status and tv_total_price are never searched.
    missingId: {
      id = ViewIds.iv_order_img;
      AppCompatImageView ivOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = ViewIds.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = ViewIds.tv_refund_time;
      AppCompatTextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      id = ViewIds.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = ViewIds.tv_total_price;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root type is checked only here, by the cast. A non-ConstraintLayout root throws
      // ClassCastException after all six children were found.
      return new LayoutAfterServiceItemBinding((ConstraintLayout) rootView, ivOrderImg,
          tvProductName, tvRefundTime, tvShopName, tvStatus, tvTotalPrice);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
