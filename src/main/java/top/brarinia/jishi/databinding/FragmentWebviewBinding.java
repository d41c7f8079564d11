/*
 * Declares the typed view fields of the fragment_webview binding and the static factories that
 * either inflate that layout or bind an already inflated view, each casting the result to this
 * type. The overloads without a component fill in DataBindingUtil's default component. They
 * delegate to the deprecated overloads, which do the work through ViewDataBinding's inherited
 * helpers.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res.LayoutIds;

import top.brarinia.jishi.web.StWebView;

/**
 * Data-binding base for fragment_webview: the horizontal page-load progress bar, and the web view
 * inside its pull-to-refresh layout.
 */
public abstract class FragmentWebviewBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because the layout
     * has no observable fields.
     */
    public FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
         , ProgressBar progressBar
         , SmartRefreshLayout smartRefreshLayout
         , StWebView webView
        ) {
        // The fields are final, so the subclass must pass all three views here, already found in
        // the inflated layout.
        super(_bindingComponent, _root, _localFieldCount );
        this.progressBar = progressBar;
        this.smartRefreshLayout = smartRefreshLayout;
        this.webView = webView;
    }

      @NonNull
    public final ProgressBar progressBar;

      @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

      @NonNull
    public final StWebView webView;

    /**
     * Overloads without a component fall back to DataBindingUtil's default component. Every path
     * passes the fixed layout id fragment_webview.
     */
    public static FragmentWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding created for fragment_webview is a subclass of this
        // type.
        return (FragmentWebviewBinding)bind(component, view, LayoutIds.fragment_webview);
    }
    @Deprecated
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true the inflated root is added to viewGroup. Either way the binding
        // for the layout is returned, not the parent.
        return (FragmentWebviewBinding)inflateInternal(layoutInflater, LayoutIds.fragment_webview, viewGroup, attachToParent, component);
    }

    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentWebviewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // With a null parent and no attaching, the root's layout_ attributes are not resolved
        // against any parent, and the caller must add the root view itself.
        return (FragmentWebviewBinding)inflateInternal(layoutInflater, LayoutIds.fragment_webview, null, false, component);
    }
}
