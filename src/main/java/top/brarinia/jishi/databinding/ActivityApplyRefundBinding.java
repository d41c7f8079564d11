/*
 * Binds the views of layout activity_apply_refund to typed final fields, so callers reach them
 * without their own lookups. An instance comes from inflate, which builds the layout and passes
 * its root to bind, or from bind directly on a view tree the caller already holds. bind looks up
 * twelve child views by ID in a fixed order and constructs the binding only when every one is
 * found. The first absent ID ends the lookup with a NullPointerException that names that resource.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

/**
 * Holds nothing but final references, so each binding stays tied to the one view tree it was built
 * from; inflating again needs a new instance.
 */
public final class ActivityApplyRefundBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, and getRoot hands it out, for example
   * as an activity's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etContent;

  @NonNull
  public final LinearLayout llLogisticNo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCompany;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final ClearEditText tvLogisticsNo;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Private, so the only instances are the ones bind creates after every argument has been found
   * in the tree.
   */
  private ActivityApplyRefundBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etContent,
      @NonNull LinearLayout llLogisticNo, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCompany, @NonNull TitleBar titleBar, @NonNull TextView tvAmount,
      @NonNull TextView tvCompanyName, @NonNull ClearEditText tvLogisticsNo,
      @NonNull TextView tvMaxAmount, @NonNull TextView tvNum, @NonNull TextView tvReason,
      @NonNull AppCompatTextView tvSubmit) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llLogisticNo = llLogisticNo;
    this.recyclerView = recyclerView;
    this.rlCompany = rlCompany;
    this.titleBar = titleBar;
    this.tvAmount = tvAmount;
    this.tvCompanyName = tvCompanyName;
    this.tvLogisticsNo = tvLogisticsNo;
    this.tvMaxAmount = tvMaxAmount;
    this.tvNum = tvNum;
    this.tvReason = tvReason;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView is called separately. A non-null parent
   * still supplies layout params for the root. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityApplyRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_apply_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same lookup as a tree supplied by the caller, so
    // both fail in the same way when a view is missing.
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching, so when a search returns null and breaks out
   * of the labeled block, id still holds the missing view's ID. Example: et_content is found but
   * ll_logisticNo is not; the second check breaks with id equal to ViewIds.ll_logisticNo, and that
   * name appears in the message. Searches cover the children of rootView, and rootView itself must
   * be a LinearLayout or the cast fails.
   */
  @NonNull
  public static ActivityApplyRefundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.et_content;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = ViewIds.ll_logisticNo;
      LinearLayout llLogisticNo = ViewBindings.findChildViewById(rootView, id);
      if (llLogisticNo == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.rl_company;
      RelativeLayout rlCompany = ViewBindings.findChildViewById(rootView, id);
      if (rlCompany == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = ViewIds.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = ViewIds.tv_logisticsNo;
      ClearEditText tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNo == null) {
        break missingId;
      }

      id = ViewIds.tv_max_amount;
      TextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = ViewIds.tv_submit;
      AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, which is why every field can be
      // marked NonNull.
      return new ActivityApplyRefundBinding((LinearLayout) rootView, etContent, llLogisticNo,
          recyclerView, rlCompany, titleBar, tvAmount, tvCompanyName, tvLogisticsNo, tvMaxAmount,
          tvNum, tvReason, tvSubmit);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
