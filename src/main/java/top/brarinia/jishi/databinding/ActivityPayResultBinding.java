/*
 * Binds the pay-result layout, whose root must be a LinearLayout, to its one required child, a
 * TitleBar. inflate creates the view tree and passes it to bind, which builds the binding only if
 * title_bar is found and otherwise throws a NullPointerException naming that ID.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

@SuppressWarnings("unused")
public final class ActivityPayResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so only bind creates instances, after the title bar has been found.
     */
    private ActivityPayResultBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching. Attaching happens below, and only when
        // requested, which requires a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_pay_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayResultBinding bind(@NonNull View rootView) {
        // Looks up the required view; if it is missing, it is reported by its ID.
        int id;
        missingId: {
            id = ViewIds.title_bar;
            // If the view with ID title_bar is some class other than TitleBar, the implicit cast
            // throws a ClassCastException rather than reaching the null check.
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new ActivityPayResultBinding((LinearLayout) rootView, titleBar);
        }
        // Only reached after the break, so id is always ViewIds.title_bar here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
