/*
 * Shows each Product as a goods card: the title and price go into text views, and the image gets
 * rounded corners before loading from the product's image address.
 */
package top.brarinia.jishi.ui.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import image.ImageLoader
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutGoodsItemBinding
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.utils.dp

class GoodsAdapter:BaseRecyclerViewAdapter<Product, LayoutGoodsItemBinding>() {
    /**
     * Read on every bind, so a new value applies only to rows bound after the change.
     */
    var cornerRadius: Int = (20.dp)
    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup, type: Int): LayoutGoodsItemBinding {
        return LayoutGoodsItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: Product?, position: Int) {
        val binding = holder.binding as LayoutGoodsItemBinding
        binding.tvGoodsName.text = item?.productTitle
        // The price is prefixed with a yuan sign, e.g. a price of 12.5 shows "¥12.5".
        binding.tvGoodsPrice.text = "¥${item?.productPrice}"
        val ivGoodsImg = binding.ivGoodsImg
        // Only the first two corner radii take cornerRadius; the other two stay square.
        ivGoodsImg.setCornerRadii(cornerRadius.toFloat(),cornerRadius.toFloat(),0f,0f)
        ImageLoader.loadImage(ivGoodsImg, item?.productImg)
    }

}
