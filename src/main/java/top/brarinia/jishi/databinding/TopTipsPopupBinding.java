/*
 * Wraps the top tips popup layout, a LinearLayout holding a title and a description text view, in
 * typed references. inflate creates the tree and passes it to bind, which finds both text views by
 * id. If one is absent, bind throws with the first missing id's name.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class TopTipsPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tipDescTv;

  @NonNull
  public final TextView tipTitleTv;

  private TopTipsPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tipDescTv,
      @NonNull TextView tipTitleTv) {
    this.rootView = rootView;
    this.tipDescTv = tipDescTv;
    this.tipTitleTv = tipTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout params; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutIds.top_tips_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTipsPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The description is checked before the title, so if both are missing the error names
      // tip_desc_tv.
      id = ViewIds.tip_desc_tv;
      TextView tipDescTv = ViewBindings.findChildViewById(rootView, id);
      if (tipDescTv == null) {
        break missingId;
      }

      id = ViewIds.tip_title_tv;
      TextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTv == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a LinearLayout.
      return new TopTipsPopupBinding((LinearLayout) rootView, tipDescTv, tipTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
