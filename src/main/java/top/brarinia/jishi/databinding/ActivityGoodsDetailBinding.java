/*
 * Holds typed references to the views of the goods detail layout so callers avoid repeated ID
 * lookups. Either inflate overload builds the layout from LayoutIds.activity_goods_detail and
 * passes its root to bind. bind resolves all twenty child views and only then calls the private
 * constructor, so a constructed binding never holds a missing view. The root must be a
 * RelativeLayout because bind casts it, and getRoot hands that same view back for callers to
 * attach.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;
import top.brarinia.jishi.widget.banner.HomeBannerView;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * The inflated layout root. It is kept private and exposed only through getRoot, which narrows
   * the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HomeBannerView bannerView;

  @NonNull
  public final ConstraintLayout csMessage;

  @NonNull
  public final AppCompatImageView ivNewness;

  @NonNull
  public final RecyclerView msgRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBuy;

  @NonNull
  public final AppCompatTextView tvChart;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvGoToMessage;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPayType;

  @NonNull
  public final AppCompatTextView tvPayTypeLabel;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvShopName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is assigned
   * once and stays non-null for the binding's lifetime.
   */
  private ActivityGoodsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HomeBannerView bannerView, @NonNull ConstraintLayout csMessage,
      @NonNull AppCompatImageView ivNewness, @NonNull RecyclerView msgRecyclerView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlBot,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvChart,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvGoToMessage,
      @NonNull AppCompatTextView tvGoodsName, @NonNull TextView tvLookMore,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvPayType,
      @NonNull AppCompatTextView tvPayTypeLabel, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvShopName) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.csMessage = csMessage;
    this.ivNewness = ivNewness;
    this.msgRecyclerView = msgRecyclerView;
    this.recyclerView = recyclerView;
    this.rlBot = rlBot;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvBuy = tvBuy;
    this.tvChart = tvChart;
    this.tvCollect = tvCollect;
    this.tvGoToMessage = tvGoToMessage;
    this.tvGoodsName = tvGoodsName;
    this.tvLookMore = tvLookMore;
    this.tvMessage = tvMessage;
    this.tvPayType = tvPayType;
    this.tvPayTypeLabel = tvPayTypeLabel;
    this.tvPrice = tvPrice;
    this.tvReport = tvReport;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller decides where to add it.
   */
  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because a true value would make inflate return the parent
    // instead of the layout root, and bind must receive the root itself. Passing parent still lets
    // the inflater build layout params suited to that parent.
    View root = inflater.inflate(LayoutIds.activity_goods_detail, parent, false);
    // Attaching is done by hand after inflation so that the returned binding still wraps the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block: any failed lookup breaks out of it while id still holds the ID being
    // searched, so the code after the block knows which view was missing.
    missingId: {
      id = ViewIds.bannerView;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // ID, which triggers the break. A view with the right ID but the wrong class throws
      // ClassCastException at this assignment instead.
      HomeBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ViewIds.cs_message;
      ConstraintLayout csMessage = ViewBindings.findChildViewById(rootView, id);
      if (csMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_newness;
      AppCompatImageView ivNewness = ViewBindings.findChildViewById(rootView, id);
      if (ivNewness == null) {
        break missingId;
      }

      id = ViewIds.msg_recyclerView;
      RecyclerView msgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (msgRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_bot;
      RelativeLayout rlBot = ViewBindings.findChildViewById(rootView, id);
      if (rlBot == null) {
        break missingId;
      }

      id = ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_buy;
      AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = ViewIds.tv_chart;
      AppCompatTextView tvChart = ViewBindings.findChildViewById(rootView, id);
      if (tvChart == null) {
        break missingId;
      }

      id = ViewIds.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = ViewIds.tv_go_to_message;
      AppCompatTextView tvGoToMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = ViewIds.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = ViewIds.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_type;
      AppCompatTextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = ViewIds.tv_pay_type_label;
      AppCompatTextView tvPayTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_report;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = ViewIds.tv_shop_name;
      AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The cast assumes the layout's top
      // element is a RelativeLayout; any other root type throws ClassCastException here rather
      // than the missing-view exception.
      return new ActivityGoodsDetailBinding((RelativeLayout) rootView, bannerView, csMessage,
          ivNewness, msgRecyclerView, recyclerView, rlBot, smartRefreshLayout, titleBar, tvBuy,
          tvChart, tvCollect, tvGoToMessage, tvGoodsName, tvLookMore, tvMessage, tvPayType,
          tvPayTypeLabel, tvPrice, tvReport, tvShopName);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message names
    // the view. For example, a layout lacking tv_price is reported by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
