/*
 * Wraps the shop-side after-service detail layout and gives typed, non-null access to its 23 child
 * views. inflate creates the view tree from the layout resource and delegates to bind. bind
 * resolves each child by id in a fixed order and builds the object through the private constructor
 * only when every one is present; otherwise it throws, naming the first missing id. The field set
 * matches the after-service detail binding, except that tv_handle, an AppCompatTextView, stands
 * where that binding has tv_cancel.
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

public final class ActivityAfterServiceShopDetailBinding implements ViewBinding {
  /**
   * Kept private; outside code reaches the top view only through getRoot.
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

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * The view under tv_handle must be an AppCompatTextView or a subclass; a plain TextView there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvHandle;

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
   * Only bind calls this, so every parameter is known to be non-null. Its order must stay in step
   * with the argument list at the end of bind, since many parameters share the TextView type and a
   * swap would still compile.
   */
  private ActivityAfterServiceShopDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivNewness, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewImg, @NonNull LinearLayout rlBot,
      @NonNull RelativeLayout rlTop, @NonNull TitleBar titleBar, @NonNull TextView tvDescLabel,
      @NonNull TextView tvGoodsName, @NonNull AppCompatTextView tvHandle,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvLogisticsDetail,
      @NonNull TextView tvLogisticsNo, @NonNull TextView tvNum, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderNo, @NonNull TextView tvPayStyle, @NonNull TextView tvRefundDesc,
      @NonNull TextView tvRefundNo, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundTime, @NonNull TextView tvRemarkLabel,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivNewness = ivNewness;
    this.recyclerView = recyclerView;
    this.recyclerViewImg = recyclerViewImg;
    this.rlBot = rlBot;
    this.rlTop = rlTop;
    this.titleBar = titleBar;
    this.tvDescLabel = tvDescLabel;
    this.tvGoodsName = tvGoodsName;
    this.tvHandle = tvHandle;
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
   * example via setContentView.
   */
  @NonNull
  public static ActivityAfterServiceShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, is only used for layout params during inflation; attaching happens
   * afterwards through addView, so passing true for attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityAfterServiceShopDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root instead of parent, which is
    // the view bind expects.
    View root = inflater.inflate(LayoutIds.activity_after_service_shop_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the tree whether or not it was attached; if it throws after addView, the root
    // stays inside parent.
    return bind(root);
  }

  /**
   * Takes a tree inflated elsewhere; its top view must be a RelativeLayout, and the tree must
   * contain every required id.
   */
  @NonNull
  public static ActivityAfterServiceShopDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup shares this block, and a null result breaks to the code after it, where id
    // still holds the failed value. For example, if the layout lacks tv_handle, the nine lookups
    // before it pass, id is set to tv_handle, and the exception names it.
    missingId: {
      id = ViewIds.iv_img;
      // findChildViewById returns null rather than throwing when no view beneath rootView carries
      // the id, which is why every result is checked.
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

      id = ViewIds.tv_handle;
      AppCompatTextView tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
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

      // Reached only after all 23 lookups returned views; the RelativeLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new ActivityAfterServiceShopDetailBinding((RelativeLayout) rootView, ivImg, ivNewness,
          recyclerView, recyclerViewImg, rlBot, rlTop, titleBar, tvDescLabel, tvGoodsName, tvHandle,
          tvLogisticsCompany, tvLogisticsDetail, tvLogisticsNo, tvNum, tvOrderAmount, tvOrderNo,
          tvPayStyle, tvRefundDesc, tvRefundNo, tvRefundReason, tvRefundTime, tvRemarkLabel,
          tvShopName);
    }
    // getResourceName turns the id into a package:type/entry string, so the message names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the promise behind the @NonNull fields: no instance is ever created with
    // a required view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
