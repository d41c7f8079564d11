/*
 * Binds the views of layout activity_contact_list to typed final fields: an ImageView, a
 * RecyclerView, a RelativeLayout, a SmartRefreshLayout, a TitleBar and two TextViews. inflate
 * builds the layout and passes the root to bind; bind can also be used on a tree the caller
 * already holds. bind searches the seven IDs in a fixed order and constructs the binding only when
 * every search succeeds. The first missing ID produces a NullPointerException with that resource's
 * name.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

/**
 * Immutable after construction; one instance per inflated tree.
 */
public final class ActivityContactListBinding implements ViewBinding {
  /**
   * Layout root, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlRequestAdd;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvNewRequestNum;

  /**
   * Private, so instances come only from bind, after all seven children are found.
   */
  private ActivityContactListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlRequestAdd,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvEmpty, @NonNull TextView tvNewRequestNum) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recyclerView = recyclerView;
    this.rlRequestAdd = rlRequestAdd;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
    this.tvNewRequestNum = tvNewRequestNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always a separate addView step after an unattached inflate. Passing true for
   * attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    // Keeps the ID of whichever lookup runs last, so after a break it identifies the missing view.
    int id;
    // Searches run in this order and stop at the first null. Example: if iv_arrow, recyclerView
    // and rl_request_add are found but smartRefreshLayout is not, id holds
    // ViewIds.smartRefreshLayout, and title_bar, tv_empty and tv_new_request_num are not searched.
    missingId: {
      id = ViewIds.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_request_add;
      RelativeLayout rlRequestAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlRequestAdd == null) {
        break missingId;
      }

      id = ViewIds.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = ViewIds.tv_new_request_num;
      TextView tvNewRequestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNewRequestNum == null) {
        break missingId;
      }

      // Every argument here is non-null because each check above broke out on null; the root cast
      // still requires a LinearLayout.
      return new ActivityContactListBinding((LinearLayout) rootView, ivArrow, recyclerView,
          rlRequestAdd, smartRefreshLayout, titleBar, tvEmpty, tvNewRequestNum);
    }
    // Runs only after a break; the resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
