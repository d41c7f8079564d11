/*
 * Turns an inflated fragment_market tree into a FragmentMarketBinding. The static table gives each
 * view id a slot, mapBindings fills a nine-slot array from the tree, and the private constructor
 * casts the slots into the base constructor. The layout has no variables or observable fields, so
 * the dirty flag only records whether the initial bind is still pending. invalidateAll raises it,
 * requestRebind schedules executeBindings, and executeBindings clears it.
 */
package top.brarinia.jishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

public class FragmentMarketBindingImpl extends FragmentMarketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots follow the document order of fragment_market; slot 0
        // is the root LinearLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the cast that reads it back in the private constructor;
        // a wrong number hands the base a view of the wrong type.
        sViewsWithIds.put(ViewIds.status_bar, 1);
        sViewsWithIds.put(ViewIds.tv_title, 2);
        sViewsWithIds.put(ViewIds.cl_search, 3);
        sViewsWithIds.put(ViewIds.iv_search, 4);
        sViewsWithIds.put(ViewIds.type_recyclerView, 5);
        sViewsWithIds.put(ViewIds.smartRefreshLayout, 6);
        sViewsWithIds.put(ViewIds.recyclerView, 7);
        sViewsWithIds.put(ViewIds.tv_empty, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root in slot 0 plus the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the field names alphabetically, not slot order, so slot 3 (cl_search)
        // comes first and slot 5 (type_recyclerView) comes last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (View) bindings[1]
            , (TextView) bindings[8]
            , (TitleBar) bindings[2]
            , (RecyclerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag now that the slots are filled; setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. With no variables, it marks just the initial bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is pushed into views, so clearing the flag is the whole bind; after it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
