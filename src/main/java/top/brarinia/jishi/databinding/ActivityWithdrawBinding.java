/*
 * Binds the withdraw screen's layout to typed fields. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up six required child views by ID and keeps
 * them together with the root. A caller that already has the view tree can call bind directly.
 * Either path throws, naming the first required ID it could not find, so a binding that is
 * returned has every field set.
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

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAllWithdraw;

  @NonNull
  public final ClearEditText etAmount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final TextView tvWeixin;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAllWithdraw, @NonNull ClearEditText etAmount,
      @NonNull TitleBar titleBar, @NonNull TextView tvBalance,
      @NonNull AppCompatTextView tvSubmit, @NonNull TextView tvWeixin) {
    this.rootView = rootView;
    this.btnAllWithdraw = btnAllWithdraw;
    this.etAmount = etAmount;
    this.titleBar = titleBar;
    this.tvBalance = tvBalance;
    this.tvSubmit = tvSubmit;
    this.tvWeixin = tvWeixin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters and attaching happens just below. A true attachToParent needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(LayoutIds.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves id holding the ID that failed. If
    // et_amount is absent, bind stops there and the four lookups after it never run.
    missingId: {
      id = ViewIds.btn_all_withdraw;
      TextView btnAllWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnAllWithdraw == null) {
        break missingId;
      }

      id = ViewIds.et_amount;
      ClearEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = ViewIds.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      // The cast means a root that is not a LinearLayout ends in a ClassCastException instead of a
      // binding.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnAllWithdraw, etAmount,
          titleBar, tvBalance, tvSubmit, tvWeixin);
    }
    // Turns the numeric ID into its resource name, so the exception message shows a readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
