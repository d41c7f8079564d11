/*
 * Base type for the fragment_after_service_list data binding, exposing its RecyclerView,
 * SmartRefreshLayout and empty-state TextView as final fields. The static bind and inflate methods
 * pass the layout id to the ViewDataBinding helpers, which build the concrete subclass, and cast
 * the result back to this type. Overloads without a component argument use DataBindingUtil's
 * default component and delegate to the deprecated ones that take it.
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

public abstract class FragmentAfterServiceListBinding extends ViewDataBinding {

    /**
     * Subclasses pass the already located views. _localFieldCount goes to ViewDataBinding and sets
     * how many observable fields it tracks.
     */
    public FragmentAfterServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * Binds a view that was already inflated from this layout. The view must come from
     * fragment_after_service_list, or the cast in the overload below fails.
     */
    public static FragmentAfterServiceListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAfterServiceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is handled by the library's inflate, so viewGroup may be null only when
        // attachToParent is false.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAfterServiceListBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class from the layout id, so the cast holds as long as the
        // id matches this type.
        return (FragmentAfterServiceListBinding)bind(component, view, LayoutIds.fragment_after_service_list);
    }
    @Deprecated
    @NonNull
    public static FragmentAfterServiceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        return (FragmentAfterServiceListBinding)inflateInternal(layoutInflater, LayoutIds.fragment_after_service_list, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentAfterServiceListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAfterServiceListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, like the three-argument overload called
        // with null and false.
        return (FragmentAfterServiceListBinding)inflateInternal(layoutInflater, LayoutIds.fragment_after_service_list, null, false, component);
    }
}
