/*
 * Binds the activity_preview layout through the data binding library and exposes its one
 * PhotoView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * LayoutIds.activity_preview, and the two bind overloads attach to a view that is already
 * inflated. The overloads that take no component fill in DataBindingUtil.getDefaultComponent().
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.photoview.PhotoView;

import app.res.LayoutIds;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView ivPhotoView;

  /**
   * Takes the photo view that the subclass has already found, and passes the local observable
   * field count through to ViewDataBinding.
   */
  public ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView ivPhotoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhotoView = ivPhotoView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, LayoutIds.activity_preview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, LayoutIds.activity_preview, null, false, component);
  }

  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is an ActivityPreviewBinding.
    return (ActivityPreviewBinding)bind(component, view, LayoutIds.activity_preview);
  }
}
