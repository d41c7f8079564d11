/*
 * Shows a list of image strings, each passed to load, in the upload-image item layout with its
 * delete button hidden.
 */
package top.brarinia.jishi.ui.mine.order.service

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import image.load
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutUploadImgItemBinding

class RefundImgAdapter :
    BaseRecyclerViewAdapter<String, LayoutUploadImgItemBinding>() {
    lateinit var context: Context

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutUploadImgItemBinding {
        // Captured when each holder is created; reading it before the first createBinding throws,
        // because it is lateinit.
        context = parent.context
        return LayoutUploadImgItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(
        holder: BaseBindViewHolder,
        item: String?,
        position: Int
    ) {
        (holder.binding as LayoutUploadImgItemBinding).let {
            it.ivImg.load(item)
            // Hidden on every item, so this adapter gives no way to remove an image.
            it.ivDelete.visibility = View.GONE
        }
    }
}
