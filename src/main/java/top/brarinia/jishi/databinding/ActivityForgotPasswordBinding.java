/*
 * Holds typed references to the child views of one layout whose root is a NestedScrollView, so
 * callers reach them without their own id lookups. Either inflate overload creates the layout and
 * hands its root to bind. bind looks up each required child by id and stops at the first one it
 * cannot find. It then throws, naming that id; otherwise it passes every view and the root to the
 * private constructor. Each reference is set once there and is non-null, so callers can read the
 * fields directly after inflate or bind returns.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the passed root to this type, so
   * a root of any other class fails with ClassCastException before any binding exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, this is assigned once by the constructor from bind's lookup and
   * can never be swapped for another view afterwards.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final ClearEditText etCode;

  @NonNull
  public final ClearEditText etConfirmPassword;

  @NonNull
  public final ClearEditText etImgCode;

  @NonNull
  public final ClearEditText etNewPassword;

  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final AppCompatImageView ivConfirmPasswordToggle;

  @NonNull
  public final AppCompatImageView ivImgCode;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivPasswordToggle;

  @NonNull
  public final RelativeLayout rlCode;

  @NonNull
  public final RelativeLayout rlConfirmPassword;

  @NonNull
  public final RelativeLayout rlImgCode;

  @NonNull
  public final RelativeLayout rlNewPassword;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvCodePrefix;

  @NonNull
  public final AppCompatTextView tvConfirmPasswordPrefix;

  @NonNull
  public final AppCompatTextView tvImgCode;

  @NonNull
  public final AppCompatTextView tvImgCodePrefix;

  @NonNull
  public final AppCompatTextView tvNewPasswordPrefix;

  @NonNull
  public final AppCompatTextView tvPhonePrefix;

  @NonNull
  public final AppCompatTextView tvRegisterTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * arguments are stored exactly as given, in field order, with no further checks.
   */
  private ActivityForgotPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnSubmit,
      @NonNull ClearEditText etCode, @NonNull ClearEditText etConfirmPassword,
      @NonNull ClearEditText etImgCode, @NonNull ClearEditText etNewPassword,
      @NonNull ClearEditText etPhone, @NonNull AppCompatImageView ivConfirmPasswordToggle,
      @NonNull AppCompatImageView ivImgCode, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatImageView ivPasswordToggle, @NonNull RelativeLayout rlCode,
      @NonNull RelativeLayout rlConfirmPassword, @NonNull RelativeLayout rlImgCode,
      @NonNull RelativeLayout rlNewPassword, @NonNull View statusBar,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvCodePrefix,
      @NonNull AppCompatTextView tvConfirmPasswordPrefix, @NonNull AppCompatTextView tvImgCode,
      @NonNull AppCompatTextView tvImgCodePrefix, @NonNull AppCompatTextView tvNewPasswordPrefix,
      @NonNull AppCompatTextView tvPhonePrefix, @NonNull AppCompatTextView tvRegisterTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.etCode = etCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etImgCode = etImgCode;
    this.etNewPassword = etNewPassword;
    this.etPhone = etPhone;
    this.ivConfirmPasswordToggle = ivConfirmPasswordToggle;
    this.ivImgCode = ivImgCode;
    this.ivLogo = ivLogo;
    this.ivPasswordToggle = ivPasswordToggle;
    this.rlCode = rlCode;
    this.rlConfirmPassword = rlConfirmPassword;
    this.rlImgCode = rlImgCode;
    this.rlNewPassword = rlNewPassword;
    this.statusBar = statusBar;
    this.tvCode = tvCode;
    this.tvCodePrefix = tvCodePrefix;
    this.tvConfirmPasswordPrefix = tvConfirmPasswordPrefix;
    this.tvImgCode = tvImgCode;
    this.tvImgCodePrefix = tvImgCodePrefix;
    this.tvNewPasswordPrefix = tvNewPasswordPrefix;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvRegisterTitle = tvRegisterTitle;
  }

  /**
   * Returns the NestedScrollView itself, narrowing ViewBinding's View return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from any container and is not
   * attached anywhere; placing it is left to the caller.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent rather than the layout root that bind needs. Passing parent still lets the inflater
    // build layout params suited to it.
    View root = inflater.inflate(LayoutIds.activity_forgot_password, parent, false);
    // Attaching happens by hand after inflation and uses parent directly, so a true flag requires
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 24 child views in field order. Each step first records its id in id, so when the
   * lookup returns null the break leaves the labelled block with id naming exactly that view. When
   * every view is found, the block returns the binding and the code after it never runs.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_back;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // assignment to the declared type is unchecked, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Order decides the message: if both et_code and et_phone are absent, this check runs first,
      // so only et_code is reported.
      id = ViewIds.et_code;
      ClearEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = ViewIds.et_confirm_password;
      ClearEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = ViewIds.et_img_code;
      ClearEditText etImgCode = ViewBindings.findChildViewById(rootView, id);
      if (etImgCode == null) {
        break missingId;
      }

      id = ViewIds.et_new_password;
      ClearEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = ViewIds.et_phone;
      ClearEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = ViewIds.iv_confirm_password_toggle;
      AppCompatImageView ivConfirmPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPasswordToggle == null) {
        break missingId;
      }

      id = ViewIds.iv_img_code;
      AppCompatImageView ivImgCode = ViewBindings.findChildViewById(rootView, id);
      if (ivImgCode == null) {
        break missingId;
      }

      id = ViewIds.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = ViewIds.iv_password_toggle;
      AppCompatImageView ivPasswordToggle = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordToggle == null) {
        break missingId;
      }

      id = ViewIds.rl_code;
      RelativeLayout rlCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCode == null) {
        break missingId;
      }

      id = ViewIds.rl_confirm_password;
      RelativeLayout rlConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlConfirmPassword == null) {
        break missingId;
      }

      id = ViewIds.rl_img_code;
      RelativeLayout rlImgCode = ViewBindings.findChildViewById(rootView, id);
      if (rlImgCode == null) {
        break missingId;
      }

      id = ViewIds.rl_new_password;
      RelativeLayout rlNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlNewPassword == null) {
        break missingId;
      }

      id = ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ViewIds.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = ViewIds.tv_code_prefix;
      AppCompatTextView tvCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCodePrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_confirm_password_prefix;
      AppCompatTextView tvConfirmPasswordPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordPrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_img_code;
      AppCompatTextView tvImgCode = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCode == null) {
        break missingId;
      }

      id = ViewIds.tv_img_code_prefix;
      AppCompatTextView tvImgCodePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvImgCodePrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_new_password_prefix;
      AppCompatTextView tvNewPasswordPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordPrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_phone_prefix;
      AppCompatTextView tvPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = ViewIds.tv_register_title;
      AppCompatTextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast requires the passed root itself to be
      // a NestedScrollView, which none of the lookups checks.
      return new ActivityForgotPasswordBinding((NestedScrollView) rootView, btnBack, btnSubmit,
          etCode, etConfirmPassword, etImgCode, etNewPassword, etPhone, ivConfirmPasswordToggle,
          ivImgCode, ivLogo, ivPasswordToggle, rlCode, rlConfirmPassword, rlImgCode, rlNewPassword,
          statusBar, tvCode, tvCodePrefix, tvConfirmPasswordPrefix, tvImgCode, tvImgCodePrefix,
          tvNewPasswordPrefix, tvPhonePrefix, tvRegisterTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that want to handle a missing
    // view must catch that type; no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
