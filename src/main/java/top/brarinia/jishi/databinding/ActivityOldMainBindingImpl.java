/*
 * Holds a data-binding object for a layout whose root is a ConstraintLayout with one
 * BottomNavigationView child, and tracks whether a rebind is pending. The constructor maps the
 * root's views into a two-slot array, hands the two views to the superclass, tags the root and
 * marks the binding dirty. executeBindings then only clears the dirty bits, because the class
 * declares no variables to push into views.
 */
package top.brarinia.jishi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.res.ViewIds;

public class ActivityOldMainBindingImpl extends ActivityOldMainBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with ID nav_view goes into slot 1 of the bindings array, which the private
        // constructor casts to BottomNavigationView; slot 0 is read as the ConstraintLayout.
        sViewsWithIds.put(ViewIds.nav_view, 1);
    }

    public ActivityOldMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: index 0 and index 1, as the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityOldMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (BottomNavigationView) bindings[1]
            );
        this.container.setTag(null);
        // Attaches this binding to the root view after the layout view's own tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The single dirty bit is set under the object lock, and the rebind is requested after the
        // lock is released.
        synchronized(this) {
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
        // Reports success for any variable ID, yet stores nothing, since no bound variables exist.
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

    /**
     * Starts with every bit set, but this initializer runs before the constructor body, whose
     * invalidateAll call narrows the value to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
