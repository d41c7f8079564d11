/*
 * Declares final, typed references to twenty views of one data-binding layout, plus the static
 * entry points that produce a binding for it. The overloads without a component fetch the default
 * one from DataBindingUtil and forward to the overloads that take a component. Those hand the
 * layout id to ViewDataBinding, which picks the concrete binding class by that id; the result is
 * typed back to this class. Subclasses supply the views through the constructor.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ActivityFriendHomeBinding extends ViewDataBinding {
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
  public final TextView etContent;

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
  public final TextView tvOrder;

  @NonNull
  public final TextView tvShipment;

  /**
   * Hands the component, root and count of observed local fields to ViewDataBinding, then stores
   * each view as given without null checks. The subclass decides which looked-up view fills which
   * parameter, so its argument order must match this parameter list exactly.
   */
  public ActivityFriendHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContent, TextView btnLeftImg, TextView btnMidImg, TextView btnRightImg,
      ConstraintLayout clContent, TextView etContent, ImageView ivBack, AppCompatImageView ivFan,
      AppCompatImageView ivLeft, AppCompatImageView ivMid, AppCompatImageView ivRight,
      LinearLayout llBot, LinearLayout llImg, NestedScrollView nsContent,
      RelativeLayout rlContent, TextView tvCollect, TextView tvFriend, TextView tvMarket,
      TextView tvOrder, TextView tvShipment) {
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
    this.tvOrder = tvOrder;
    this.tvShipment = tvShipment;
  }

  @NonNull
  public static ActivityFriendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component from DataBindingUtil, so the binding uses whatever
    // default is set at the moment of the call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the explicit type argument types the binding that
    // inflateInternal returns for this layout id.
    return ViewDataBinding.<ActivityFriendHomeBinding>inflateInternal(inflater, LayoutIds.activity_friend_home, null, false, component);
  }

  @NonNull
  public static ActivityFriendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so attaching is left to the inflation
    // itself.
    return ViewDataBinding.<ActivityFriendHomeBinding>inflateInternal(inflater, LayoutIds.activity_friend_home, root, attachToRoot, component);
  }

  public static ActivityFriendHomeBinding bind(@NonNull View view) {
    // Same defaulting as the inflate overloads: the component is read at call time and forwarded.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view. The cast
    // assumes that class is this one or a subclass of it.
    return (ActivityFriendHomeBinding)bind(component, view, LayoutIds.activity_friend_home);
  }
}
