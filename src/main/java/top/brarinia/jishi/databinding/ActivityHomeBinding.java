/*
 * Declares the typed view fields of the activity_home layout and the static factories that produce
 * them. ActivityHomeBindingImpl supplies the actual views and the rebind logic. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those pass the activity_home layout ID to ViewDataBinding's inflateInternal or bind,
 * so the library can pick the binding class for that layout. The constructor only stores the views
 * it receives and looks nothing up itself.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

public abstract class ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnContent;

    @NonNull
    public final TextView btnLeftImg;

    @NonNull
    public final TextView btnMidImg;

    @NonNull
    public final TextView btnRightImg;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final AppCompatImageView ivFan;

    @NonNull
    public final AppCompatImageView ivLeft;

    @NonNull
    public final AppCompatImageView ivMid;

    @NonNull
    public final AppCompatImageView ivRight;

    @NonNull
    public final LinearLayout llBot;

    @NonNull
    public final LinearLayout llImg;

    @NonNull
    public final NestedScrollView nsContent;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvCollect;

    @NonNull
    public final TextView tvFriend;

    @NonNull
    public final TextView tvMarket;

    @NonNull
    public final TextView tvNewRequestNum;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvShipment;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * come in field-name order, and the subclass's super call must cast its slots in exactly this
     * order.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnContent, TextView btnLeftImg, TextView btnMidImg, TextView btnRightImg,
        ConstraintLayout clContent, EditText etContent, ImageView ivBack, AppCompatImageView ivFan,
        AppCompatImageView ivLeft, AppCompatImageView ivMid, AppCompatImageView ivRight,
        LinearLayout llBot, LinearLayout llImg, NestedScrollView nsContent,
        RelativeLayout rlContent, TextView tvCollect, TextView tvFriend, TextView tvMarket,
        TextView tvNewRequestNum, TextView tvOrder, TextView tvShipment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnContent = btnContent;
        this.btnLeftImg = btnLeftImg;
        this.btnMidImg = btnMidImg;
        this.btnRightImg = btnRightImg;
        this.clContent = clContent;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.ivFan = ivFan;
        this.ivLeft = ivLeft;
        this.ivMid = ivMid;
        this.ivRight = ivRight;
        this.llBot = llBot;
        this.llImg = llImg;
        this.nsContent = nsContent;
        this.rlContent = rlContent;
        this.tvCollect = tvCollect;
        this.tvFriend = tvFriend;
        this.tvMarket = tvMarket;
        this.tvNewRequestNum = tvNewRequestNum;
        this.tvOrder = tvOrder;
        this.tvShipment = tvShipment;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent supplies the component, so callers never pass one to the deprecated
        // overload themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attach, so the returned root stands alone. inflateInternal
        // inflates the layout and creates its binding in a single step.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, LayoutIds.activity_home, null, false, component);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent and attach flag pass through unchanged; only the component is filled in with
        // the default.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The layout ID is how the library selects which concrete binding to build for the
        // inflated view.
        return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, LayoutIds.activity_home, parent, attachToParent, component);
    }

    public static ActivityHomeBinding bind(@NonNull View view) {
        // This binds an already inflated view with the default component. Unlike the inflate
        // overloads, it carries no @NonNull annotation.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The library's bind, keyed by the activity_home layout ID, returns a general
        // ViewDataBinding, which is cast here to this type.
        return (ActivityHomeBinding)bind(component, view, LayoutIds.activity_home);
    }
}
