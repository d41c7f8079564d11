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

/**
 * Data-binding base for fragment_order_list, shared by the buyer's OrderListFragment and the
 * seller's ShopOrderListFragment: the refresh layout (the root), its list and the empty-state text.
 */
public abstract class FragmentOrderListBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because the layout
     * has no observable fields.
     */
    public FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount
         , RecyclerView recyclerView
         , SmartRefreshLayout smartRefreshLayout
         , TextView tvEmpty
        ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvEmpty = tvEmpty;
    }

      @NonNull
    public final RecyclerView recyclerView;

      @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

      @NonNull
    public final TextView tvEmpty;

    /**
     * Overloads without a component fall back to DataBindingUtil's default component. Every path
     * passes the fixed layout id fragment_order_list.
     */
    public static FragmentOrderListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentOrderListBinding)bind(component, view, LayoutIds.fragment_order_list);
    }
    @Deprecated
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (FragmentOrderListBinding)inflateInternal(layoutInflater, LayoutIds.fragment_order_list, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOrderListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the root gets no parent-derived layout
        // params.
        return (FragmentOrderListBinding)inflateInternal(layoutInflater, LayoutIds.fragment_order_list, null, false, component);
    }
}
