/*
 * Binds a list of Logistics entries into a vertical timeline, one row per entry showing a time and
 * a text. The base adapter calls createBinding to inflate each row, which also captures the
 * parent's Context, then calls bindItem to fill it. Row 0 gets a yellow-bordered circle, and blue
 * text if setHighlightCurrent(true) was called; later rows get a gray circle, black time and gray
 * text. The connecting line is hidden on the last row so the timeline stops at the final entry.
 */
package top.brarinia.jishi.ui.mine.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.ColorIds
import app.res.DrawableIds
import top.brarinia.jishi.base.adapter.BaseBindViewHolder
import top.brarinia.jishi.base.adapter.BaseRecyclerViewAdapter
import top.brarinia.jishi.databinding.LayoutLogisticsItemBinding
import top.brarinia.jishi.entry.result.Logistics

class LogisticsAdapter : BaseRecyclerViewAdapter<Logistics, LayoutLogisticsItemBinding>() {

    /**
     * Read only inside bindItem and the setter does not refresh anything, so a change shows only
     * on rows bound after it.
     */
    private var highlightCurrent = false

    fun setHighlightCurrent(highlight: Boolean) {
        highlightCurrent = highlight
    }

    /**
     * Assigned in createBinding from the parent view, so bindItem can use it only after at least
     * one row has been created.
     */
    lateinit var mContext: Context

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): LayoutLogisticsItemBinding {
        mContext = parent.context
        return LayoutLogisticsItemBinding.inflate(inflater, parent, false)
    }

    override fun bindItem(h: BaseBindViewHolder, info: Logistics?, position: Int) {
        val binding = h.binding as LayoutLogisticsItemBinding
        // A null entry sets both texts to null, which a TextView shows as empty.
        binding.tvStatus.text = info?.time
        binding.tvContent.text = info?.context
        if (position == 0) {
            binding.viewCircle.setBackgroundResource(DrawableIds.bg_circle_border_yellow)
            // Row 0 gets blue text only while highlighting is on. Otherwise its text colours are
            // not set here.
            if (highlightCurrent) {
                binding.tvStatus.setTextColor(mContext.resources.getColor(ColorIds.color_0075ce))
                binding.tvContent.setTextColor(mContext.resources.getColor(ColorIds.color_0075ce))
            }
        } else {
            binding.viewCircle.setBackgroundResource(DrawableIds.bg_circle_border_gray)
            binding.tvStatus.setTextColor(mContext.resources.getColor(ColorIds.black))
            binding.tvContent.setTextColor(mContext.resources.getColor(ColorIds.color_B1B1B1))
        }
        // data is the base adapter's list; with 3 entries position 2 hides the line and positions
        // 0 and 1 show it. Both branches set visibility because row views are recycled.
        if (position == data.size - 1) {
            binding.viewLine.visibility = View.GONE
        } else {
            binding.viewLine.visibility = View.VISIBLE
        }
    }
}
