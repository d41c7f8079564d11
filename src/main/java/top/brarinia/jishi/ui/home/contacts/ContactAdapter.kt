/*
 * Binds UserInfo rows into the contact list layout: a remark or real name as the main line, a
 * "XJ号" label with showname, and the avatar loaded through ImageLoader. A second click callback
 * can be set for the avatar only, apart from the row click of the base adapter.
 */
package top.brarinia.jishi.ui.home.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import image.ImageLoader
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.common.ext.onSingleClick
import top.brarinia.jishi.databinding.LayoutContactBinding
import top.brarinia.jishi.entry.result.UserInfo

class ContactAdapter : BaseRecyclerViewAdapter<UserInfo, LayoutContactBinding>() {

    /**
     * Assigned in createBinding from the parent's context, so it is only initialised once the
     * first row has been created.
     */
    lateinit var context: Context


    override fun bindItem(
        holder: BaseBindViewHolder,
        info: UserInfo?,
        position: Int
    ) {

        val binding = holder.binding as LayoutContactBinding

        // A non-empty remark becomes the main line and the real name moves to tvName with a
        // nickname label; otherwise the real name is the main line and tvName is cleared.
        if (!info?.hxRemarks.isNullOrEmpty()) {
            binding.tvRemark.text = info?.hxRemarks
            binding.tvName.text = "昵称:${info?.realname}"
        } else {
            binding.tvRemark.text = info?.realname
            binding.tvName.text = ""
        }
        // The label is built from showname even when it is null, so a missing value shows as the
        // text "null".
        binding.tvShowname.text = "XJ号:${info?.showname}"

        ImageLoader.loadImage(binding.ivHead, info?.avatar)

        // The avatar listener is attached only if onItemClickListener2 is set when the row binds;
        // a listener set later reaches only rows bound after that.
        onItemClickListener2?.let { listener ->
            binding.ivHead.onSingleClick {
                // The position passed is the one captured at bind time, not a lookup made at click
                // time.
                listener.invoke(binding.ivHead, position)
            }
        }

    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutContactBinding {
        context = parent.context
        return LayoutContactBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Avatar-only click callback, given the avatar view and the row position.
     */
    var onItemClickListener2: ((View, Int) -> Unit)? = null

}
