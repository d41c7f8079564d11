/*
 * Binds the layout_goods_item resource, a ConstraintLayout root with a RoundCornerImageView and
 * two AppCompatTextView children, to final typed fields. inflate builds the tree and delegates to
 * bind. bind checks the three IDs in order and calls the private constructor only after all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.RoundCornerImageView;

public final class LayoutGoodsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivGoodsImg;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvGoodsPrice;

  /**
   * The constructor is private, so any binding in existence was built by bind with all three views
   * verified.
   */
  private LayoutGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivGoodsImg, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvGoodsPrice) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Because attach is done through addView, the root
    // is returned as-is, and true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_goods_img, tv_goods_name, tv_goods_price. If tv_goods_name is
    // missing, the block exits with id equal to ViewIds.tv_goods_name, and tv_goods_price is not
    // searched.
    missingId: {
      id = ViewIds.iv_goods_img;
      // This lookup assigns the view to RoundCornerImageView. The view with this ID under this
      // root must be of that class, or the assignment throws ClassCastException.
      RoundCornerImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_name;
      AppCompatTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = ViewIds.tv_goods_price;
      AppCompatTextView tvGoodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other
      // type.
      return new LayoutGoodsItemBinding((ConstraintLayout) rootView, ivGoodsImg, tvGoodsName,
          tvGoodsPrice);
    }
    // The message uses the resource name of the failed ID rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
