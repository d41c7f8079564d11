/*
 * Base type for the fragment_house_goods data binding, exposing a status bar view, a TabLayout, a
 * divider view and a ViewPager2 as final fields. Its static bind and inflate methods pass
 * fragment_house_goods to ViewDataBinding's helpers, which create the concrete subclass, and cast
 * the result to this type. The overloads without a component use DataBindingUtil's default and
 * delegate to the deprecated ones.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;

public abstract class FragmentHouseGoodsBinding extends ViewDataBinding {

    /**
     * Receives the views the subclass found by id. _localFieldCount tells ViewDataBinding how many
     * observable fields to watch.
     */
    public FragmentHouseGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
         , View statusBar
         , TabLayout tabLayout
         , View viewDivider
         , ViewPager2 viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }

      @NonNull
    public final View statusBar;

      @NonNull
    public final TabLayout tabLayout;

      @NonNull
    public final View viewDivider;

      @NonNull
    public final ViewPager2 viewPager;

    /**
     * The view must be the root of an inflated fragment_house_goods layout, or the cast in the
     * overload below fails.
     */
    public static FragmentHouseGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHouseGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup may be null only if attachToParent is false, since there is nothing to attach
        // to otherwise.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHouseGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        // The library resolves the binding class from the layout id, so this cast matches only for
        // fragment_house_goods.
        return (FragmentHouseGoodsBinding)bind(component, view, LayoutIds.fragment_house_goods);
    }
    @Deprecated
    @NonNull
    public static FragmentHouseGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates the layout and binds it in one call, attaching to viewGroup
        // when asked.
        return (FragmentHouseGoodsBinding)inflateInternal(layoutInflater, LayoutIds.fragment_house_goods, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentHouseGoodsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHouseGoodsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Same as the four-argument form with a null parent and no attaching.
        return (FragmentHouseGoodsBinding)inflateInternal(layoutInflater, LayoutIds.fragment_house_goods, null, false, component);
    }
}
