/*
 * Declares the view fields of the login screen's data-binding class and the static entry points
 * that produce it. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_login layout ID. Both bind overloads end in ViewDataBinding.bind with that same ID, so
 * the data binding library builds the concrete object and this class only casts it. The
 * non-deprecated overloads just fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones that take an explicit component. Subclasses pass views they have already located
 * to the constructor, which stores them in the final fields.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;

import top.brarinia.jishi.widget.ClearEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnForgetPassword;
    @NonNull
    public final AppCompatTextView btnGoRegister;
    @NonNull
    public final AppCompatCheckBox cbAgreement;
    @NonNull
    public final ConstraintLayout clAccount;
    @NonNull
    public final ConstraintLayout clCode;
    @NonNull
    public final ConstraintLayout clLoginAgreement;
    @NonNull
    public final ConstraintLayout clPassword;
    @NonNull
    public final ConstraintLayout clPhone;
    @NonNull
    public final ClearEditText etAccount;
    @NonNull
    public final ClearEditText etCode;
    @NonNull
    public final ClearEditText etPassword;
    @NonNull
    public final ClearEditText etPhone;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatImageView ivPasswordToggle;
    @NonNull
    public final LinearLayout llCodeLogin;
    @NonNull
    public final LinearLayout llPasswordLogin;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvAccountPrefix;
    @NonNull
    public final AppCompatTextView tvCode;
    @NonNull
    public final TextView tvCodePrefix;
    @NonNull
    public final AppCompatTextView tvLogin;
    @NonNull
    public final TextView tvPasswordPrefix;
    @NonNull
    public final TextView tvPhonePrefix;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnForgetPassword, AppCompatTextView btnGoRegister,
            AppCompatCheckBox cbAgreement, ConstraintLayout clAccount, ConstraintLayout clCode,
            ConstraintLayout clLoginAgreement, ConstraintLayout clPassword, ConstraintLayout clPhone,
            ClearEditText etAccount, ClearEditText etCode, ClearEditText etPassword,
            ClearEditText etPhone, AppCompatImageView ivBack, AppCompatImageView ivPasswordToggle,
            LinearLayout llCodeLogin, LinearLayout llPasswordLogin, TabLayout tabLayout,
            TextView tvAccountPrefix, AppCompatTextView tvCode, TextView tvCodePrefix,
            AppCompatTextView tvLogin, TextView tvPasswordPrefix, TextView tvPhonePrefix) {
        // The superclass receives the binding component, the root and the local field count before
        // any view field is assigned; the login implementation passes 0 as the count.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnForgetPassword = btnForgetPassword;
        this.btnGoRegister = btnGoRegister;
        this.cbAgreement = cbAgreement;
        this.clAccount = clAccount;
        this.clCode = clCode;
        this.clLoginAgreement = clLoginAgreement;
        this.clPassword = clPassword;
        this.clPhone = clPhone;
        this.etAccount = etAccount;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.ivPasswordToggle = ivPasswordToggle;
        this.llCodeLogin = llCodeLogin;
        this.llPasswordLogin = llPasswordLogin;
        this.tabLayout = tabLayout;
        this.tvAccountPrefix = tvAccountPrefix;
        this.tvCode = tvCode;
        this.tvCodePrefix = tvCodePrefix;
        this.tvLogin = tvLogin;
        this.tvPasswordPrefix = tvPasswordPrefix;
        this.tvPhonePrefix = tvPhonePrefix;
    }

    /**
     * Forwards to the four-argument overload with the default component, keeping root and
     * attachToRoot exactly as given.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the library returns an ActivityLoginBinding for the activity_login
        // layout; any other binding type would fail here with ClassCastException.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_login,
                root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, this forwards with the default component to the overload that
        // inflates detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false mean the returned root view is attached nowhere,
        // and the caller must add it to a hierarchy itself.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_login,
                null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View root) {
        // Wraps a view tree that was already inflated from activity_login, using the default
        // component.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View root, @Nullable Object component) {
        // ViewDataBinding.bind produces the binding for root against the activity_login layout ID;
        // the cast carries the same type assumption as in inflate.
        return (ActivityLoginBinding) ViewDataBinding.bind(component, root, LayoutIds.activity_login);
    }
}
