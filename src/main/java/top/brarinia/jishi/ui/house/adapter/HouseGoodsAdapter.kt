/*
 * Binds product rows: createBinding inflates each row and keeps the parent's context, which
 * bindItem uses to look up labels while filling name, delivery type, condition, price and a
 * rounded image from one Product.
 */
package top.brarinia.jishi.ui.house.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import image.loadRoundImgWithUrl
import app.res.StringIds
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutHouseGoodsItemBinding
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.utils.DensityUtils

class HouseGoodsAdapter : BaseRecyclerViewAdapter<Product, LayoutHouseGoodsItemBinding>() {

    /**
     * Set in createBinding, which runs before any bind, so bindItem can use it.
     */
    lateinit var mContext: Context

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutHouseGoodsItemBinding {
        mContext = parent.context
        return LayoutHouseGoodsItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: Product?, position: Int) {
        val binding = holder.binding as LayoutHouseGoodsItemBinding

        binding.tvGoodsName.setText(mContext.getString(StringIds.goods_name)+':'+item?.productTitle)

        // Only a delivery code of "2" picks the face-to-face label; any other value, including
        // null, shows the mail label.
        binding.tvTransactionType.text = if (item?.productDelivery == "2") mContext.getString(StringIds.face_to_face_transaction) else  mContext.getString(StringIds.mail)

        // Codes "7", "8" and "9" map to fixed labels; anything else, null included, falls to the
        // last label.
        binding.tvNewnessDegree.text = when(item?.productFineness) {
            "7" -> "七成新"
            "8" -> "八成新"
            "9" -> "九成新"
            else -> "全新"
        }

        binding.tvPrice.text = item?.productPrice.toString()

        binding.ivGoodsImg.loadRoundImgWithUrl(item?.productImg, DensityUtils.dpToPx(10))
    }
}
