/*
 * Holds typed references to the four child views of the goods message layout plus its LinearLayout
 * root. Both inflate overloads inflate LayoutIds.activity_goods_message and pass the root to bind.
 * bind must find every child before the private constructor runs, so any instance has all fields
 * non-null.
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

public final class ActivityGoodsMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final AppCompatTextView tvSubmit;

  private ActivityGoodsMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etContent, @NonNull TitleBar titleBar, @NonNull TextView tvNum,
      @NonNull AppCompatTextView tvSubmit) {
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
  public static ActivityGoodsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind needs. The parent
    // still supplies layout params, and attaching happens afterwards if requested.
    View root = inflater.inflate(LayoutIds.activity_goods_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of the labeled block leaves id set to the lookup that failed. For example, a
    // layout without tv_num reaches the throw with id equal to ViewIds.tv_num.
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

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException instead of the missing-view exception.
      return new ActivityGoodsMessageBinding((LinearLayout) rootView, etContent, titleBar, tvNum,
          tvSubmit);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
