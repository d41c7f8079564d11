/*
 * Data binding for a layout whose LinearLayout root holds a TitleBar, a SmartRefreshLayout, a
 * RecyclerView and a TextView. The static table maps each view ID to a slot in the array that
 * mapBindings fills, and the private constructor casts those slots into the superclass fields. The
 * layout binds no variables and no observable fields. The dirty flag therefore only records
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package top.brarinia.jishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

public class ActivityGoodsMsgListBindingImpl extends ActivityGoodsMsgListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the indices cast in the private constructor. Slot 0 is the
        // root, so the IDs start at 1, and tv_empty (slot 4) becomes the TextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.title_bar, 1);
        sViewsWithIds.put(ViewIds.smartRefreshLayout, 2);
        sViewsWithIds.put(ViewIds.recyclerView, 3);
        sViewsWithIds.put(ViewIds.tv_empty, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoodsMsgListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 5 is the root plus the four views with IDs. A larger slot in the table
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsMsgListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (TitleBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on root so the
        // library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, after every field is assigned, so the rebind it requests never sees
        // unset views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. hasPendingBindings reports true until executeBindings
                // resets the value to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, every id is reported as accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
