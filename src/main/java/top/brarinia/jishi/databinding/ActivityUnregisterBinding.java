/*
 * Gives typed access to the activity_unregister layout: a LinearLayout root with twelve child
 * views, among them two ClearEditText fields, two AppCompatImageView views, a nested LinearLayout,
 * two RelativeLayouts and several text views. The inflate overloads hand the inflated root to
 * bind. bind finds each child by id in field order and creates an instance only when all twelve
 * exist. On the first missing view it stops and throws an exception naming that id.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ViewIds;
import app.res.LayoutIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivityUnregisterBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot. It is distinct from llTop, which is a child
   * found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etImgCode;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatImageView ivImgCode;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlImgBtn;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvImgCode;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Private, so instances only come from bind once every lookup has succeeded.
   */
  private ActivityUnregisterBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etImgCode,
      @NonNull AppCompatImageView ivCode, @NonNull AppCompatImageView ivImgCode,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout rlImgBtn,
      @NonNull TitleBar titleBar, @NonNull TextView tvAccount, @NonNull TextView tvCode,
      @NonNull TextView tvImgCode, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etImgCode = etImgCode;
    this.ivCode = ivCode;
    this.ivImgCode = ivImgCode;
    this.llTop = llTop;
    this.rlBtn = rlBtn;
    this.rlImgBtn = rlImgBtn;
    this.titleBar = titleBar;
    this.tvAccount = tvAccount;
    this.tvCode = tvCode;
    this.tvImgCode = tvImgCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the returned view is the layout root, which bind
    // needs. Any attaching happens just below.
    View root = inflater.inflate(LayoutIds.activity_unregister, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnregisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if et_code and et_img_code are found but iv_code is not, the break leaves id as
    // ViewIds.iv_code and the exception names that resource.
    missingId: {
      id = ViewIds.et_code;
      // The result is cast to the declared type at this assignment. A view under et_code that is
      // not a ClearEditText raises ClassCastException here rather than breaking out.
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = ViewIds.et_img_code;
      ClearEditText etImgCode = ViewBindings.findChildViewById(rootView, id);
      if (etImgCode == null) {
        break missingId;
      }

      id = ViewIds.iv_code;
      AppCompatImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = ViewIds.iv_img_code;
      AppCompatImageView ivImgCode = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCode == null) {
        break missingId;
      }

      id = ViewIds.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = ViewIds.rl_btn;
      RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBtn == null) {
        break missingId;
      }

      id = ViewIds.rl_img_btn;
      RelativeLayout rlImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlImgBtn == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = ViewIds.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = ViewIds.tv_img_code;
      TextView tvImgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCode == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUnregisterBinding((LinearLayout) rootView, etCode, etImgCode, ivCode,
          ivImgCode, llTop, rlBtn, rlImgBtn, titleBar, tvAccount, tvCode, tvImgCode, tvSubmit);
    }
    // getResourceName returns the full package:type/entry name. It throws
    // Resources.NotFoundException if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
