/*
 * Fills the view fields of a binding for a layout that declares no variables, so its update cycle
 * only ever sets and clears a dirty flag. A static table maps each view id to a slot in the array
 * that mapBindings fills from the root. The constructor reads those slots, casts them to the field
 * types, tags the root and marks itself dirty. executeBindings later resets the flag without
 * touching any view.
 */
package top.brarinia.jishi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ActivityFriendHomeBindingImpl extends ActivityFriendHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slot numbers here must match the indexes the constructor reads. For example, ns_content
        // goes to slot 1, which becomes the nsContent argument; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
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
        sViewsWithIds.put(ViewIds.tv_friend, 17);
        sViewsWithIds.put(ViewIds.tv_collect, 18);
        sViewsWithIds.put(ViewIds.tv_order, 19);
        sViewsWithIds.put(ViewIds.tv_market, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFriendHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 21 slots: index 0 for the root view and 1 through 20 for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityFriendHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing observable is tracked. The arguments
        // follow the superclass parameter order, not slot order; for example, btnContent comes
        // from slot 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            );
        // Slot 0 is the root, kept as a LinearLayout; its tag is cleared once mapping has used it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can later be found again from the view.
        setRootTag(root);
        // Marks everything dirty and schedules a rebind as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0; with no variables, one bit is enough to say that a rebind is
                // due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock the writers take, so it never interleaves with a
        // reset from executeBindings or invalidateAll.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is ever registered, so no field change can trigger
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so binding consists only of clearing the dirty
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
