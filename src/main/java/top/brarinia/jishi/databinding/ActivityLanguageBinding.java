/*
 * Holds typed references to five views of the activity_language layout under a ConstraintLayout
 * root: three RadioButtons, a RadioGroup and a TitleBar. The inflate overloads inflate the layout
 * detached, add the root to the parent when asked, and pass it to bind. bind looks up each child
 * by ID and constructs the binding only if all five exist. Otherwise it throws with the resource
 * name of the first ID not found.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

public final class ActivityLanguageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton rbEn;
    @NonNull
    public final RadioButton rbRu;
    @NonNull
    public final RadioButton rbZh;
    @NonNull
    public final RadioGroup rgLang;
    @NonNull
    public final TitleBar titleBar;

    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton rbEn,
            @NonNull RadioButton rbRu, @NonNull RadioButton rbZh, @NonNull RadioGroup rgLang,
            @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.rbEn = rbEn;
        this.rbRu = rbRu;
        this.rbZh = rbZh;
        this.rgLang = rgLang;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params are derived for the root and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root, and a non-null parent still
        // supplies layout params. The root is then added by hand when attachToParent is set.
        View root = inflater.inflate(LayoutIds.activity_language, parent, false);
        if (attachToParent) {
            // If attachToParent is true while parent is null, this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still holding the ID that failed. For
        // example, a missing rg_lang leaves id equal to ViewIds.rg_lang, and title_bar is never
        // searched.
        missingId: {
            id = ViewIds.rb_en;
            RadioButton rbEn = ViewBindings.findChildViewById(rootView, id);
            if (rbEn == null) {
                break missingId;
            }

            id = ViewIds.rb_ru;
            RadioButton rbRu = ViewBindings.findChildViewById(rootView, id);
            if (rbRu == null) {
                break missingId;
            }

            id = ViewIds.rb_zh;
            RadioButton rbZh = ViewBindings.findChildViewById(rootView, id);
            if (rbZh == null) {
                break missingId;
            }

            id = ViewIds.rg_lang;
            RadioGroup rgLang = ViewBindings.findChildViewById(rootView, id);
            if (rgLang == null) {
                break missingId;
            }

            id = ViewIds.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
            // ClassCastException here.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, rbEn, rbRu, rbZh,
                    rgLang, titleBar);
        }
        // The numeric ID is converted to its resource name so the exception message reads as a
        // layout ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
