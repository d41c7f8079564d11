/*
 * Declares typed view fields for the goods list layout on top of the data binding runtime, and
 * leaves the view lookup and rebinding to a concrete subclass. The overloads without a component
 * fill in DataBindingUtil's default component and forward to the deprecated overloads that take
 * one. Those ask ViewDataBinding to inflate or bind LayoutIds.activity_goods_list, and the runtime
 * supplies the subclass instance.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public abstract class ActivityGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final RelativeLayout clSearch;

  @NonNull
  public final ClearEditText etSearchKey;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Subclasses pass in views they have already located. _localFieldCount goes to ViewDataBinding,
   * which sizes its table of observed fields from it; the shown subclass passes 0.
   */
  public ActivityGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnSearch, RelativeLayout clSearch, ClearEditText etSearchKey,
      AppCompatImageView ivSearch, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout,
      View statusBar, TitleBar titleBar, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.clSearch = clSearch;
    this.etSearchKey = etSearchKey;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Uses the default component set through DataBindingUtil, which can be null if none was set.
   */
  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding runtime inflates the layout and returns the binding created for it. root
    // and attachToRoot carry the usual LayoutInflater meaning.
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, LayoutIds.activity_goods_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoodsListBinding>inflateInternal(inflater, LayoutIds.activity_goods_list, null, false, component);
  }

  @Deprecated
  public static ActivityGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime looks up the binding for this view and layout ID. The cast relies on that
    // binding having been built for the goods list layout.
    return (ActivityGoodsListBinding)bind(component, view, LayoutIds.activity_goods_list);
  }
}
