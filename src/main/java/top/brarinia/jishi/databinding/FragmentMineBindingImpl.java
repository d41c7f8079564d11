/*
 * Builds a FragmentMineBinding from an inflated fragment_mine tree. The id table assigns seventeen
 * views slots 1 to 17 in layout order, mapBindings fills an array of that size plus the root, and
 * the private constructor casts each slot into the base constructor. The layout has no variables
 * or observable fields, so the only binding state is one dirty bit that invalidateAll raises and
 * executeBindings clears.
 */
package top.brarinia.jishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots follow the document order of fragment_mine; slot 0
        // is the root ScrollView.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Adding a view here needs a new slot, a larger count passed to mapBindings and a matching
        // cast in the private constructor.
        sViewsWithIds.put(ViewIds.iv_head, 1);
        sViewsWithIds.put(ViewIds.tv_user_name, 2);
        sViewsWithIds.put(ViewIds.tv_user_phone, 3);
        sViewsWithIds.put(ViewIds.tv_unread_msg_num, 4);
        sViewsWithIds.put(ViewIds.ll_order, 5);
        sViewsWithIds.put(ViewIds.ll_service, 6);
        sViewsWithIds.put(ViewIds.ll_collect, 7);
        sViewsWithIds.put(ViewIds.ll_address, 8);
        sViewsWithIds.put(ViewIds.ll_account, 9);
        sViewsWithIds.put(ViewIds.tv_banana_account, 10);
        sViewsWithIds.put(ViewIds.tv_register_time, 11);
        sViewsWithIds.put(ViewIds.rl_modify_account_info, 12);
        sViewsWithIds.put(ViewIds.rl_modify_password, 13);
        sViewsWithIds.put(ViewIds.rl_service_protocol, 14);
        sViewsWithIds.put(ViewIds.rl_user_procotol, 15);
        sViewsWithIds.put(ViewIds.tv_app_version, 16);
        sViewsWithIds.put(ViewIds.btn_logout, 17);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root in slot 0 plus the seventeen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameters, not slot order:
        // bindings[17] (btn_logout) goes first, then bindings[1] (iv_head).
        super(bindingComponent, root, 0
            , (TextView) bindings[17]
            , (AppCompatImageView) bindings[1]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Slot 0 is the root, so this cast needs fragment_mine's root to be a ScrollView.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, after the root's own tag has been cleared above.
        setRootTag(root);
        // Raises the dirty bit so the first scheduled pass runs executeBindings.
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
        // Reads under the same lock that invalidateAll and executeBindings write under.
        synchronized(this) {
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
            // With nothing to push into views, the bind is just this reset.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever causes a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
