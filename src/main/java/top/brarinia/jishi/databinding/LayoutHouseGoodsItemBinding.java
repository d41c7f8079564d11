/*
 * Binds the house-goods item layout to typed references for its one image view and five text
 * views, so callers read fields instead of looking views up by id. Either inflate overload builds
 * the view tree and passes it to bind. bind finds every required child once and creates an
 * immutable holder. bind can also be called directly on a tree that was inflated elsewhere. A
 * binding belongs to the tree it was built from, and getRoot returns that tree's top-level
 * RelativeLayout.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutHouseGoodsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsImg;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvNewnessDegree;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvTransactionType;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * Only bind calls this, and only after all six lookups have succeeded, so no public field is
   * ever null.
   */
  private LayoutHouseGoodsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivGoodsImg, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvNewnessDegree, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvTransactionType, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.tvGoodsName = tvGoodsName;
    this.tvNewnessDegree = tvNewnessDegree;
    this.tvPrice = tvPrice;
    this.tvTransactionType = tvTransactionType;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the item root and not
    // the parent. A given parent only supplies layout params.
    View root = inflater.inflate(LayoutIds.layout_house_goods_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseGoodsItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is stored before each lookup so that, after a break, it names the first missing view.
      // For example, if only tv_price is absent, the three earlier lookups succeed and the break
      // leaves id at tv_price.
      id = ViewIds.iv_goods_img;
      AppCompatImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = ViewIds.tv_newness_degree;
      AppCompatTextView tvNewnessDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvNewnessDegree == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_transaction_type;
      AppCompatTextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      id = ViewIds.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHouseGoodsItemBinding((RelativeLayout) rootView, ivGoodsImg, tvGoodsName,
          tvNewnessDegree, tvPrice, tvTransactionType, tvUnit);
    }
    // Reached only through a break, while id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
