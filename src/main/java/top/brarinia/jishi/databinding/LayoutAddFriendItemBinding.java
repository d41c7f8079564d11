/*
 * Binds the layout_add_friend_item resource to typed fields: an image view and three text views
 * that sit under a RelativeLayout root. Both inflate overloads build the view tree and then pass
 * its root to bind. bind finds each child by ID and builds the immutable binding only when all
 * four are present. Callers can also call bind directly on a view that was inflated elsewhere. The
 * same checks apply on that path: a missing child or a root of another type stops construction
 * with an exception.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class LayoutAddFriendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvRealname;

  @NonNull
  public final TextView tvShowname;

  private LayoutAddFriendItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull TextView tvAdd, @NonNull TextView tvRealname,
      @NonNull TextView tvShowname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvAdd = tvAdd;
    this.tvRealname = tvRealname;
    this.tvShowname = tvShowname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout_* attributes are not applied at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated against it. Attachment is
    // always false here and is done by addView below instead, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.layout_add_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddFriendItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that was not found. For example, if iv_head and tv_add resolve but tv_realname
    // does not, id equals ViewIds.tv_realname when the block exits.
    missingId: {
      id = ViewIds.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ViewIds.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = ViewIds.tv_realname;
      TextView tvRealname = ViewBindings.findChildViewById(rootView, id);
      if (tvRealname == null) {
        break missingId;
      }

      id = ViewIds.tv_showname;
      TextView tvShowname = ViewBindings.findChildViewById(rootView, id);
      if (tvShowname == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout. Any other root type throws
      // ClassCastException rather than the NullPointerException below.
      return new LayoutAddFriendItemBinding((RelativeLayout) rootView, ivHead, tvAdd, tvRealname,
          tvShowname);
    }
    // Reached only through a break. It turns the integer ID into its resource name so that the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
