/*
 * Binds the shop-order item layout: one image view and six text views (tvOrderTime, tvPayType,
 * tvProductName, tvShopName, tvStatus, tvTotalPrice) under a ConstraintLayout. inflate builds the
 * tree from the shop-order layout and passes it to bind. bind finds the seven children in order
 * and only then creates the binding, so a returned instance never holds a null field. If a child
 * is absent, the caller gets an exception naming it rather than a partial binding.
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

public final class LayoutShopOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOrderImg;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvPayType;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Only bind creates instances, and only after every lookup has succeeded.
   */
  private LayoutShopOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOrderImg, @NonNull AppCompatTextView tvOrderTime,
      @NonNull AppCompatTextView tvPayType, @NonNull AppCompatTextView tvProductName,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivOrderImg = ivOrderImg;
    this.tvOrderTime = tvOrderTime;
    this.tvPayType = tvPayType;
    this.tvProductName = tvProductName;
    this.tvShopName = tvShopName;
    this.tvStatus = tvStatus;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so placing it in a container uses
    // exactly the tree these fields point into.
    return rootView;
  }

  @NonNull
  public static LayoutShopOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShopOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the item root even when a parent is
    // supplied; the parent only provides layout params.
    View root = inflater.inflate(LayoutIds.layout_shop_order_item, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShopOrderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view being searched. For example,
      // if tv_product_name is the first absent child, the three preceding lookups succeed and the
      // break leaves id at tv_product_name.
      id = ViewIds.iv_order_img;
      AppCompatImageView ivOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = ViewIds.tv_order_time;
      AppCompatTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_type;
      AppCompatTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = ViewIds.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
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

      // ClassCastException results if the root element is not a ConstraintLayout.
      return new LayoutShopOrderItemBinding((ConstraintLayout) rootView, ivOrderImg, tvOrderTime,
          tvPayType, tvProductName, tvShopName, tvStatus, tvTotalPrice);
    }
    // Only the break path gets here, and the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
