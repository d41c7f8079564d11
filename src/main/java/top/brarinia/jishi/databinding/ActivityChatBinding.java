/*
 * Binds layout activity_chat to typed fields for a FrameLayout and a TitleBar. inflate builds the
 * layout and passes its root to bind, which can also wrap an existing tree. bind checks
 * fl_fragment and then title_bar, and builds the binding only when both are present. Otherwise it
 * throws a NullPointerException with the first missing resource name.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reachable only from bind, after both lookups have returned non-null.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragment,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated unattached, so parent only supplies layout params; the later addView
   * attaches it and needs a non-null parent.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return. Example: a tree holding title_bar but no fl_fragment
    // fails at the first check, and id names fl_fragment.
    missingId: {
      id = ViewIds.fl_fragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityChatBinding((LinearLayout) rootView, flFragment, titleBar);
    }
    // Turns the stored numeric ID into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
