/*
 * Maps the layout_address_item resource to typed references: one CheckBox and five
 * AppCompatTextView children, all under a ConstraintLayout root. Both inflate overloads end in
 * bind, which resolves the six IDs in a fixed order. It constructs the binding only when every one
 * of them is found. The fields are final, so once bound, callers read and update the row's views
 * through this object without searching the tree again.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup in bind assigns this ID to a CheckBox. The view in the layout must therefore be a
   * CheckBox or a subclass of it, or that assignment throws ClassCastException.
   */
  @NonNull
  public final CheckBox rbDefAddress;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * The constructor is private, so instances come only from bind, after each child has been
   * checked for null.
   */
  private LayoutAddressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox rbDefAddress, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.rbDefAddress = rbDefAddress;
    this.tvAddress = tvAddress;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached view: there is no parent, and attachToParent is false,
    // so the root is returned without being added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. The view is added through addView
    // afterward, so the inflater still returns the layout root itself.
    View root = inflater.inflate(LayoutIds.layout_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rb_def_address, tv_address, tv_delete, tv_edit, tv_name, tv_phone.
    // Only the first missing ID is reported. For example, a layout lacking both tv_edit and
    // tv_phone gives an error that names tv_edit alone.
    missingId: {
      id = ViewIds.rb_def_address;
      CheckBox rbDefAddress = ViewBindings.findChildViewById(rootView, id);
      if (rbDefAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = ViewIds.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = ViewIds.tv_edit;
      AppCompatTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reaching here means all six lookups returned non-null. The cast still requires the root to
      // be a ConstraintLayout.
      return new LayoutAddressItemBinding((ConstraintLayout) rootView, rbDefAddress, tvAddress,
          tvDelete, tvEdit, tvName, tvPhone);
    }
    // The ID left in id is the one whose lookup failed, because each step assigns id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
