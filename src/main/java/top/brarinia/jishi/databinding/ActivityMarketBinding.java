/*
 * Abstract data-binding type for the market screen that holds the root container, a back image, a
 * second image with a tips text, a bottom LinearLayout and a RecyclerView. Each inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * activity_market layout ID. The versions without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The library builds the
 * object that is cast to this type, and subclasses feed the located views through the constructor.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;

public abstract class ActivityMarketBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDog;
    @NonNull
    public final LinearLayout llBot;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDogTips;

    /**
     * Stores views a subclass has already found; the parameter order fixes which view lands in
     * which field, and no argument is checked for null.
     */
    public ActivityMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, ImageView ivBack,
            androidx.appcompat.widget.AppCompatImageView ivDog, LinearLayout llBot,
            RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView tvDogTips) {
        // Hands the component, root and local field count to ViewDataBinding before any field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.ivDog = ivDog;
        this.llBot = llBot;
        this.recyclerView = recyclerView;
        this.tvDogTips = tvDogTips;
    }

    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps root and attachToRoot as given and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the library returns an ActivityMarketBinding for activity_market;
        // otherwise it throws ClassCastException.
        return (ActivityMarketBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_market,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, this forwards with the default component to the overload that inflates
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root.
        return (ActivityMarketBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_market,
                null, false, component);
    }

    public static ActivityMarketBinding bind(@NonNull View root) {
        // Wraps an already inflated activity_market tree with the default component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMarketBinding bind(@NonNull View root, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding for root against the activity_market layout
        // ID, with the same cast assumption as inflate.
        return (ActivityMarketBinding) ViewDataBinding.bind(component, root, LayoutIds.activity_market);
    }
}
