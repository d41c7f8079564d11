/*
 * Binds the views of layout activity_apply_service to typed final fields: two ConstraintLayout
 * containers, three ImageViews, three TextViews and a TitleBar. inflate builds the layout and
 * delegates to bind, which can also be called on an existing tree. bind resolves the nine IDs one
 * after another and builds the binding only once all are present. A missing one stops the process
 * with a NullPointerException naming it.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

/**
 * Each instance wraps exactly one inflated tree; its references never change after construction.
 */
public final class ActivityApplyServiceBinding implements ViewBinding {
  /**
   * Root of the layout, required to be a LinearLayout by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOnlyRefund;

  @NonNull
  public final ConstraintLayout clReturnAndRefund;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivOnlyRefund;

  @NonNull
  public final ImageView ivReturnAndRefund;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvOnlyRefund;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvReturnAndRefund;

  /**
   * Private constructor, reached only from bind after all nine lookups have succeeded.
   */
  private ActivityApplyServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOnlyRefund, @NonNull ConstraintLayout clReturnAndRefund,
      @NonNull ImageView ivImg, @NonNull ImageView ivOnlyRefund,
      @NonNull ImageView ivReturnAndRefund, @NonNull TitleBar titleBar,
      @NonNull TextView tvOnlyRefund, @NonNull TextView tvProductTitle,
      @NonNull TextView tvReturnAndRefund) {
    this.rootView = rootView;
    this.clOnlyRefund = clOnlyRefund;
    this.clReturnAndRefund = clReturnAndRefund;
    this.ivImg = ivImg;
    this.ivOnlyRefund = ivOnlyRefund;
    this.ivReturnAndRefund = ivReturnAndRefund;
    this.titleBar = titleBar;
    this.tvOnlyRefund = tvOnlyRefund;
    this.tvProductTitle = tvProductTitle;
    this.tvReturnAndRefund = tvReturnAndRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the root keeps whatever layout params
   * inflation alone gives it.
   */
  @NonNull
  public static ActivityApplyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the optional addView afterwards does. That step needs a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityApplyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_apply_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyServiceBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so it outlives the labeled block and can name the
    // missing view in the error.
    int id;
    // A null from any lookup breaks to the code after this block. Example: if cl_only_refund and
    // cl_return_and_refund are found but iv_img is not, id stays ViewIds.iv_img and that name is
    // reported. Later lookups are skipped.
    missingId: {
      id = ViewIds.cl_only_refund;
      ConstraintLayout clOnlyRefund = ViewBindings.findChildViewById(rootView, id);
      if (clOnlyRefund == null) {
        break missingId;
      }

      id = ViewIds.cl_return_and_refund;
      ConstraintLayout clReturnAndRefund = ViewBindings.findChildViewById(rootView, id);
      if (clReturnAndRefund == null) {
        break missingId;
      }

      id = ViewIds.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ViewIds.iv_only_refund;
      ImageView ivOnlyRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyRefund == null) {
        break missingId;
      }

      id = ViewIds.iv_return_and_refund;
      ImageView ivReturnAndRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivReturnAndRefund == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_only_refund;
      TextView tvOnlyRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyRefund == null) {
        break missingId;
      }

      id = ViewIds.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_return_and_refund;
      TextView tvReturnAndRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnAndRefund == null) {
        break missingId;
      }

      // The cast succeeds only if the root view really is a LinearLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new ActivityApplyServiceBinding((LinearLayout) rootView, clOnlyRefund,
          clReturnAndRefund, ivImg, ivOnlyRefund, ivReturnAndRefund, titleBar, tvOnlyRefund,
          tvProductTitle, tvReturnAndRefund);
    }
    // Runs only after a break out of the labeled block; the resource name makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
