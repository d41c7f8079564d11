/*
 * Binds a bottom-sheet layout with a divider view, a RecyclerView and a cancel text view under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind looks up the three
 * children by ID and either returns them together or throws, naming the first one not found.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogBottomChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain View type, so any view class carrying the line_view ID is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCancel;

  private DialogBottomChooseBinding(@NonNull LinearLayout rootView, @NonNull View lineView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here. Attaching happens below and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_bottom_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go line_view, then recyclerView, then tv_cancel. If recyclerView is absent,
    // tv_cancel is never searched and the message names recyclerView.
    missingId: {
      id = ViewIds.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a LinearLayout root.
      return new DialogBottomChooseBinding((LinearLayout) rootView, lineView, recyclerView,
          tvCancel);
    }
    // Builds the exception text from the resource name of whichever ID stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
