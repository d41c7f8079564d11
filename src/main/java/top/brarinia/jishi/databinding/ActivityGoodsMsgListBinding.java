/*
 * Declares typed fields for the goods message list layout's views on top of the data binding
 * runtime, with a concrete subclass doing the lookup. The overloads without a component forward to
 * the deprecated ones using DataBindingUtil's default component. Those ask ViewDataBinding to
 * inflate or bind LayoutIds.activity_goods_msg_list.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;

import top.brarinia.jishi.widget.TitleBar;

public abstract class ActivityGoodsMsgListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Receives views already located by a subclass. _localFieldCount goes to ViewDataBinding to size
   * its table of observed fields.
   */
  public ActivityGoodsMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TitleBar titleBar,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivityGoodsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No component is passed explicitly, so the default set through DataBindingUtil is used, and it
   * can be null.
   */
  public static ActivityGoodsMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsMsgListBinding>inflateInternal(inflater, LayoutIds.activity_goods_msg_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsMsgListBinding>inflateInternal(inflater, LayoutIds.activity_goods_msg_list, null, false, component);
  }

  @Deprecated
  public static ActivityGoodsMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns the binding for this view and layout ID. The cast assumes that binding
    // was made for the goods message list layout.
    return (ActivityGoodsMsgListBinding)bind(component, view, LayoutIds.activity_goods_msg_list);
  }
}
