/*
 * Holds typed references to the views of the activity_register layout, whose root is a
 * NestedScrollView. inflate reads the layout and hands the root to bind. bind looks up each of the
 * twenty-four required child views by id in a fixed order, and the first one it cannot find aborts
 * binding with an exception that names that id. Only when every lookup succeeds does the private
 * constructor store the root and the children in final fields.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot. It is typed as NestedScrollView because bind
   * casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnRegister;

  /**
   * The five edit fields use the app's ClearEditText; this binding only holds them and sets no
   * listeners or text.
   */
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
   * Declared as a plain View, so any view class that carries the status_bar id satisfies the
   * lookup.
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
   * Only bind calls this constructor, and only after every argument has been found non-null, so
   * each public field stays non-null for the life of the binding.
   */
  private ActivityRegisterBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnRegister,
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
    this.btnRegister = btnRegister;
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that was passed to bind, not a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent-derived layout params and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. This makes LayoutInflater
    // return the layout's own root rather than the parent, while a non-null parent still supplies
    // layout params for it.
    View root = inflater.inflate(LayoutIds.activity_register, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child id throws only after the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the block, it still holds the id that
    // was not found.
    int id;
    // Every failed lookup breaks out to the error path after the block. Reaching the end of the
    // block is impossible, because its last statement returns.
    missingId: {
      // Lookups run in field-name order, and the first missing one is the one reported. For
      // example, if both et_code and tv_code were absent, the message would name et_code, because
      // it is checked earlier.
      id = ViewIds.btn_back;
      // findChildViewById returns null when the id is absent, and also whenever the root is not a
      // ViewGroup. In that second case the very first lookup fails and the message names btn_back.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.btn_register;
      AppCompatTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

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

      // This is the last required view; getting past it means all twenty-four lookups succeeded.
      id = ViewIds.tv_register_title;
      AppCompatTextView tvRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView. That can happen
      // when bind is given a view from a different layout that still contains all of these ids.
      return new ActivityRegisterBinding((NestedScrollView) rootView, btnBack, btnRegister, etCode,
          etConfirmPassword, etImgCode, etNewPassword, etPhone, ivConfirmPasswordToggle, ivImgCode,
          ivLogo, ivPasswordToggle, rlCode, rlConfirmPassword, rlImgCode, rlNewPassword, statusBar,
          tvCode, tvCodePrefix, tvConfirmPasswordPrefix, tvImgCode, tvImgCodePrefix,
          tvNewPasswordPrefix, tvPhonePrefix, tvRegisterTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view, for example a name ending in id/et_phone when that lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes from inflate, since inflate returns bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
