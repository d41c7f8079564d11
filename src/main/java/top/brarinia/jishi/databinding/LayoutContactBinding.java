/*
 * Binds the layout_contact resource, a RelativeLayout holding one image view and three TextViews,
 * to final typed fields. Both inflate overloads inflate the layout and delegate to bind. bind
 * looks up each child by ID beneath the root and constructs the binding only after all four
 * lookups succeed. When a lookup fails, construction stops with a NullPointerException naming the
 * first missing ID, and later IDs are not checked.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShowname;

  /**
   * The constructor is private, so bind is the only source of instances, and each field is
   * guaranteed non-null.
   */
  private LayoutContactBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvShowname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvShowname = tvShowname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no
    // container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, so with
    // attachToParent true the parent must not be null.
    View root = inflater.inflate(LayoutIds.layout_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactBinding bind(@NonNull View rootView) {
    int id;
    // The search order is iv_head, tv_name, tv_remark, tv_showname. For example, if tv_name is
    // absent, id is ViewIds.tv_name when the block breaks, and tv_remark is never looked up.
    missingId: {
      id = ViewIds.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = ViewIds.tv_showname;
      TextView tvShowname = ViewBindings.findChildViewById(rootView, id);
      if (tvShowname == null) {
        break missingId;
      }

      // All four children are non-null at this point. The cast additionally requires the root to
      // be a RelativeLayout.
      return new LayoutContactBinding((RelativeLayout) rootView, ivHead, tvName, tvRemark,
          tvShowname);
    }
    // Turns the integer in id into a resource name so that the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
