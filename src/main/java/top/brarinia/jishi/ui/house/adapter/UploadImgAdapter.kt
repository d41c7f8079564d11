/*
 * Shows image rows, each with a delete control. bindItem loads a local file when the item has one,
 * otherwise its path, and wires the delete tap to deleteListener.
 */
package top.brarinia.jishi.ui.house.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import image.loadImg
import image.loadImgWithUrl
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.common.ext.onClick
import top.brarinia.jishi.databinding.LayoutUploadImgItemBinding
import top.brarinia.jishi.entry.result.GoodsImg

class UploadImgAdapter : BaseRecyclerViewAdapter<GoodsImg, LayoutUploadImgItemBinding>() {

    lateinit var context: Context
    /**
     * Read at bind time, so it must be set before rows bind; rows bound earlier keep no handler.
     */
    var deleteListener: ((View, Int) -> Unit)? = null

    override fun bindItem(
        holder: BaseBindViewHolder,
        item: GoodsImg?,
        position: Int
    ) {
        val binding = holder.binding as LayoutUploadImgItemBinding
        if (item?.file != null) {
            binding.ivImg.loadImg(item.file)
        } else {
            binding.ivImg.loadImgWithUrl(item?.path)
        }

        deleteListener?.let { dl ->
            binding.ivDelete.onClick {
                // Passes the position from this bind call, not one looked up at tap time.
                dl.invoke(binding.ivDelete, position)
            }
        }

    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutUploadImgItemBinding {
        context = parent.context
        return LayoutUploadImgItemBinding.inflate(layoutInflater, parent, false)
    }
}
