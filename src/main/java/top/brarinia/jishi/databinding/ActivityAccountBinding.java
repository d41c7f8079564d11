/*
 * Gives typed access to the views of the activity_account layout. inflate builds the layout and
 * hands its root to bind, which finds each required child by id and passes them to the private
 * constructor. Because the constructor is reached only from bind, every public view field is
 * non-null in any instance.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final TextView tvTotalTrade;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawing;

  /**
   * Only stores the references; all lookups and checks happen in bind.
   */
  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar titleBar,
      @NonNull TextView tvAccountBalance, @NonNull AppCompatTextView tvSubmit,
      @NonNull TextView tvTotalTrade, @NonNull TextView tvWithdraw,
      @NonNull TextView tvWithdrawing) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvAccountBalance = tvAccountBalance;
    this.tvSubmit = tvSubmit;
    this.tvTotalTrade = tvTotalTrade;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawing = tvWithdrawing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than parent, which is what bind needs. parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(LayoutIds.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Each step stores the id before searching, so a break leaves id at the first view that is
    // missing; later views are not searched once one fails.
    missingId: {
      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_total_trade;
      TextView tvTotalTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTrade == null) {
        break missingId;
      }

      id = ViewIds.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = ViewIds.tv_withdrawing;
      TextView tvWithdrawing = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawing == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityAccountBinding((ConstraintLayout) rootView, titleBar, tvAccountBalance,
          tvSubmit, tvTotalTrade, tvWithdraw, tvWithdrawing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
