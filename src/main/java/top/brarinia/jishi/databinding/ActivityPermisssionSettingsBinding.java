/*
 * Binds the permission-settings layout, whose root must be a ConstraintLayout, to three required
 * children: a container for the location setting, a text view for the location status, and a
 * TitleBar. inflate creates the view tree and passes it to bind. bind looks up the three IDs in
 * order and builds the binding only when all are found; otherwise it throws a NullPointerException
 * with the name of the first missing ID.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

@SuppressWarnings("unused")
public final class ActivityPermisssionSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout locationSettingContainer;

    @NonNull
    public final TextView locationStatus;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private, so bind is the only constructor caller, and it supplies non-null views in the
     * declared order.
     */
    private ActivityPermisssionSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout locationSettingContainer, @NonNull TextView locationStatus,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.locationSettingContainer = locationSettingContainer;
        this.locationStatus = locationStatus;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermisssionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null parent with no attach; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermisssionSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only for layout parameters, never to attach. A true
        // attachToParent with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.activity_permisssion_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermisssionSettingsBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first one missing is reported by its ID.
        int id;
        missingId: {
            id = ViewIds.location_setting_container;
            // The location setting container must be a RelativeLayout or a subclass of it; a view
            // of another class throws a ClassCastException on assignment.
            RelativeLayout locationSettingContainer = ViewBindings.findChildViewById(rootView, id);
            if (locationSettingContainer == null) {
                break missingId;
            }

            id = ViewIds.location_status;
            TextView locationStatus = ViewBindings.findChildViewById(rootView, id);
            if (locationStatus == null) {
                break missingId;
            }

            // Example: if title_bar is missing, the first two lookups have already succeeded, the
            // break leaves id as ViewIds.title_bar, and the exception names it.
            id = ViewIds.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // This is reached only when all three views were found. The root must be a
            // ConstraintLayout, or the cast throws.
            return new ActivityPermisssionSettingsBinding((ConstraintLayout) rootView,
                    locationSettingContainer, locationStatus, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
