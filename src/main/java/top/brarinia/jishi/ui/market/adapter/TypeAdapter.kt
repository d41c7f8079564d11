/*
 * Shows ClassInfo categories as rows with a name and an image, using a default image when none
 * loads. setSelectedId records which category is current and rebinds every row. During binding,
 * the matching row gets a highlighted background with side padding, and the other rows get a white
 * background with no padding.
 */
package top.brarinia.jishi.ui.market.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import image.ImageLoader
import top.brarinia.jishi.R
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutMarketTypeItemBinding
import top.brarinia.jishi.entry.result.ClassInfo
import top.brarinia.jishi.utils.dp

class TypeAdapter :BaseRecyclerViewAdapter<ClassInfo, LayoutMarketTypeItemBinding>(){
    /**
     * Empty means no selection; an id is compared with ClassInfo.id.
     */
    private var selectedId=""
    fun setSelectedId(id:String){
       this.selectedId=id
        // Rebinds all rows so both the old and new selection are restyled.
        notifyDataSetChanged()
    }
    override fun createBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        type: Int
    ): LayoutMarketTypeItemBinding {
        return LayoutMarketTypeItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun bindItem(holder: BaseBindViewHolder, item: ClassInfo?, position: Int) {
        val binding = holder.binding as LayoutMarketTypeItemBinding
        binding.tvTypeName.text = item?.className
        val ivImg = binding.ivImg
        // R.mipmap.ic_dzcp is the fallback image when classPath gives no image.
        ImageLoader.loadImageWithDefault(ivImg, item?.classPath,R.mipmap.ic_dzcp)


        // With no selection, background and padding are left untouched, so rows keep their layout
        // styling.
        if(selectedId.isNotEmpty()){
            // E.g. selectedId "3" highlights only the row whose id is "3".
            if(selectedId==item?.id){
                binding.tvTypeName.setBackgroundResource(R.drawable.bg_type_selected_corner6)
                // The 5dp side padding keeps the text off the edges of the highlighted background.
                binding.tvTypeName.setPadding(5.dp,0,5.dp,0)
            }else{
                binding.tvTypeName.setBackgroundResource(R.color.white)
                binding.tvTypeName.setPadding(0,0,0,0)
            }
        }

    }


}
