/*
 * Binds HXUserInfo items to add-friend rows that show the real name, avatar and display name. Taps
 * on a row's add button go to the listener from setAddClickListener, together with the row's
 * position.
 */
package top.brarinia.jishi.ui.home.contacts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import image.ImageLoader
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.common.ext.setSingleClickListener
import top.brarinia.jishi.databinding.LayoutAddFriendItemBinding
import top.brarinia.jishi.entry.result.HXUserInfo

class AddFriendAdapter: BaseRecyclerViewAdapter<HXUserInfo,LayoutAddFriendItemBinding>() {

    /**
     * Taken from the parent view in createBinding.
     */
    private lateinit var context: Context


    private var addClickListener: ((View,Int)->Unit) ? = null

    fun setAddClickListener(listener:(View,Int)->Unit){
        addClickListener = listener
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutAddFriendItemBinding {

        // Stores the parent's context on every row creation.
        context = parent.context

        return LayoutAddFriendItemBinding.inflate(layoutInflater,parent,false)
    }

    override fun bindItem(
        holder: BaseBindViewHolder,
        info: HXUserInfo?,
        position: Int
    ) {
        val binding = holder.binding as LayoutAddFriendItemBinding
        binding.tvRealname.text = info?.realname

        ImageLoader.loadImage(binding.ivHead,info?.avatar)
        binding.tvShowname.text = info?.showname

        // The add button gets a click handler only if a listener was set before the row was bound;
        // the position is captured at bind time.
        addClickListener?.let { addView ->
            binding.tvAdd.setSingleClickListener{ v ->
                addView(v,position)
            }

        }

    }




}
