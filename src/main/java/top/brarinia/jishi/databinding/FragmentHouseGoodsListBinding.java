/*
 * Base type for the fragment_house_goods_list data binding, exposing an add button, a
 * RecyclerView, a RelativeLayout content area, a SmartRefreshLayout and an empty-state TextView.
 * Its static bind and inflate methods give fragment_house_goods_list to ViewDataBinding's helpers,
 * which build the concrete subclass, and cast the result to this type. The overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated ones.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;

public abstract class FragmentHouseGoodsListBinding extends ViewDataBinding {

    /**
     * Fields are assigned in the parameter order here, which is not the slot order the subclass
     * used to find them. The subclass casts each slot to match this order.
     */
    public FragmentHouseGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount
         , AppCompatImageView btnAdd
         , RecyclerView recyclerView
         , RelativeLayout rlContent
         , SmartRefreshLayout smartRefreshLayout
         , TextView tvEmpty
        ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.btnAdd = btnAdd;
        this.recyclerView = recyclerView;
        this.rlContent = rlContent;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvEmpty = tvEmpty;
    }

      @NonNull
    public final AppCompatImageView btnAdd;

      @NonNull
    public final RecyclerView recyclerView;

      @NonNull
    public final RelativeLayout rlContent;

      @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

      @NonNull
    public final TextView tvEmpty;

    /**
     * Binds an existing view, which must be the root of fragment_house_goods_list, or the cast in
     * the next bind fails.
     */
    public static FragmentHouseGoodsListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHouseGoodsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHouseGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
        // The library maps the layout id to its binding class, so the cast only fits views
        // inflated from this layout.
        return (FragmentHouseGoodsListBinding)bind(component, view, LayoutIds.fragment_house_goods_list);
    }
    @Deprecated
    @NonNull
    public static FragmentHouseGoodsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflates and binds in a single step, passing the component through to the binding.
        return (FragmentHouseGoodsListBinding)inflateInternal(layoutInflater, LayoutIds.fragment_house_goods_list, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentHouseGoodsListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the default component and no parent, so nothing is attached.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHouseGoodsListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Passes a null parent and false, so the root is created without parent layout params.
        return (FragmentHouseGoodsListBinding)inflateInternal(layoutInflater, LayoutIds.fragment_house_goods_list, null, false, component);
    }
}
