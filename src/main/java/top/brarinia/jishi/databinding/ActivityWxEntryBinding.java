/*
 * Binds a layout whose root is a LinearLayout and whose only required child is the tv_wx_result
 * text view. inflate builds the view tree and passes the root to bind. bind fails with an
 * exception naming tv_wx_result if that view is absent.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityWxEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWxResult;

  private ActivityWxEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWxResult) {
    this.rootView = rootView;
    this.tvWxResult = tvWxResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent given here only shapes the root's layout parameters. It is attached just below
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_wx_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break here always leaves id set to tv_wx_result for the error message.
      id = ViewIds.tv_wx_result;
      TextView tvWxResult = ViewBindings.findChildViewById(rootView, id);
      if (tvWxResult == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityWxEntryBinding((LinearLayout) rootView, tvWxResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
