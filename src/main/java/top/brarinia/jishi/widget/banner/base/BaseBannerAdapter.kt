package top.brarinia.jishi.widget.banner.base

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import top.brarinia.jishi.widget.banner.BannerViewPager

/**
 * Adapter of a BannerViewPager. With canLoop and more than one item it reports LOOP_FACTOR times
 * the items, so the pager can keep turning forward; positions handed to subclasses and to the
 * click listener are always indexes into [data].
 */
abstract class BaseBannerAdapter<T, VH : BaseViewHolder<T>> : RecyclerView.Adapter<VH>() {

    private val items = mutableListOf<T>()
    private var pageClickListener: BannerViewPager.OnBannerItemClickListener? = null

    val data: List<T>
        get() = items

    /** Set by the pager before setData. */
    var canLoop: Boolean = false

    val realCount: Int
        get() = items.size

    fun setPageClickListener(listener: BannerViewPager.OnBannerItemClickListener?) {
        pageClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getRealPosition(position: Int): Int = if (items.isEmpty()) 0 else position % items.size

    /** First adapter position to show: real position 0, in the middle when looping. */
    fun startPosition(): Int {
        val count = itemCount
        return if (count > items.size) count / 2 - (count / 2) % items.size else 0
    }

    override fun getItemCount(): Int =
        if (canLoop && items.size > 1) items.size * LOOP_FACTOR else items.size

    final override fun onBindViewHolder(holder: VH, position: Int) {
        val real = getRealPosition(position)
        holder.itemView.setOnClickListener { pageClickListener?.onPageClick(it, real) }
        bindData(holder, items[real], real, items.size)
    }

    protected abstract fun bindData(holder: VH, data: T, position: Int, pageSize: Int)

    companion object {
        const val LOOP_FACTOR = 500
    }
}
