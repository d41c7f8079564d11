/*
 * Abstract data-binding type for the main screen that holds the root container, a bottom
 * LinearLayout and four TextViews as final fields. Its inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_main layout ID. The
 * non-deprecated overloads only supply DataBindingUtil.getDefaultComponent(). The library builds
 * the concrete object, which is then cast to this type.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout llBot;
    @NonNull
    public final TextView tvHg;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMarket;
    @NonNull
    public final TextView tvMine;

    /**
     * Stores views that a subclass has already located. The four TextView parameters share a type,
     * so their order must match what the subclass passes, which the compiler cannot check.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, LinearLayout llBot, TextView tvHg, TextView tvHome,
            TextView tvMarket, TextView tvMine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.llBot = llBot;
        this.tvHg = tvHg;
        this.tvHome = tvHome;
        this.tvMarket = tvMarket;
        this.tvMine = tvMine;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, keeping root and
        // attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the library returns an ActivityMainBinding for activity_main; any other
        // type throws ClassCastException.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_main,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, this forwards with the default component to the detached overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the root comes back unattached.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_main,
                null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View root) {
        // Binds an already inflated activity_main tree with the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View root, @Nullable Object component) {
        // The other bind overload delegates here; ViewDataBinding.bind resolves the binding
        // against the activity_main layout ID.
        return (ActivityMainBinding) ViewDataBinding.bind(component, root, LayoutIds.activity_main);
    }
}
