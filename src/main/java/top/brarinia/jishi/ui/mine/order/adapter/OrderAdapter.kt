/*
 * Fills one order card per Order: shop name, order id, transaction type, creation time, total
 * price with a ¥ prefix, product image and a status label. mContext is captured in createBinding
 * and used for every string and colour lookup in bindItem. The status label is first picked from
 * the Int status, then replaced by a refund label when refundStatus matches one of the string
 * codes "0" to "5". The label colour depends only on whether refundStatus is null.
 */
package top.brarinia.jishi.ui.mine.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import image.loadImage
import app.res.ColorIds
import app.res.StringIds
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutOrderItemBinding
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.utils.DensityUtils

class OrderAdapter : BaseRecyclerViewAdapter<Order, LayoutOrderItemBinding>() {
    /**
     * Valid only after createBinding has run once, which the base adapter does before binding any
     * row.
     */
    private lateinit var mContext: Context

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutOrderItemBinding {
        mContext = parent.context
        return LayoutOrderItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, info: Order?, position: Int) {
        val mBinding = (holder.binding as LayoutOrderItemBinding)
        // Each line joins a label and a value with a colon; a null field prints as the word null
        // because of the string template.
        mBinding.tvShopName.text = "${mContext.getString(StringIds.shop_name)}:${info?.storeUserName}"
        mBinding.tvOrderNo.text = "${mContext.getString(StringIds.order_no)}:${info?.id}"

        // Starts as the mail label and only orderType "2" switches it, so any other value,
        // including null, shows mail.
        var payType = mContext.resources.getString(StringIds.mail)
        if (info?.orderType == "2") {
            payType = mContext.resources.getString(StringIds.face_to_face_transaction)
        }
        mBinding.tvPayType.text = "${mContext.getString(StringIds.pay_type)}:${payType}"
        mBinding.tvOrderTime.text = "${mContext.getString(StringIds.order_finished_time)}:${info?.createTime}"
        mBinding.tvTotalPrice.text = "${mContext.getString(StringIds.total_price)}:¥${info?.totalAmount}"
        mBinding.ivOrderImg.loadImage(info?.productImg, DensityUtils.dp2px(15))
        /**
         * 0待付款 1待发货 2待收货 3已完成 4已取消
         */
        when (info?.status) {
            0 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.order_wait_pay)
            }
            1 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.order_merchant_wait_shipment)
            }
            2 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.order_store_shipment_complete)
            }
            3 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.order_received)
            }
            4 -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.order_cancel)
            }
        }
        // Runs after the status block so a matching refund state overrides the order label; for
        // example status 3 with refundStatus "2" shows refund_finished.
        when (info?.refundStatus) {
            "0" -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_wait_check)
            }
            "1" -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_doing)
            }
            "2" -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_finished)
            }
            "3" -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_refuse)
            }
            "4" -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_cancel)
            }
            "5" -> {
                mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_fail)
            }
        }
        // Any non-null refundStatus gets color_C32316, even a code outside "0" to "5" whose text
        // still shows the order status label.
        if (info?.refundStatus != null) {
            mBinding.tvStatus.setTextColor(mContext.resources.getColor(ColorIds.color_C32316))
        } else {
            mBinding.tvStatus.setTextColor(mContext.resources.getColor(ColorIds.black))
        }
    }
}
