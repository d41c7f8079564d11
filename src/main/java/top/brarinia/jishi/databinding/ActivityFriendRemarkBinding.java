/*
 * Holds typed references to the three child views of a layout whose root is a LinearLayout. Both
 * inflate overloads create the layout and hand its root to bind. bind looks up each required child
 * by id and either builds the binding or throws, naming the first id it could not find.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivityFriendRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etRemark;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Called only from bind once all three lookups have succeeded, so no argument is null.
   */
  private ActivityFriendRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etRemark, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etRemark = etRemark;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached because LayoutInflater would otherwise return the parent instead of the
    // layout root. A true attachToParent needs a non-null parent, since the parent is added to
    // directly below.
    View root = inflater.inflate(LayoutIds.activity_friend_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. If both et_remark and tv_submit are missing, only et_remark is
      // named, because the first failure breaks out of the block.
      id = ViewIds.et_remark;
      ClearEditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a LinearLayout; only its children were
      // checked.
      return new ActivityFriendRemarkBinding((LinearLayout) rootView, etRemark, titleBar,
          tvSubmit);
    }
    // Reached only through a break; the id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
