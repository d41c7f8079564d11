/*
 * Shows each favourited product as one row with a labelled title, its price and a rounded image.
 * createBinding inflates the row and keeps the parent's context, which bindItem needs to read the
 * label string, so rows must be created before any are bound.
 */
package top.brarinia.jishi.ui.mine.collect

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import image.ImageLoader
import app.res.StringIds
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutCollectItemBinding
import top.brarinia.jishi.entry.result.CollectInfo
import top.brarinia.jishi.utils.DensityUtils

/**
 * 收藏商品列表
 */
class CollectAdapter : BaseRecyclerViewAdapter<CollectInfo, LayoutCollectItemBinding>() {
    /**
     * Set in createBinding; reading it before any row has been created throws, since it is
     * lateinit.
     */
    lateinit var mContext: Context

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int,
    ): LayoutCollectItemBinding {
        mContext = parent.context
        return LayoutCollectItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, data: CollectInfo?, position: Int) {
        val binding = holder.binding as LayoutCollectItemBinding
        // A null item still binds, and the template then shows the text null in place of the title
        // and the price.
        binding.tvGoodsName.text = "${mContext.getString(StringIds.goods_name)}:${data?.productTitle}"
        binding.tvPrice.text = "${data?.productPrice}"
        ImageLoader.loadRoundedImage(binding.ivGoodsImg, data?.productImg, DensityUtils.dp2px(10))
    }
}
