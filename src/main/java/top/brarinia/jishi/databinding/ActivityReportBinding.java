/*
 * Binds the activity_report layout, whose root is a LinearLayout, to four typed child views: a
 * ClearEditText, a TitleBar, a TextView and an AppCompatTextView. inflate reads the layout without
 * attaching it, adds it to the parent on request, then calls bind. bind looks the children up in a
 * fixed order and throws for the first id it cannot find.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as the framework TextView, unlike tvSubmit, so its lookup accepts any TextView subclass.
   */
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etContent,
      @NonNull TitleBar titleBar, @NonNull TextView tvNum, @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, not the parent; when a
    // parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(LayoutIds.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the failed lookup. For example, a root that holds et_content but no
    // title_bar reports title_bar.
    missingId: {
      id = ViewIds.et_content;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new ActivityReportBinding((LinearLayout) rootView, etContent, titleBar, tvNum,
          tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
