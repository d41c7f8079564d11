/*
 * Base type for the fragment_market data binding, exposing eight views as final fields. They
 * include a search area and icon, two RecyclerViews, a SmartRefreshLayout, a status bar, an
 * empty-state TextView and a TitleBar. Its static bind and inflate methods hand fragment_market to
 * ViewDataBinding's helpers, which create the concrete subclass, and cast the result to this type.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated component-taking forms.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;

import top.brarinia.jishi.widget.TitleBar;

public abstract class FragmentMarketBinding extends ViewDataBinding {

    /**
     * Subclasses pass views in this exact order. Swapping the two RecyclerView arguments would
     * still compile but would point recyclerView and typeRecyclerView at the wrong lists.
     */
    public FragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ConstraintLayout clSearch
         , AppCompatImageView ivSearch
         , RecyclerView recyclerView
         , SmartRefreshLayout smartRefreshLayout
         , View statusBar
         , TextView tvEmpty
         , TitleBar tvTitle
         , RecyclerView typeRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.clSearch = clSearch;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.statusBar = statusBar;
        this.tvEmpty = tvEmpty;
        // tvTitle holds a TitleBar, not a TextView, so callers use TitleBar's own methods on it.
        this.tvTitle = tvTitle;
        this.typeRecyclerView = typeRecyclerView;
    }

      @NonNull
    public final ConstraintLayout clSearch;

      @NonNull
    public final AppCompatImageView ivSearch;

      @NonNull
    public final RecyclerView recyclerView;

      @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

      @NonNull
    public final View statusBar;

      @NonNull
    public final TextView tvEmpty;

      @NonNull
    public final TitleBar tvTitle;

      @NonNull
    public final RecyclerView typeRecyclerView;

    /**
     * The view must be the root of an inflated fragment_market layout, or the cast in the next
     * overload throws.
     */
    public static FragmentMarketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, because the new tree is added to
        // it.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMarketBinding bind(@NonNull View view, @Nullable Object component) {
        // The library chooses the binding class from the layout id, so the cast matches only
        // fragment_market views.
        return (FragmentMarketBinding)bind(component, view, LayoutIds.fragment_market);
    }
    @Deprecated
    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates fragment_market, optionally attaches it, and returns the new
        // binding.
        return (FragmentMarketBinding)inflateInternal(layoutInflater, LayoutIds.fragment_market, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shortest form: default component, no parent, not attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMarketBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // A null parent means the root gets no layout params from a container until the caller
        // adds it somewhere.
        return (FragmentMarketBinding)inflateInternal(layoutInflater, LayoutIds.fragment_market, null, false, component);
    }
}
