/*
 * Looks up the message-setting layout's two required child views and holds them together with the
 * ConstraintLayout root. Callers either inflate, which loads the layout and then binds it, or bind
 * an existing root directly. Binding fails with a NullPointerException naming the first required
 * id it cannot find, so a returned instance always has non-null fields.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

public final class ActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noticeStatus;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noticeStatus, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.noticeStatus = noticeStatus;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root. When
    // attachToParent is true the view is added here, and a null parent then throws.
    View root = inflater.inflate(LayoutIds.activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id naming the missing
    // view. Lookups stop at the first miss.
    missingId: {
      id = ViewIds.notice_status;
      TextView noticeStatus = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatus == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMessageSettingBinding((ConstraintLayout) rootView, noticeStatus, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
