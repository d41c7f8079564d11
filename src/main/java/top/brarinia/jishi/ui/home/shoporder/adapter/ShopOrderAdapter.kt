/*
 * Binds shop order items to list rows, turning each Order's store, product, delivery type,
 * creation time and amount into "label:value" lines plus a status label and an image. The context
 * is captured when a row's binding is created and is then reused by bindItem for every string
 * lookup, so createBinding has to run before any item is bound.
 */
package top.brarinia.jishi.ui.home.shoporder.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.res.StringIds
import image.ImageLoader
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutShopOrderItemBinding
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.utils.DensityUtils

class ShopOrderAdapter : BaseRecyclerViewAdapter<Order, LayoutShopOrderItemBinding>() {
    /**
     * Set from the parent view in createBinding; bindItem reads it for every label, so it is only
     * valid once at least one row has been created.
     */
    lateinit var mContext: Context
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutShopOrderItemBinding {
        mContext = parent.context
        return LayoutShopOrderItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, data: Order?, position: Int) {
        var mBinding = holder.binding as LayoutShopOrderItemBinding
        // Each line is a localized label, a colon and the raw field, e.g. shop label + ":" +
        // storeUserName.
        mBinding.tvShopName.text = mContext.getString(StringIds.shop_name) + ":" + data?.storeUserName
        mBinding.tvProductName.text = mContext.getString(StringIds.goods_name) + ":" + data?.productTitle
        // Defaults to the mail label; only an orderType of exactly "2" switches it to
        // face-to-face, so any other value, including null, shows mail.
        var orderType = mContext.resources.getString(StringIds.mail)

        if (data?.orderType == "2") {
            orderType = mContext.resources.getString(StringIds.face_to_face_transaction)
        }

        mBinding.tvPayType.text = mContext.getString(StringIds.pay_type) + ":" + orderType
        mBinding.tvOrderTime.text = mContext.getString(StringIds.order_finished_time) + ":" + data?.createTime
        mBinding.tvTotalPrice.text = mContext.getString(StringIds.total_price) + ":\u00A5" + data?.totalAmount
        ImageLoader.load(mBinding.ivOrderImg, data?.productImg, DensityUtils.dp(15))
        // Maps status 0 to 4 to their labels: pending payment, awaiting shipment, shipped,
        // finished and cancelled.
        when (data?.status) {
            0 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.shop_order_wait_pay)
            }

            1 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.shop_order_wait_shipment)
            }

            2 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.shop_order_shipment_complete)
            }

            3 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.shop_order_finish)
            }

            4 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.order_cancel)

            }

            else -> {
                // Unknown or null statuses clear the text so a recycled row does not keep an older
                // order's status.
                mBinding.tvStatus.text = ""
            }
        }
    }


}
