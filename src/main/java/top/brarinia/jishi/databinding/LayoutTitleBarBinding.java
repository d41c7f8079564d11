/*
 * Binds the title bar layout under a RelativeLayout: btnBack as a plain ImageView, tvRight as a
 * plain TextView and tvTitle as an AppCompatTextView. inflate builds the tree and hands it to
 * bind. bind checks all three children and either returns a binding with non-null fields or
 * throws, naming the first child not found.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView, so only ImageView and View methods are available, such as
   * setOnClickListener.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  private LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView tvRight, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload; the root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation even when a parent is given; the explicit addView below
    // decides that.
    View root = inflater.inflate(LayoutIds.layout_title_bar, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Checks run btn_back, tv_right, tv_title. With only tv_right missing, the break leaves id
      // holding tv_right.
      id = ViewIds.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = ViewIds.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new LayoutTitleBarBinding((RelativeLayout) rootView, btnBack, tvRight, tvTitle);
    }
    // Reached only after a break, and the id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
