/*
 * Binds the six required descendant views of one layout, whose root is a LinearLayout, to final
 * fields. inflate inflates the layout and passes the new root to bind. bind looks up each id in a
 * fixed order and returns a binding once all are found. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivityAddToContactBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so it must be this layout's
   * own root or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etRemark;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvShowname;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Private, so every instance comes from bind after each view has passed its null check.
   */
  private ActivityAddToContactBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etRemark, @NonNull ImageView ivHead, @NonNull TitleBar titleBar,
      @NonNull TextView tvRealname, @NonNull TextView tvShowname,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.ivHead = ivHead;
    this.titleBar = titleBar;
    this.tvRealname = tvRealname;
    this.tvShowname = tvShowname;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddToContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the returned binding wraps the inflated view, not
    // parent. Attaching by hand below means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.activity_add_to_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToContactBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error names the first missing view.
    int id;
    // A null lookup breaks to the throw below with id still set to that view's id. For example, a
    // layout lacking iv_head stops at the second lookup, after et_remark was already found, and
    // the message names iv_head.
    missingId: {
      id = ViewIds.et_remark;
      ClearEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_realname;
      TextView tvRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvRealname == null) {
        break missingId;
      }

      id = ViewIds.tv_showname;
      TextView tvShowname = ViewBindings.findChildViewById(rootView, id);
      if (tvShowname == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null.
      return new ActivityAddToContactBinding((LinearLayout) rootView, etRemark, ivHead, titleBar,
          tvRealname, tvShowname, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
