/*
 * Concrete binding for the goods list layout with no bound variables, so it only locates views and
 * tracks whether a rebind is pending. The public constructor has mapBindings walk the view tree
 * into a ten-slot array, placing each known ID at its index from sViewsWithIds. mDirtyFlags is
 * guarded by synchronizing on the instance; invalidateAll sets it and executeBindings clears it.
 */
package top.brarinia.jishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ActivityGoodsListBindingImpl extends ActivityGoodsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is reserved for the root view, so the nine IDs take 1 through 9. The size of 10
        // given to mapBindings must cover the largest index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.status_bar, 1);
        sViewsWithIds.put(ViewIds.title_bar, 2);
        sViewsWithIds.put(ViewIds.cl_search, 3);
        sViewsWithIds.put(ViewIds.iv_search, 4);
        sViewsWithIds.put(ViewIds.et_search_key, 5);
        sViewsWithIds.put(ViewIds.btn_search, 6);
        sViewsWithIds.put(ViewIds.smartRefreshLayout, 7);
        sViewsWithIds.put(ViewIds.recyclerView, 8);
        sViewsWithIds.put(ViewIds.tv_empty, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoodsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by the indices assigned in sViewsWithIds: btn_search was given 6, so
        // bindings[6] becomes btnSearch. The 0 is the local field count, since nothing here is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (top.brarinia.jishi.widget.ClearEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.view.View) bindings[1]
            , (top.brarinia.jishi.widget.TitleBar) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Sets the single bit 0x1, which hasPendingBindings reports until executeBindings clears
        // it.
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
        // Accepts any variable ID and reports it as set without storing anything, since
        // executeBindings reads no variables.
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
}
