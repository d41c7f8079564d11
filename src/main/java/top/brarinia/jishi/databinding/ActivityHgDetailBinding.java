/*
 * Gives typed access to fourteen views of the activity_hg_detail layout under a RelativeLayout
 * root. These are a HomeBannerView, four AppCompatTextViews, an ImageView, a LinearLayout, a
 * NestedScrollView, a TitleBar and five TextViews. A binding comes either from inflate, which
 * inflates detached, optionally adds the root to the given parent and then calls bind, or from
 * calling bind on a view that is already inflated. bind resolves the IDs one by one and stops at
 * the first one absent. As a result, a returned binding never holds a null view field.
 */
package top.brarinia.jishi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;
import top.brarinia.jishi.widget.banner.HomeBannerView;

public final class ActivityHgDetailBinding implements ViewBinding {

    /**
     * This is the layout root, exposed only through getRoot with its RelativeLayout type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final HomeBannerView bannerView;
    @NonNull
    public final AppCompatTextView btnDelete;
    @NonNull
    public final AppCompatTextView btnEdit;
    @NonNull
    public final AppCompatTextView btnLaunch;
    @NonNull
    public final AppCompatTextView btnTakeDown;
    @NonNull
    public final ImageView ivNewness;
    @NonNull
    public final LinearLayout llBot;
    @NonNull
    public final NestedScrollView nsContent;
    /**
     * The field has the type TitleBar and is filled from the status_bar ID.
     */
    @NonNull
    public final TitleBar statusBar;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvHgType;
    @NonNull
    public final TextView tvPaymentType;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvProductTitle;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private ActivityHgDetailBinding(@NonNull RelativeLayout rootView, @NonNull HomeBannerView bannerView,
            @NonNull AppCompatTextView btnDelete, @NonNull AppCompatTextView btnEdit,
            @NonNull AppCompatTextView btnLaunch, @NonNull AppCompatTextView btnTakeDown,
            @NonNull ImageView ivNewness, @NonNull LinearLayout llBot,
            @NonNull NestedScrollView nsContent, @NonNull TitleBar statusBar, @NonNull TextView tvDesc,
            @NonNull TextView tvHgType, @NonNull TextView tvPaymentType, @NonNull TextView tvPrice,
            @NonNull TextView tvProductTitle) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnLaunch = btnLaunch;
        this.btnTakeDown = btnTakeDown;
        this.ivNewness = ivNewness;
        this.llBot = llBot;
        this.nsContent = nsContent;
        this.statusBar = statusBar;
        this.tvDesc = tvDesc;
        this.tvHgType = tvHgType;
        this.tvPaymentType = tvPaymentType;
        this.tvPrice = tvPrice;
        this.tvProductTitle = tvProductTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload delegates with a null parent and no attach, so the root stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHgDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and a non-null parent still lets the inflater build layout params
        // from that parent without adding the view to it.
        View root = inflater.inflate(LayoutIds.activity_hg_detail, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException at addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHgDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the ID that failed. The
        // code after the block then reports that ID. For example, if ns_content is missing, the
        // message names ns_content, and status_bar through tv_product_title are never searched.
        missingId: {
            // Lookups follow field-name order, so when several views are missing, the earliest in
            // that order is the one reported.
            id = ViewIds.bannerView;
            HomeBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = ViewIds.btn_delete;
            AppCompatTextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = ViewIds.btn_edit;
            AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = ViewIds.btn_launch;
            AppCompatTextView btnLaunch = ViewBindings.findChildViewById(rootView, id);
            if (btnLaunch == null) {
                break missingId;
            }

            id = ViewIds.btn_take_down;
            AppCompatTextView btnTakeDown = ViewBindings.findChildViewById(rootView, id);
            if (btnTakeDown == null) {
                break missingId;
            }

            id = ViewIds.iv_newness;
            ImageView ivNewness = ViewBindings.findChildViewById(rootView, id);
            if (ivNewness == null) {
                break missingId;
            }

            id = ViewIds.ll_bot;
            LinearLayout llBot = ViewBindings.findChildViewById(rootView, id);
            if (llBot == null) {
                break missingId;
            }

            id = ViewIds.ns_content;
            // findChildViewById searches the descendants of rootView, so the root's own ID cannot
            // satisfy any of these lookups.
            NestedScrollView nsContent = ViewBindings.findChildViewById(rootView, id);
            if (nsContent == null) {
                break missingId;
            }

            id = ViewIds.status_bar;
            TitleBar statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = ViewIds.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = ViewIds.tv_hg_type;
            TextView tvHgType = ViewBindings.findChildViewById(rootView, id);
            if (tvHgType == null) {
                break missingId;
            }

            id = ViewIds.tv_payment_type;
            TextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentType == null) {
                break missingId;
            }

            id = ViewIds.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = ViewIds.tv_product_title;
            TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvProductTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Another root type throws
            // ClassCastException after all fourteen lookups have succeeded.
            return new ActivityHgDetailBinding((RelativeLayout) rootView, bannerView, btnDelete,
                    btnEdit, btnLaunch, btnTakeDown, ivNewness, llBot, nsContent, statusBar, tvDesc,
                    tvHgType, tvPaymentType, tvPrice, tvProductTitle);
        }
        // getResourceName converts the failing numeric ID into its readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
