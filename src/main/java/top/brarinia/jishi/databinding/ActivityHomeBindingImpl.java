/*
 * Concrete data binding for activity_home. mapBindings walks the inflated view tree and fills a
 * 22-slot array using the static ID-to-slot table, and the private constructor casts each slot
 * into the matching field of ActivityHomeBinding. The layout binds no variables and no observable
 * fields. The dirty flag therefore only signals a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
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

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, and these IDs take slots 1 to 21. Each number must
        // agree with a cast in the constructor; for example, tv_shipment is slot 16, which is cast
        // as the last TextView argument.
        sViewsWithIds.put(ViewIds.ns_content, 1);
        sViewsWithIds.put(ViewIds.iv_fan, 2);
        sViewsWithIds.put(ViewIds.cl_content, 3);
        sViewsWithIds.put(ViewIds.rl_content, 4);
        sViewsWithIds.put(ViewIds.et_content, 5);
        sViewsWithIds.put(ViewIds.btn_content, 6);
        sViewsWithIds.put(ViewIds.btn_left_img, 7);
        sViewsWithIds.put(ViewIds.btn_mid_img, 8);
        sViewsWithIds.put(ViewIds.btn_right_img, 9);
        sViewsWithIds.put(ViewIds.ll_img, 10);
        sViewsWithIds.put(ViewIds.iv_left, 11);
        sViewsWithIds.put(ViewIds.iv_mid, 12);
        sViewsWithIds.put(ViewIds.iv_right, 13);
        sViewsWithIds.put(ViewIds.iv_back, 14);
        sViewsWithIds.put(ViewIds.ll_bot, 15);
        sViewsWithIds.put(ViewIds.tv_shipment, 16);
        sViewsWithIds.put(ViewIds.tv_collect, 17);
        sViewsWithIds.put(ViewIds.tv_order, 18);
        sViewsWithIds.put(ViewIds.tv_market, 19);
        sViewsWithIds.put(ViewIds.tv_friend, 20);
        sViewsWithIds.put(ViewIds.tv_new_request_num, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 22 is the root plus the 21 views with IDs listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, btnContent
        // is first but reads slot 6, and tvShipment is last but reads slot 16. The 0 is the
        // observable field count.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root so it can be
        // retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs after all fields are set, so the requested rebind never sees a null
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Any nonzero value makes hasPendingBindings return true.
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
        boolean variableSet = true;
            // No variables exist, so every id is reported as set and the value is dropped.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so this only clears the flag, which ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
