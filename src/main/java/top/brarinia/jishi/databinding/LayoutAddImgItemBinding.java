/*
 * Inflates or binds the layout_add_img_item resource and exposes its single required child, the
 * iv_plus image, as a typed field. Every inflate path ends in bind, which throws a
 * NullPointerException naming the ID when iv_plus is not found beneath the root.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutAddImgItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlus;

  private LayoutAddImgItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPlus) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed at false and calling addView separately keeps the returned view
    // equal to the layout's own root. With attach set to true, the inflater would return the
    // parent instead, and bind's cast would then act on the wrong view.
    View root = inflater.inflate(LayoutIds.layout_add_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddImgItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there are two exits: return a binding, or fall through to the throw
    // with id set to ViewIds.iv_plus.
    missingId: {
      id = ViewIds.iv_plus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutAddImgItemBinding((RelativeLayout) rootView, ivPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
