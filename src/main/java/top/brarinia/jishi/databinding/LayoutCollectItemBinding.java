/*
 * Binds the layout_collect_item resource, a RelativeLayout root with one image and three
 * AppCompatTextView children, to final typed fields. inflate creates the tree and passes it to
 * bind. bind resolves the four IDs in order and builds the binding, or throws when any of them is
 * missing. The lookups are scoped to this root. The shared iv_goods_img and tv_goods_name IDs
 * therefore resolve to this row's own views, even when other layouts use the same ID names.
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

public final class LayoutCollectItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivGoodsImg;

  @NonNull
  public final AppCompatTextView tvGoodsName;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvUnit;

  /**
   * The constructor is private and only ever receives views that bind has already checked for
   * null.
   */
  private LayoutCollectItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivGoodsImg, @NonNull AppCompatTextView tvGoodsName,
      @NonNull AppCompatTextView tvPrice, @NonNull AppCompatTextView tvUnit) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params. The caller must add it to a
    // container before it is displayed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never delegated to the inflater, which keeps the inflated root as the value handed
    // to bind. Passing true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.layout_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectItemBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is iv_goods_img, tv_goods_name, tv_price, tv_unit. If only tv_unit is
    // missing, the three earlier lookups succeed, and the loop exits with id equal to
    // ViewIds.tv_unit.
    missingId: {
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

      id = ViewIds.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_unit;
      AppCompatTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new LayoutCollectItemBinding((RelativeLayout) rootView, ivGoodsImg, tvGoodsName,
          tvPrice, tvUnit);
    }
    // Reached only by a break, so id is always the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
