/*
 * Exposes the old main layout's ConstraintLayout container and BottomNavigationView through the
 * data-binding library. Overloads without a component use DataBindingUtil's default component and
 * forward to the deprecated component-taking versions. Those pass the layout id to
 * ViewDataBinding's bind or inflateInternal and cast the returned binding to this type. The class
 * is abstract, and a subclass supplies both views through the constructor.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.LayoutIds;

public abstract class ActivityOldMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * Both views are stored as given, and the local field count is passed through unchanged to
   * ViewDataBinding.
   */
  public ActivityOldMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.navView = navView;
  }

  public static ActivityOldMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight to the library's inflation, which attaches during
    // inflate when asked.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOldMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOldMainBinding)bind(component, view, LayoutIds.activity_old_main);
  }

  @Deprecated
  @NonNull
  public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOldMainBinding)inflateInternal(inflater, LayoutIds.activity_old_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOldMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout params from the layout's root element are not applied until
    // the view is added to a parent.
    return (ActivityOldMainBinding)inflateInternal(inflater, LayoutIds.activity_old_main, null, false, component);
  }
}
