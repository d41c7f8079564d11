/*
 * Collects the order item layout's image view and six text views into one immutable holder, so
 * callers can fill them without repeated id lookups. inflate produces the tree and hands it to
 * bind. bind walks the seven ids in a fixed order and returns a binding only when all of them are
 * found. Otherwise it throws, naming the first absent id. getRoot returns the ConstraintLayout
 * that the fields belong to.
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

public final class LayoutOrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOrderImg;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvOrderTime;

  @NonNull
  public final AppCompatTextView tvPayType;

  @NonNull
  public final AppCompatTextView tvShopName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Reachable only through bind, so all seven references have been checked as non-null before they
   * are assigned.
   */
  private LayoutOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOrderImg, @NonNull AppCompatTextView tvOrderNo,
      @NonNull AppCompatTextView tvOrderTime, @NonNull AppCompatTextView tvPayType,
      @NonNull AppCompatTextView tvShopName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivOrderImg = ivOrderImg;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayType = tvPayType;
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
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself. With true it would return
    // the parent, and bind would then receive the parent instead of the item.
    View root = inflater.inflate(LayoutIds.layout_order_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run iv_order_img, tv_order_no, tv_order_time, tv_pay_type, tv_shop_name,
      // tv_status, tv_total_price. If tv_pay_type and tv_status are both missing, tv_pay_type is
      // reported because the break happens at the first miss.
      id = ViewIds.iv_order_img;
      AppCompatImageView ivOrderImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderImg == null) {
        break missingId;
      }

      id = ViewIds.tv_order_no;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutOrderItemBinding((ConstraintLayout) rootView, ivOrderImg, tvOrderNo,
          tvOrderTime, tvPayType, tvShopName, tvStatus, tvTotalPrice);
    }
    // getResourceName turns the stored numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
