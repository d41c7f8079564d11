/*
 * Binds the shop order detail layout, a RelativeLayout root with twenty-five required children, to
 * typed public final fields. The children cover images, a RecyclerView, a TitleBar, header and
 * footer containers and many text views for order, payment, receiver and logistics details.
 * inflate builds the view tree and delegates to bind. bind looks each child up in a fixed order
 * and passes them all to the private constructor only when none is missing. The first absent child
 * stops the process with a NullPointerException that names its resource, so callers never see a
 * partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

public final class ActivityShopOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its RelativeLayout type depends on the cast in bind succeeding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNewness;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Declared as LinearLayout, so whatever view carries rl_bot must be a LinearLayout or the lookup
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBot;

  /**
   * Unlike rlBot, this one is a RelativeLayout; the two containers' declared types differ and each
   * must match its layout view.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvCancelOrder;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsDetail;

  @NonNull
  public final TextView tvLogisticsNo;

  @NonNull
  public final AppCompatTextView tvLookLogistics;

  @NonNull
  public final AppCompatTextView tvModifyTrackingNumber;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayStyle;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final AppCompatTextView tvShip;

  @NonNull
  public final TextView tvShopName;

  private ActivityShopOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivNewness, @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlBot,
      @NonNull RelativeLayout rlTop, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCancelOrder, @NonNull TextView tvGoodsName,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsDetail,
      @NonNull TextView tvLogisticsNo, @NonNull AppCompatTextView tvLookLogistics,
      @NonNull AppCompatTextView tvModifyTrackingNumber, @NonNull TextView tvNum,
      @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayStyle, @NonNull TextView tvPayType,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvReceiverName,
      @NonNull TextView tvReceiverPhone, @NonNull TextView tvRemark, @NonNull TextView tvRemarkLabel,
      @NonNull AppCompatTextView tvShip, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivNewness = ivNewness;
    this.recyclerView = recyclerView;
    this.rlBot = rlBot;
    this.rlTop = rlTop;
    this.titleBar = titleBar;
    this.tvCancelOrder = tvCancelOrder;
    this.tvGoodsName = tvGoodsName;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsDetail = tvLogisticsDetail;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvLookLogistics = tvLookLogistics;
    this.tvModifyTrackingNumber = tvModifyTrackingNumber;
    this.tvNum = tvNum;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.tvPayStyle = tvPayStyle;
    this.tvPayType = tvPayType;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvRemark = tvRemark;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvShip = tvShip;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives callers the view to pass to setContentView or to add elsewhere; it is the same object
    // bind was given.
    return rootView;
  }

  @NonNull
  public static ActivityShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than the parent. That keeps the
    // cast in bind valid even when a parent is supplied.
    View root = inflater.inflate(LayoutIds.activity_shop_order_detail, parent, false);
    if (attachToParent) {
      // Adding by hand here is what honors attachToParent, since the inflate call above never
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so after a break, id holds exactly the ID that failed.
    // Lookups stop at the first null. If both tv_remark and tv_ship are missing, the message names
    // tv_remark, because it is checked earlier.
    missingId: {
      id = ViewIds.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.iv_newness;
      ImageView ivNewness = ViewBindings.findChildViewById(rootView, id);
      if (ivNewness == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      // findChildViewById infers its return type from this local, so a view of another class under
      // this ID throws ClassCastException at the assignment instead of yielding null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_bot;
      LinearLayout rlBot = ViewBindings.findChildViewById(rootView, id);
      if (rlBot == null) {
        break missingId;
      }

      id = ViewIds.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel_order;
      // tvCancelOrder, tvLookLogistics, tvModifyTrackingNumber and tvShip are AppCompatTextView,
      // while most other text fields are plain TextView. Each local type has to match its layout
      // view class.
      AppCompatTextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = ViewIds.tv_logistics_company;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = ViewIds.tv_logistics_detail;
      TextView tvLogisticsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_logistics_no;
      TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      id = ViewIds.tv_look_logistics;
      AppCompatTextView tvLookLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvLookLogistics == null) {
        break missingId;
      }

      id = ViewIds.tv_modify_tracking_number;
      AppCompatTextView tvModifyTrackingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyTrackingNumber == null) {
        break missingId;
      }

      id = ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tv_order_amount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = ViewIds.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_style;
      TextView tvPayStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStyle == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_address;
      TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = ViewIds.tv_receiver_phone;
      TextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = ViewIds.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_label;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_ship;
      AppCompatTextView tvShip = ViewBindings.findChildViewById(rootView, id);
      if (tvShip == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Most of them share the
      // TextView type, so two swapped arguments would compile yet point fields such as
      // tvReceiverName and tvReceiverPhone at each other's views. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityShopOrderDetailBinding((RelativeLayout) rootView, ivImg, ivNewness,
          recyclerView, rlBot, rlTop, titleBar, tvCancelOrder, tvGoodsName, tvLogisticsCompany,
          tvLogisticsDetail, tvLogisticsNo, tvLookLogistics, tvModifyTrackingNumber, tvNum,
          tvOrderAmount, tvOrderNo, tvOrderTime, tvPayStyle, tvPayType, tvReceiverAddress,
          tvReceiverName, tvReceiverPhone, tvRemark, tvRemarkLabel, tvShip, tvShopName);
    }
    // Turns the numeric ID into its resource name so the exception message points to the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
