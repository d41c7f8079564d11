/*
 * Binds the app-update dialog layout to nine typed child views. These are two container rows, a
 * progress bar with its percent text, four message text views and a divider view. inflate builds
 * the tree from the layout resource and passes the root to bind. bind looks up each child in turn
 * and throws at the first ID it cannot find, so a binding that comes back has every field
 * non-null. getRoot returns the LinearLayout root the binding was built from.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found by ID btn_ll. Its class must be LinearLayout or a subclass for the typed
   * lookup to hold it.
   */
  @NonNull
  public final LinearLayout btnLl;

  /**
   * Typed as the platform ProgressBar, so the view under number_progress_bar must be a ProgressBar
   * or a subclass of it.
   */
  @NonNull
  public final ProgressBar numberProgressBar;

  @NonNull
  public final LinearLayout progressLl;

  @NonNull
  public final TextView tvDialogMessageCancel;

  @NonNull
  public final TextView tvDialogMessageConfirm;

  @NonNull
  public final TextView tvDialogMessageMessage;

  @NonNull
  public final TextView tvDialogMessageTitle;

  @NonNull
  public final TextView tvPercent;

  /**
   * Typed as plain View, so the lookup for v_dialog_message_line succeeds for any view class that
   * has that ID.
   */
  @NonNull
  public final View vDialogMessageLine;

  /**
   * Takes the root and the nine children in field order. It is private, so only bind calls it, and
   * only after each lookup returned non-null.
   */
  private DialogAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnLl,
      @NonNull ProgressBar numberProgressBar, @NonNull LinearLayout progressLl,
      @NonNull TextView tvDialogMessageCancel, @NonNull TextView tvDialogMessageConfirm,
      @NonNull TextView tvDialogMessageMessage, @NonNull TextView tvDialogMessageTitle,
      @NonNull TextView tvPercent, @NonNull View vDialogMessageLine) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.numberProgressBar = numberProgressBar;
    this.progressLl = progressLl;
    this.tvDialogMessageCancel = tvDialogMessageCancel;
    this.tvDialogMessageConfirm = tvDialogMessageConfirm;
    this.tvDialogMessageMessage = tvDialogMessageMessage;
    this.tvDialogMessageTitle = tvDialogMessageTitle;
    this.tvPercent = tvPercent;
    this.vDialogMessageLine = vDialogMessageLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then has no layout parameters from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches in this call. Attaching is left to the
    // explicit addView below, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order. Leaving the block at any null skips the remaining ones and
    // keeps that failing ID in id. If tv_percent is absent, btn_ll through tv_dialog_message_title
    // have already been found and v_dialog_message_line is never searched.
    missingId: {
      id = ViewIds.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = ViewIds.number_progress_bar;
      ProgressBar numberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (numberProgressBar == null) {
        break missingId;
      }

      id = ViewIds.progress_ll;
      LinearLayout progressLl = ViewBindings.findChildViewById(rootView, id);
      if (progressLl == null) {
        break missingId;
      }

      id = ViewIds.tv_dialog_message_cancel;
      TextView tvDialogMessageCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageCancel == null) {
        break missingId;
      }

      id = ViewIds.tv_dialog_message_confirm;
      TextView tvDialogMessageConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageConfirm == null) {
        break missingId;
      }

      id = ViewIds.tv_dialog_message_message;
      TextView tvDialogMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageMessage == null) {
        break missingId;
      }

      id = ViewIds.tv_dialog_message_title;
      TextView tvDialogMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessageTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = ViewIds.v_dialog_message_line;
      View vDialogMessageLine = ViewBindings.findChildViewById(rootView, id);
      if (vDialogMessageLine == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded. The cast requires the root itself to be a
      // LinearLayout.
      return new DialogAppUpdateBinding((LinearLayout) rootView, btnLl, numberProgressBar,
          progressLl, tvDialogMessageCancel, tvDialogMessageConfirm, tvDialogMessageMessage,
          tvDialogMessageTitle, tvPercent, vDialogMessageLine);
    }
    // Resolves the failing ID to its resource name so the exception message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
