/*
 * Wraps the inflated search-screen layout so callers reach its RelativeLayout root and six child
 * views through typed final fields instead of repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds every child and only then calls the private
 * constructor, so a binding never holds a null field; a missing child ends in a
 * NullPointerException naming its resource.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose RelativeLayout return type rests on the
   * cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnSearch;

  @NonNull
  public final RelativeLayout clSearch;

  @NonNull
  public final ClearEditText etSearchKey;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final View statusBar;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnSearch, @NonNull RelativeLayout clSearch,
      @NonNull ClearEditText etSearchKey, @NonNull ImageView ivBack,
      @NonNull AppCompatImageView ivSearch, @NonNull View statusBar) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.clSearch = clSearch;
    this.etSearchKey = etSearchKey;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no parent-derived layout params and is added to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, while a given
    // parent still supplies layout params; attaching happens below only when asked.
    View root = inflater.inflate(LayoutIds.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to the ID just tried. For example, if
    // btn_search is found but cl_search is not, control leaves after the second lookup and the
    // message names cl_search.
    missingId: {
      id = ViewIds.btn_search;
      AppCompatTextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = ViewIds.cl_search;
      RelativeLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = ViewIds.et_search_key;
      ClearEditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ActivitySearchBinding((RelativeLayout) rootView, btnSearch, clSearch, etSearchKey,
          ivBack, ivSearch, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
