/*
 * Fills one card per RefundInfo in the after-sales list: shop name, product title, refund time,
 * refund amount prefixed with ¥, product image and a status label. createBinding inflates the row
 * layout and captures the parent's Context into mContext. bindItem then uses that context for
 * every string lookup, and it maps the string status code "0" through "5" to one of the refund_*
 * labels.
 */
package top.brarinia.jishi.ui.mine.order.service

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import image.loadImage
import app.res.StringIds
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutAfterServiceItemBinding
import top.brarinia.jishi.entry.result.RefundInfo
import top.brarinia.jishi.utils.DensityUtils

class AfterServiceAdapter : BaseRecyclerViewAdapter<RefundInfo, LayoutAfterServiceItemBinding>() {
    /**
     * Valid only after the first createBinding, which the base adapter calls before any bindItem.
     */
    private lateinit var mContext: Context

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutAfterServiceItemBinding {
        mContext = parent.context
        return LayoutAfterServiceItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, info: RefundInfo?, position: Int) {
        val mBinding = (holder.binding as LayoutAfterServiceItemBinding)
        // A null field in info prints as the word null through the string template.
        mBinding.tvShopName.text = "${mContext.getString(StringIds.shop_name)}:${info?.storeUserName}"
        mBinding.tvProductName.text = info?.productTitle
        var refundWay = mContext.resources.getString(StringIds.mail)
        mBinding.tvRefundTime.text = "${mContext.getString(StringIds.refund_time)}:${info?.createTime}"
        mBinding.tvTotalPrice.text = "${mContext.getString(StringIds.refund)}:¥${info?.refundAmount}"
        mBinding.ivOrderImg.loadImage(info?.productImg, DensityUtils.dp2px(15))
        /**
         * 0待审核 1进行中 2已完成 3已拒绝4已撤销 5失败
         */
        when (info?.status) {
            "0" -> mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_wait_check)
            "1" -> mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_doing)
            "2" -> mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_finished)
            "3" -> mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_refuse)
            "4" -> mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_cancel)
            "5" -> mBinding.tvStatus.text = mContext.resources.getString(StringIds.refund_fail)
        }
    }
}
