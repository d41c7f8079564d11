/*
 * Binds the account-editing layout: a ScrollView root holding twelve required views. Among them
 * are an image view, a RadioGroup with two RadioButtons, a ClearEditText input and five
 * AppCompatTextViews. inflate loads the layout without attaching and then calls bind, which looks
 * up each view by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names its resource. A returned binding therefore has every field set,
 * and because the fields are final, one binding stays tied to one inflated view tree.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivityModifyAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvNewLabel;

  /**
   * Typed as ClearEditText, unlike the other tv fields, which are AppCompatTextView.
   */
  @NonNull
  public final ClearEditText tvNewUserName;

  @NonNull
  public final AppCompatTextView tvOldLabel;

  @NonNull
  public final AppCompatTextView tvOldUserName;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvUnregister;

  /**
   * Takes every view already looked up by bind. It is private, so instances only come from bind or
   * inflate.
   */
  private ActivityModifyAccountBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivHead, @NonNull LinearLayout llInfo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvNewLabel,
      @NonNull ClearEditText tvNewUserName, @NonNull AppCompatTextView tvOldLabel,
      @NonNull AppCompatTextView tvOldUserName, @NonNull AppCompatTextView tvSubmit,
      @NonNull AppCompatTextView tvUnregister) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llInfo = llInfo;
    this.radioGroup = radioGroup;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.titleBar = titleBar;
    this.tvNewLabel = tvNewLabel;
    this.tvNewUserName = tvNewUserName;
    this.tvOldLabel = tvOldLabel;
    this.tvOldUserName = tvOldUserName;
    this.tvSubmit = tvSubmit;
    this.tvUnregister = tvUnregister;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so it returns the layout root rather than
    // the parent. Attaching then happens by hand, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(LayoutIds.activity_modify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyAccountBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the rb_woman view were absent, the first four lookups succeed and id is set to
    // ViewIds.rb_woman. That lookup returns null and the break jumps past the return, so the
    // exception names that resource even if later views are also missing.
    missingId: {
      id = ViewIds.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIds.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = ViewIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }

      id = ViewIds.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_new_label;
      AppCompatTextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_new_user_name;
      ClearEditText tvNewUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewUserName == null) {
        break missingId;
      }

      id = ViewIds.tv_old_label;
      AppCompatTextView tvOldLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOldLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_old_user_name;
      AppCompatTextView tvOldUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvOldUserName == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_unregister;
      AppCompatTextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregister == null) {
        break missingId;
      }

      // Casting the root to ScrollView throws ClassCastException when bind is handed a root of
      // another type.
      return new ActivityModifyAccountBinding((ScrollView) rootView, ivHead, llInfo, radioGroup,
          rbMan, rbWoman, titleBar, tvNewLabel, tvNewUserName, tvOldLabel, tvOldUserName, tvSubmit,
          tvUnregister);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
