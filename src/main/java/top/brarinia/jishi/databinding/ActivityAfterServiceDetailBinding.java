/*
 * Inflates or wraps the after-service detail layout and exposes its views as typed, non-null
 * fields. Callers get an instance from one of the inflate overloads or from bind. inflate turns
 * the layout resource into a view tree and hands it to bind. bind looks up every required child by
 * id and calls the private constructor only when all of them exist. If any lookup fails, bind
 * throws instead of returning a partly filled object, so every public field can be used without
 * null checks, and getRoot returns the outer RelativeLayout to hand to setContentView or a parent.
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

/**
 * Instances never change once built; generic code can reach the top view through the ViewBinding
 * getRoot contract.
 */
public final class ActivityAfterServiceDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reachable only through getRoot, whose return type
   * narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivNewness;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final LinearLayout rlBot;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Declared as AppCompatTextView, unlike the plain TextView fields, so the view under tv_cancel
   * must be an AppCompatTextView or a subclass; any other TextView makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvLogisticsDetail;

  @NonNull
  public final TextView tvLogisticsNo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayStyle;

  @NonNull
  public final TextView tvRefundDesc;

  @NonNull
  public final TextView tvRefundNo;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private so that bind is the only caller, which is how every argument is known to be found and
   * non-null. Most parameters share the TextView type, so swapping two here or in the call at the
   * end of bind still compiles but wires labels to the wrong fields; field, parameter, assignment
   * and call must change together.
   */
  private ActivityAfterServiceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivNewness, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewImg, @NonNull LinearLayout rlBot,
      @NonNull RelativeLayout rlTop, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvCancel, @NonNull TextView tvDescLabel,
      @NonNull TextView tvGoodsName, @NonNull TextView tvLogisticsCompany,
      @NonNull TextView tvLogisticsDetail, @NonNull TextView tvLogisticsNo,
      @NonNull TextView tvNum, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPayStyle, @NonNull TextView tvRefundDesc, @NonNull TextView tvRefundNo,
      @NonNull TextView tvRefundReason, @NonNull TextView tvRefundTime,
      @NonNull TextView tvRemarkLabel, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivNewness = ivNewness;
    this.recyclerView = recyclerView;
    this.recyclerViewImg = recyclerViewImg;
    this.rlBot = rlBot;
    this.rlTop = rlTop;
    this.titleBar = titleBar;
    this.tvCancel = tvCancel;
    this.tvDescLabel = tvDescLabel;
    this.tvGoodsName = tvGoodsName;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvLogisticsDetail = tvLogisticsDetail;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvNum = tvNum;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNo = tvOrderNo;
    this.tvPayStyle = tvPayStyle;
    this.tvRefundDesc = tvRefundDesc;
    this.tvRefundNo = tvRefundNo;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundTime = tvRefundTime;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityAfterServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is attached by calling
   * addView on it after inflation.
   */
  @NonNull
  public static ActivityAfterServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that a given parent only supplies layout params built
    // from the root's layout_width and layout_height, and inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(LayoutIds.activity_after_service_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Wraps a tree inflated elsewhere, such as by a fragment or adapter; the top view must be a
   * RelativeLayout, as the cast before construction requires.
   */
  @NonNull
  public static ActivityAfterServiceDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block holds the success path: a failed lookup breaks past the return to the
    // error code below, so reaching the return means every view was found. Lookups run in a fixed
    // order, so if both iv_img and tv_shop_name are absent only iv_img is reported.
    missingId: {
      id = ViewIds.iv_img;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches, which is why each result is checked before the next lookup.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerViewImg;
      RecyclerView recyclerViewImg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImg == null) {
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

      id = ViewIds.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_desc_label;
      TextView tvDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLabel == null) {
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

      id = ViewIds.tv_pay_style;
      TextView tvPayStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStyle == null) {
        break missingId;
      }

      id = ViewIds.tv_refund_desc;
      TextView tvRefundDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDesc == null) {
        break missingId;
      }

      id = ViewIds.tv_refund_no;
      TextView tvRefundNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNo == null) {
        break missingId;
      }

      id = ViewIds.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = ViewIds.tv_refund_time;
      TextView tvRefundTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTime == null) {
        break missingId;
      }

      id = ViewIds.tv_remark_label;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_name;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded; the RelativeLayout cast is the last check and
      // throws ClassCastException for any other root type.
      return new ActivityAfterServiceDetailBinding((RelativeLayout) rootView, ivImg, ivNewness,
          recyclerView, recyclerViewImg, rlBot, rlTop, titleBar, tvCancel, tvDescLabel, tvGoodsName,
          tvLogisticsCompany, tvLogisticsDetail, tvLogisticsNo, tvNum, tvOrderAmount, tvOrderNo,
          tvPayStyle, tvRefundDesc, tvRefundNo, tvRefundReason, tvRefundTime, tvRemarkLabel,
          tvShopName);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into a
    // package:type/entry string, so a missing tv_order_no gives a message ending in id/tv_order_no
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with an absent view ever exists, so the failure shows up at
    // bind time rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
