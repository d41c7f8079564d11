/*
 * Binds the order-detail layout, whose root must be a RelativeLayout, to typed references for its
 * 31 child views. inflate builds the view tree from the layout and passes it to bind. bind looks
 * up each child by ID in a fixed order and calls the private constructor only when all of them are
 * found; the constructor stores them in public final fields. A missing child stops the lookup and
 * raises a NullPointerException that names the resource, so a returned binding never holds a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import top.brarinia.jishi.widget.TitleBar;

@SuppressWarnings("unused")
public final class ActivityOrderDetailBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field below is set once by the constructor, and bind only constructs after
     * all 31 lookups succeed, so callers can use these fields without null checks.
     */
    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ImageView ivNewness;

    @NonNull
    public final LinearLayout llDelevery;

    @NonNull
    public final RelativeLayout logisticsRl;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rlBot;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvBuy;

    @NonNull
    public final AppCompatTextView tvCancelOrder;

    @NonNull
    public final AppCompatTextView tvConfirmReceipt;

    @NonNull
    public final TextView tvDeleveryAddress;

    @NonNull
    public final TextView tvDeleveryName;

    @NonNull
    public final TextView tvDeleveryNum;

    @NonNull
    public final TextView tvDeliverType;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final AppCompatTextView tvLogistics;

    @NonNull
    public final TextView tvLogisticsCompany;

    @NonNull
    public final TextView tvLogisticsDetail;

    @NonNull
    public final TextView tvLogisticsNo;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvOrderAmount;

    @NonNull
    public final TextView tvOrderNo;

    @NonNull
    public final TextView tvOrderTime;

    @NonNull
    public final TextView tvPayStyle;

    @NonNull
    public final TextView tvReceiverAddress;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvReceiverNum;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkLabel;

    @NonNull
    public final AppCompatTextView tvService;

    @NonNull
    public final TextView tvShopName;

    /**
     * Private, so bind is the only way to get an instance. Arguments must follow this exact order,
     * which matches the field order and the order bind passes them in.
     */
    private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull ImageView ivNewness, @NonNull LinearLayout llDelevery,
            @NonNull RelativeLayout logisticsRl, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout rlBot, @NonNull TitleBar titleBar,
            @NonNull AppCompatTextView tvBuy, @NonNull AppCompatTextView tvCancelOrder,
            @NonNull AppCompatTextView tvConfirmReceipt, @NonNull TextView tvDeleveryAddress,
            @NonNull TextView tvDeleveryName, @NonNull TextView tvDeleveryNum,
            @NonNull TextView tvDeliverType, @NonNull TextView tvGoodsName,
            @NonNull AppCompatTextView tvLogistics, @NonNull TextView tvLogisticsCompany,
            @NonNull TextView tvLogisticsDetail, @NonNull TextView tvLogisticsNo,
            @NonNull TextView tvNum, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderNo,
            @NonNull TextView tvOrderTime, @NonNull TextView tvPayStyle,
            @NonNull TextView tvReceiverAddress, @NonNull TextView tvReceiverName,
            @NonNull TextView tvReceiverNum, @NonNull TextView tvRemark,
            @NonNull TextView tvRemarkLabel, @NonNull AppCompatTextView tvService,
            @NonNull TextView tvShopName) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.ivNewness = ivNewness;
        this.llDelevery = llDelevery;
        this.logisticsRl = logisticsRl;
        this.recyclerView = recyclerView;
        this.rlBot = rlBot;
        this.titleBar = titleBar;
        this.tvBuy = tvBuy;
        this.tvCancelOrder = tvCancelOrder;
        this.tvConfirmReceipt = tvConfirmReceipt;
        this.tvDeleveryAddress = tvDeleveryAddress;
        this.tvDeleveryName = tvDeleveryName;
        this.tvDeleveryNum = tvDeleveryNum;
        this.tvDeliverType = tvDeliverType;
        this.tvGoodsName = tvGoodsName;
        this.tvLogistics = tvLogistics;
        this.tvLogisticsCompany = tvLogisticsCompany;
        this.tvLogisticsDetail = tvLogisticsDetail;
        this.tvLogisticsNo = tvLogisticsNo;
        this.tvNum = tvNum;
        this.tvOrderAmount = tvOrderAmount;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderTime = tvOrderTime;
        this.tvPayStyle = tvPayStyle;
        this.tvReceiverAddress = tvReceiverAddress;
        this.tvReceiverName = tvReceiverName;
        this.tvReceiverNum = tvReceiverNum;
        this.tvRemark = tvRemark;
        this.tvRemarkLabel = tvRemarkLabel;
        this.tvService = tvService;
        this.tvShopName = tvShopName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root gets no layout parameters from a
        // parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is still passed so the inflater can build
        // layout parameters for it, and attaching is done by hand below.
        View root = inflater.inflate(LayoutIds.activity_order_detail, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view is reported with the root already in
        // the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
        // Looks up each view in turn; the first one missing is reported by its ID.
        int id;
        // Each step stores the ID in id before looking it up, so a break leaves id holding the ID
        // that failed. The view locals are scoped to this block, so the error path below can only
        // use id.
        missingId: {
            id = ViewIds.iv_img;
            // findChildViewById is generic, so the declared type of each local is the cast. If the
            // view under that ID has another class, the assignment throws a ClassCastException
            // instead of returning null.
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = ViewIds.iv_newness;
            ImageView ivNewness = ViewBindings.findChildViewById(rootView, id);
            if (ivNewness == null) {
                break missingId;
            }

            // The next three lookups are for ll_delevery, logistics_rl and recyclerView. The last
            // of these uses a camel-case ID name, which must match the layout exactly.
            id = ViewIds.ll_delevery;
            LinearLayout llDelevery = ViewBindings.findChildViewById(rootView, id);
            if (llDelevery == null) {
                break missingId;
            }

            id = ViewIds.logistics_rl;
            RelativeLayout logisticsRl = ViewBindings.findChildViewById(rootView, id);
            if (logisticsRl == null) {
                break missingId;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds.rl_bot;
            LinearLayout rlBot = ViewBindings.findChildViewById(rootView, id);
            if (rlBot == null) {
                break missingId;
            }

            // TitleBar is a widget from this app. The view with ID title_bar must be that class or
            // a subclass of it.
            id = ViewIds.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The three action views here must be AppCompatTextView instances; a plain TextView
            // under one of these IDs would fail the implicit cast.
            id = ViewIds.tv_buy;
            AppCompatTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
            if (tvBuy == null) {
                break missingId;
            }

            id = ViewIds.tv_cancel_order;
            AppCompatTextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelOrder == null) {
                break missingId;
            }

            id = ViewIds.tv_confirm_receipt;
            AppCompatTextView tvConfirmReceipt = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmReceipt == null) {
                break missingId;
            }

            // The delivery name, address and number views are plain TextViews, so any TextView
            // subclass is accepted.
            id = ViewIds.tv_delevery_address;
            TextView tvDeleveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleveryAddress == null) {
                break missingId;
            }

            id = ViewIds.tv_delevery_name;
            TextView tvDeleveryName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleveryName == null) {
                break missingId;
            }

            id = ViewIds.tv_delevery_num;
            TextView tvDeleveryNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleveryNum == null) {
                break missingId;
            }

            id = ViewIds.tv_deliver_type;
            TextView tvDeliverType = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliverType == null) {
                break missingId;
            }

            id = ViewIds.tv_goods_name;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            // tv_logistics is checked as an AppCompatTextView, while the company, detail and
            // number views that follow only need to be TextViews.
            id = ViewIds.tv_logistics;
            AppCompatTextView tvLogistics = ViewBindings.findChildViewById(rootView, id);
            if (tvLogistics == null) {
                break missingId;
            }

            id = ViewIds.tv_logistics_company;
            TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsCompany == null) {
                break missingId;
            }

            id = ViewIds.tv_logistics_detail;
            TextView tvLogisticsDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsDetail == null) {
                break missingId;
            }

            id = ViewIds.tv_logistics_no;
            TextView tvLogisticsNo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogisticsNo == null) {
                break missingId;
            }

            // Example: if tv_num is absent, the chain breaks here with id equal to ViewIds.tv_num.
            // None of the later views are looked up, and the exception names tv_num.
            id = ViewIds.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = ViewIds.tv_order_amount;
            TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderAmount == null) {
                break missingId;
            }

            id = ViewIds.tv_order_no;
            TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNo == null) {
                break missingId;
            }

            id = ViewIds.tv_order_time;
            TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTime == null) {
                break missingId;
            }

            id = ViewIds.tv_pay_style;
            TextView tvPayStyle = ViewBindings.findChildViewById(rootView, id);
            if (tvPayStyle == null) {
                break missingId;
            }

            // Receiver name, address and number come next. Removing any of them from the layout
            // makes every bind of this layout fail.
            id = ViewIds.tv_receiver_address;
            TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverAddress == null) {
                break missingId;
            }

            id = ViewIds.tv_receiver_name;
            TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = ViewIds.tv_receiver_num;
            TextView tvReceiverNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReceiverNum == null) {
                break missingId;
            }

            id = ViewIds.tv_remark;
            TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvRemark == null) {
                break missingId;
            }

            id = ViewIds.tv_remark_label;
            TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRemarkLabel == null) {
                break missingId;
            }

            // tv_service is the last AppCompatTextView in the chain; tv_shop_name is the final
            // lookup.
            id = ViewIds.tv_service;
            AppCompatTextView tvService = ViewBindings.findChildViewById(rootView, id);
            if (tvService == null) {
                break missingId;
            }

            id = ViewIds.tv_shop_name;
            TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            // This is reached only if no lookup failed. The cast requires the root of the bound
            // view to be a RelativeLayout, or a ClassCastException is thrown here.
            return new ActivityOrderDetailBinding((RelativeLayout) rootView, ivImg, ivNewness,
                    llDelevery, logisticsRl, recyclerView, rlBot, titleBar, tvBuy, tvCancelOrder,
                    tvConfirmReceipt, tvDeleveryAddress, tvDeleveryName, tvDeleveryNum,
                    tvDeliverType, tvGoodsName, tvLogistics, tvLogisticsCompany, tvLogisticsDetail,
                    tvLogisticsNo, tvNum, tvOrderAmount, tvOrderNo, tvOrderTime, tvPayStyle,
                    tvReceiverAddress, tvReceiverName, tvReceiverNum, tvRemark, tvRemarkLabel,
                    tvService, tvShopName);
        }
        // getResourceName returns the full "package:type/entry" name of the failing ID. It throws
        // Resources.NotFoundException instead if that ID is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
