/*
 * Holds the seventeen views of fragment_mine as public final fields and offers the static ways to
 * get them. The constructor only stores the views it is handed; FragmentMineBindingImpl pulls them
 * out of its slot table first. Every bind or inflate overload that lacks a component fills in
 * DataBindingUtil's default and forwards to the overload that takes one. That overload passes the
 * fixed layout id to ViewDataBinding and casts the result, and the cast holds only while data
 * binding maps fragment_mine to a FragmentMineBinding subclass.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

/**
 * Data-binding base for fragment_mine: the user header (avatar, name, phone, unread-message badge),
 * the entries (orders, after-sale, collections, addresses, account), the account number and
 * registration time, the rows (edit profile, change password, the two agreements), the app version
 * and the logout button.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because the layout
     * has no observable fields.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount
         , TextView btnLogout
         , AppCompatImageView ivHead
         , LinearLayout llAccount
         , LinearLayout llAddress
         , LinearLayout llCollect
         , LinearLayout llOrder
         , LinearLayout llService
         , RelativeLayout rlModifyAccountInfo
         , RelativeLayout rlModifyPassword
         , RelativeLayout rlServiceProtocol
         , RelativeLayout rlUserProcotol
         , TextView tvAppVersion
         , TextView tvBananaAccount
         , TextView tvRegisterTime
         , TextView tvUnreadMsgNum
         , TextView tvUserName
         , TextView tvUserPhone
        ) {
        // Parameters arrive in alphabetical field order, which is the order
        // FragmentMineBindingImpl's casts follow.
        super(_bindingComponent, _root, _localFieldCount );
        this.btnLogout = btnLogout;
        this.ivHead = ivHead;
        this.llAccount = llAccount;
        this.llAddress = llAddress;
        this.llCollect = llCollect;
        this.llOrder = llOrder;
        this.llService = llService;
        this.rlModifyAccountInfo = rlModifyAccountInfo;
        this.rlModifyPassword = rlModifyPassword;
        this.rlServiceProtocol = rlServiceProtocol;
        this.rlUserProcotol = rlUserProcotol;
        this.tvAppVersion = tvAppVersion;
        this.tvBananaAccount = tvBananaAccount;
        this.tvRegisterTime = tvRegisterTime;
        this.tvUnreadMsgNum = tvUnreadMsgNum;
        this.tvUserName = tvUserName;
        this.tvUserPhone = tvUserPhone;
    }

      @NonNull
    public final TextView btnLogout;

      @NonNull
    public final AppCompatImageView ivHead;

      @NonNull
    public final LinearLayout llAccount;

      @NonNull
    public final LinearLayout llAddress;

      @NonNull
    public final LinearLayout llCollect;

      @NonNull
    public final LinearLayout llOrder;

      @NonNull
    public final LinearLayout llService;

      @NonNull
    public final RelativeLayout rlModifyAccountInfo;

      @NonNull
    public final RelativeLayout rlModifyPassword;

      @NonNull
    public final RelativeLayout rlServiceProtocol;

      @NonNull
    public final RelativeLayout rlUserProcotol;

      @NonNull
    public final TextView tvAppVersion;

      @NonNull
    public final TextView tvBananaAccount;

      @NonNull
    public final TextView tvRegisterTime;

      @NonNull
    public final TextView tvUnreadMsgNum;

      @NonNull
    public final TextView tvUserName;

      @NonNull
    public final TextView tvUserPhone;

    /**
     * Overloads without a component fall back to DataBindingUtil's default component. Every path
     * passes the fixed layout id fragment_mine.
     */
    public static FragmentMineBinding bind(@NonNull View view) {
        // The view must already be inflated from fragment_mine, because the layout id passed on is
        // fixed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false, viewGroup still supplies the root's layout params, but the
        // root is not added to it.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The undeprecated bind(View) ends here, so this is the one place the layout id for binding an
     * existing view is chosen.
     */
    @Deprecated
    public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns a FragmentMineBinding by casting whatever ViewDataBinding builds for
        // fragment_mine.
        return (FragmentMineBinding)bind(component, view, LayoutIds.fragment_mine);
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // Inflates and binds in one step, so the caller gets the views and the fields together.
        return (FragmentMineBinding)inflateInternal(layoutInflater, LayoutIds.fragment_mine, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Gives the same result as inflate(layoutInflater, null, false): both end in
        // inflateInternal with no parent and no attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the root gets no parent-derived layout
        // params.
        return (FragmentMineBinding)inflateInternal(layoutInflater, LayoutIds.fragment_mine, null, false, component);
    }
}
