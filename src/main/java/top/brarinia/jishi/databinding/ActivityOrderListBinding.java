/*
 * Binds the order-list layout, whose root must be a ConstraintLayout, to typed references for a
 * status-bar view, a TabLayout, a TitleBar, a divider view and a ViewPager2. inflate creates the
 * view tree and hands it to bind. bind checks the five IDs in order and builds the object only
 * when every one is found; otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

@SuppressWarnings("unused")
public final class ActivityOrderListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which guarantees that all five views are
     * non-null.
     */
    private ActivityOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBar,
            @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull View viewDivider,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is returned detached with no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with parent used only for layout parameters. Attaching
        // is a separate step, and it needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            // status_bar and view_divider are typed as plain View, so any view class is accepted
            // under those IDs. The other three lookups cast to their declared widget types.
            id = ViewIds.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ViewIds.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = ViewIds.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Example: if viewPager is missing, the chain breaks here with id set to
            // ViewIds.viewPager, and the exception names that ID.
            id = ViewIds.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast fails with a ClassCastException if the bound view is not a
            // ConstraintLayout.
            return new ActivityOrderListBinding((ConstraintLayout) rootView, statusBar, tabLayout,
                    titleBar, viewDivider, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
