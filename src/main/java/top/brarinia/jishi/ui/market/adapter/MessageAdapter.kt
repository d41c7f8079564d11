/*
 * Shows each MessageInfo as a message row with avatar, display name, time and content. A caller
 * can set onItemClickListener3 to react to avatar taps, and it receives the avatar view and the
 * row position.
 */
package top.brarinia.jishi.ui.market.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import image.ImageLoader
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.common.ext.clickNoRepeat
import top.brarinia.jishi.databinding.LayoutMessageItemBinding
import top.brarinia.jishi.entry.result.MessageInfo
import top.brarinia.jishi.utils.dp

class MessageAdapter :BaseRecyclerViewAdapter<MessageInfo, LayoutMessageItemBinding>(){
    /**
     * Assign before rows are bound: bindItem attaches the avatar click only if this is non-null at
     * bind time.
     */
    var onItemClickListener3: ((view: View, position: Int) -> Unit)? = null
    private var cornerRadius: Int = (20.dp)
    override fun bindItem(holder: BaseBindViewHolder, item: MessageInfo?, position: Int) {
        val binding = holder.binding as LayoutMessageItemBinding
        val ivHead = binding.ivHead
        ImageLoader.loadAvatar(ivHead, item?.avatar)
        // Uses realName unless it is null or empty, e.g. realName "" with userName "lee" shows
        // "lee".
        binding.tvName.text= if(item?.realName.isNullOrEmpty()) item?.userName else item?.realName
        binding.tvTime.text= item?.createTime
        binding.tvContent.text=item?.content

        onItemClickListener3?.let { listener->
            binding.ivHead.clickNoRepeat {
                listener.invoke(binding.ivHead,position)
            }
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup, type: Int): LayoutMessageItemBinding {
       return  LayoutMessageItemBinding.inflate(layoutInflater, parent, false)
    }

}
