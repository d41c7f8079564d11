/*
 * Holds typed references to five views of the activity_handle_refund layout under a LinearLayout
 * root: a ClearEditText, a TitleBar, a TextView and two AppCompatTextViews. Both inflate overloads
 * inflate without attaching, add the root to the parent themselves when asked, and then call bind.
 * bind looks up each required child by ID in a fixed order. It builds the binding only when all
 * five are found, and otherwise throws with the name of the first missing ID.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.ClearEditText;
import top.brarinia.jishi.widget.TitleBar;

public final class ActivityHandleRefundBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ClearEditText etContent;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final AppCompatTextView tvRefuse;
    @NonNull
    public final AppCompatTextView tvSubmit;

    private ActivityHandleRefundBinding(@NonNull LinearLayout rootView, @NonNull ClearEditText etContent,
            @NonNull TitleBar titleBar, @NonNull TextView tvNum, @NonNull AppCompatTextView tvRefuse,
            @NonNull AppCompatTextView tvSubmit) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.titleBar = titleBar;
        this.tvNum = tvNum;
        this.tvRefuse = tvRefuse;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHandleRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is detached and gets no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHandleRefundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root rather than the parent. A non-null
        // parent still supplies layout params, and the root is added by hand below.
        View root = inflater.inflate(LayoutIds.activity_handle_refund, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHandleRefundBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup skip the constructor while id still holds the
        // ID that failed. For example, if tv_num is absent, id equals ViewIds.tv_num when the
        // block exits.
        missingId: {
            id = ViewIds.et_content;
            ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = ViewIds.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = ViewIds.tv_refuse;
            AppCompatTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
            if (tvRefuse == null) {
                break missingId;
            }

            id = ViewIds.tv_submit;
            AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new ActivityHandleRefundBinding((LinearLayout) rootView, etContent, titleBar,
                    tvNum, tvRefuse, tvSubmit);
        }
        // getResourceName turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
