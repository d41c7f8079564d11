/*
 * Concrete market-screen binding that maps five identified views plus the root into a six-slot
 * array and gives them to the parent constructor. There are no binding expressions, so mDirtyFlags
 * is the only state. invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, all inside synchronized blocks on this object.
 */
package top.brarinia.jishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

/**
 * activity_market 布局的 DataBinding 实现，直接从 View ID 映射字段，无运行时 DataBinding 表达式。
 */
public class ActivityMarketBindingImpl extends ActivityMarketBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 are registered here and slot 0 is the root, matching the 6 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.iv_back, 1);
        sViewsWithIds.put(ViewIds.iv_dog, 2);
        sViewsWithIds.put(ViewIds.tv_dog_tips, 3);
        sViewsWithIds.put(ViewIds.ll_bot, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }

    /**
     * Starts at -1 so it reads as dirty until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityMarketBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityMarketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds rather than the parent's parameter order. tv_dog_tips is slot
        // 3 but goes last, while ll_bot (4) and recyclerView (5) move up one place each.
        super(bindingComponent, root, 0,
            (RelativeLayout) bindings[0],
            (ImageView) bindings[1],
            (androidx.appcompat.widget.AppCompatImageView) bindings[2],
            (LinearLayout) bindings[4],
            (RecyclerView) bindings[5],
            (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        // container is bindings[0], the root, so its tag is cleared after mapping and setRootTag
        // then records this binding on root.
        this.container.setTag(null);
        setRootTag(root);
        // Triggers the first rebind request so a pending state exists until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock; any non-zero value, including the initial 1, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable without storing it, since this binding holds none.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing to evaluate, so this only clears the flag until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
