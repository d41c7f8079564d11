/*
 * Concrete binding for fragment_house_goods_list with no variables or expressions. The constructor
 * has mapBindings collect the RelativeLayout root and five id-mapped views into six slots, then
 * reorders them into the base type's parameter order. One dirty-flag word, guarded by this, tracks
 * whether a rebind is pending. executeBindings sets nothing and only clears it.
 */
package top.brarinia.jishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.ViewIds;

public class FragmentHouseGoodsListBindingImpl extends FragmentHouseGoodsListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the view order given here, not the base constructor's order. For
        // example, btn_add is slot 5 but the first constructor argument.
        sViewsWithIds.put(ViewIds.smartRefreshLayout, 1);
        sViewsWithIds.put(ViewIds.rl_content, 2);
        sViewsWithIds.put(ViewIds.recyclerView, 3);
        sViewsWithIds.put(ViewIds.tv_empty, 4);
        sViewsWithIds.put(ViewIds.btn_add, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHouseGoodsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHouseGoodsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot from sViewsWithIds. For example, rl_content is slot 2 and
        // becomes the rlContent argument.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (TextView) bindings[4]
            );
        // bindings[0] is the root view, which must be a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0 set and schedules the first pass, so hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag stays nonzero from invalidateAll until executeBindings resets it to 0.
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
