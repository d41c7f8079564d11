/*
 * Gives typed access to the market-content layout, exposing its FrameLayout fragment container
 * through the data-binding library. Each bind or inflate overload without a component argument
 * fills in DataBindingUtil's default component. It then forwards to the matching deprecated
 * overload, which hands the layout id to ViewDataBinding's bind or inflateInternal and casts the
 * result to this type. The abstract class only holds the view reference, and a concrete subclass
 * builds it.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ActivityMarketContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Subclasses pass in the container view they found, and the local field count goes straight to
   * ViewDataBinding.
   */
  public ActivityMarketContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  public static ActivityMarketContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMarketContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library result is cast to this type, so a binding of a different class would throw
    // ClassCastException here.
    return (ActivityMarketContentBinding)bind(component, view, LayoutIds.activity_market_content);
  }

  @Deprecated
  @NonNull
  public static ActivityMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMarketContentBinding)inflateInternal(inflater, LayoutIds.activity_market_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMarketContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMarketContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with no parent and attachToRoot false, so the caller must
    // add the returned root to a view hierarchy itself.
    return (ActivityMarketContentBinding)inflateInternal(inflater, LayoutIds.activity_market_content, null, false, component);
  }
}
