/*
 * Concrete main-screen binding that maps five identified views plus the root into a six-slot array
 * and passes them to the parent constructor. No expressions are bound, so the dirty flag is the
 * only state. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * all under the object's lock.
 */
package top.brarinia.jishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

/**
 * activity_main 布局的 DataBinding 实现，直接从 View ID 映射字段。
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 hold the identified views and slot 0 holds the root, hence the count of 6 given
     * to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.ll_bot, 1);
        sViewsWithIds.put(ViewIds.tv_home, 2);
        sViewsWithIds.put(ViewIds.tv_hg, 3);
        sViewsWithIds.put(ViewIds.tv_market, 4);
        sViewsWithIds.put(ViewIds.tv_mine, 5);
    }

    /**
     * Any non-zero value means a rebind is pending; the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed as container. tv_hg sits in slot 3 and tv_home in
        // slot 2, so those two casts cross over to fit the parent's parameter order, where tvHg
        // comes before tvHome.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (LinearLayout) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        // container is the root view here, so this clears the root's tag after mapping, before
        // setRootTag records this binding on it.
        container.setTag(null);
        setRootTag(root);
        // Forces an initial rebind request so hasPendingBindings is true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Requested outside the lock, after the flag is already set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable ID and value without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to apply, so executing bindings only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
