/*
 * Concrete binding for the login layout that locates its 23 identified views once and hands them
 * to the parent class's fields, with no binding expressions to evaluate. sViewsWithIds tells
 * mapBindings which slot of a 24-entry array each view ID goes into, with slot 0 holding the
 * NestedScrollView root. The private constructor unpacks those slots into the parent constructor's
 * parameter order. mDirtyFlags is the only mutable state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, all under the object's lock.
 */
package top.brarinia.jishi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;

/**
 * 登录布局的 DataBinding 实现 — 直接从 View ID 映射字段，无运行时 DataBinding 表达式。
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slots 1 to 23 are used here and slot 0
     * is left for the root, which is why mapBindings is asked for 24 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.iv_back, 1);
        sViewsWithIds.put(ViewIds.tabLayout, 2);
        sViewsWithIds.put(ViewIds.ll_password_login, 3);
        sViewsWithIds.put(ViewIds.cl_account, 4);
        sViewsWithIds.put(ViewIds.tv_account_prefix, 5);
        sViewsWithIds.put(ViewIds.et_account, 6);
        sViewsWithIds.put(ViewIds.cl_password, 7);
        sViewsWithIds.put(ViewIds.tv_password_prefix, 8);
        sViewsWithIds.put(ViewIds.et_password, 9);
        sViewsWithIds.put(ViewIds.iv_password_toggle, 10);
        sViewsWithIds.put(ViewIds.ll_code_login, 11);
        sViewsWithIds.put(ViewIds.cl_phone, 12);
        sViewsWithIds.put(ViewIds.tv_phone_prefix, 13);
        sViewsWithIds.put(ViewIds.et_phone, 14);
        sViewsWithIds.put(ViewIds.cl_code, 15);
        sViewsWithIds.put(ViewIds.tv_code_prefix, 16);
        sViewsWithIds.put(ViewIds.et_code, 17);
        sViewsWithIds.put(ViewIds.tv_code, 18);
        sViewsWithIds.put(ViewIds.cl_login_agreement, 19);
        sViewsWithIds.put(ViewIds.cb_agreement, 20);
        sViewsWithIds.put(ViewIds.tv_login, 21);
        sViewsWithIds.put(ViewIds.btn_forget_password, 22);
        sViewsWithIds.put(ViewIds.btn_go_register, 23);
    }

    @NonNull
    private final NestedScrollView rootScrollView;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll sets it to 1;
     * any non-zero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the tree under root and returns the views in an array indexed by the
        // slots registered in sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast picks the slot registered for the matching ID. For example,
        // btn_forget_password was put at 22, so bindings[22] becomes btnForgetPassword, the first
        // view parameter. A wrong index would show up as a ClassCastException or as a view bound
        // to the wrong field. The local field count is 0 because nothing observable is bound.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[23],
                (AppCompatCheckBox) bindings[20],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[19],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[12],
                (ClearEditText) bindings[6],
                (ClearEditText) bindings[17],
                (ClearEditText) bindings[9],
                (ClearEditText) bindings[14],
                (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[10],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[3],
                (TabLayout) bindings[2],
                (TextView) bindings[5],
                (AppCompatTextView) bindings[18],
                (TextView) bindings[16],
                (AppCompatTextView) bindings[21],
                (TextView) bindings[8],
                (TextView) bindings[13]);
        this.rootScrollView = (NestedScrollView) bindings[0];
        // Clears the root's tag after mapBindings has already read the tree. setRootTag then
        // records this binding on root so the library can find it again from the view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass goes through
        // executeBindings, which here only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use,
        // so the three methods never see a half-updated state.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind runs after the flag is set and outside the lock, so the scheduled pass
        // already sees the dirty state.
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
        // Ignores both arguments and reports every variable as handled, since this binding keeps
        // no variables of its own.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed-field change ever triggers a rebind; with zero local
        // fields, nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to apply, executing bindings only clears the flag. After that,
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
