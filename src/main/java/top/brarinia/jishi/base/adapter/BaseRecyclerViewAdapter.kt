/*
 * Base RecyclerView adapter that places an optional header row and a footer row around a list of
 * items. Each row type is turned into an adapter position. The header and footer are LinearLayout
 * containers, and each counts as one row only while it has children. Every position sent to data,
 * bindItem and the click listeners is shifted by getHeaderCount. Subclasses supply createBinding
 * and bindItem, and may override getRealItemViewType for several item layouts. The data-changing
 * methods send the matching notify calls.
 */
package top.brarinia.jishi.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseRecyclerViewAdapter<T : Any, B : ViewBinding> :
    RecyclerView.Adapter<BaseViewHolder>() {
    private var headerLayout: LinearLayout? = null // 头部View
    private var footerLayout: LinearLayout? = null // 尾部View
    val data: MutableList<T> = mutableListOf()
    /**
     * getItemViewType compares this with the adapter position to find the header row.
     */
    var headerPosition: Int = 0

    // 点击事件的监听器
    private var onItemClickListener: ((View, Int) -> Unit)? = null

    //长按事件的监听器
    var onItemLongClickListener: ((View, Int) -> Boolean)? = { _, _ -> false }

    companion object {
        /**
         * Reserved view types. getRealItemViewType must never return these values, or an item
         * would be built as a header or footer.
         */
        private const val HEADER_VIEW = 0x10000111
        private const val FOOTER_VIEW = 0x10000222
    }

    abstract fun createBinding(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ViewBinding

    abstract fun bindItem(holder: BaseBindViewHolder, item: T?, position: Int)

    open fun getDataSize() = data.size

    /**
     * RecyclerView's default here is 0, so without an override every item shares one view type.
     */
    open fun getRealItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    fun getHeaderCount(): Int {
        return if (hasHeader()) 1 else 0
    }

    fun getFooterCount(): Int {
        return if (hasFooter()) 1 else 0
    }

    /**
     * With a header and 3 items this returns 4, which is the row right after the last item.
     */
    fun getFooterPosition(): Int {
        return getHeaderCount() + data.size
    }

    open fun createBindViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): BaseViewHolder {
        return BaseBindViewHolder(createBinding(layoutInflater, parent, viewType))
    }

    /**
     * Header and footer holders reuse the same LinearLayout, so it is detached from any earlier
     * parent before it is handed out again. A null container throws through the !! operator.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            HEADER_VIEW -> {
                // 获取头部View的容器布局
                val headerParent = headerLayout?.parent
                // 确保头部View不会被重复添加到多个父视图中
                if (headerParent is ViewGroup) {
                    headerParent.removeView(headerLayout)
                }
                return BaseViewHolder(headerLayout!!)
            }

            FOOTER_VIEW -> {
                // 获取底部View的容器布局
                val footerParent = footerLayout?.parent
                // 确保底部View不会被重复添加到多个父视图中
                if (footerParent is ViewGroup) {
                    footerParent.removeView(footerLayout)
                }
                return BaseViewHolder(footerLayout!!)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // Listeners are attached only when a holder is created, so they must be set before
                // the list first lays out items.
                return createBindViewHolder(inflater, parent, viewType).apply {
                    bindClickListeners(this)
                }
            }

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (holder.itemViewType) {
            HEADER_VIEW -> {

            }

            FOOTER_VIEW -> {

            }

            else -> {
                if (holder is BaseBindViewHolder) {
                    // Converts an adapter position to an index in data, for example 3 becomes 2
                    // when there is a header. getItem returns null past the end, and then binding
                    // is skipped.
                    val itemPosition = position - getHeaderCount()
                    getItem(itemPosition)?.let { data ->
                        bindItem(holder, data, itemPosition)
                    }
                }
            }
        }
    }

    /**
     *  给 ViewHolder 的 itemView 绑定点击事件监听器
     */
    open fun bindClickListeners(holder: BaseViewHolder) {
        // The position is read when the click happens, not when the holder is bound, so it stays
        // correct after inserts and removals.
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                // 获取当前 ViewHolder 在 RecyclerView 中的位置
                val itemPosition = holder.adapterPosition
                // 如果位置无效，则不处理点击事件
                if (itemPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // 根据头部View的数量调整位置
                val position = itemPosition - getHeaderCount()
                // 调用传入的点击事件监听器，传递被点击的View和位置，ViewHoler会绑定对应位置的Item数据
                listener.invoke(holder.itemView, position)
            }
        }
        // 如果传入了长按监听器，则设置它
        onItemLongClickListener?.let { listener ->
            holder.itemView.setOnLongClickListener { v ->
                // 获取当前 ViewHolder 在 RecyclerView 中的位置
                val itemPosition = holder.adapterPosition
                // 如果位置无效，则不处理点击事件
                if (itemPosition == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                // 根据头部View的数量调整位置
                val position = itemPosition - getHeaderCount()
                // 调用传入的监听器，传递被长按View和位置，ViewHoler会绑定对应位置的Item数据
                listener.invoke(holder.itemView, position)
            }
        }
    }

    /**
     *  设置点击事件监听器
     */
    fun setOnItemClickListener(listener: ((View, Int) -> Unit)?) {
        onItemClickListener = listener
    }

    fun getItem(position: Int): T? {
        // Positions at or past the end return null, but negative positions still reach data and
        // throw.
        if (position >= data.size) return null
        return data[position]
    }

    fun addItem(item: T) {
        data.add(item)
        // The new last index is moved past the header. For example, with a header and 3 items the
        // new row is position 4.
        notifyItemInserted(data.size - 1 + getHeaderCount())
    }

    fun removeItem(position: Int): T? {
        if (position >= data.size) return null
        val item: T = data.removeAt(position)
        notifyItemRemoved(position + getHeaderCount())
        return item
    }

    /**
     * A null or empty collection just clears the list, and the whole list is refreshed because
     * every row may have changed.
     */
    fun replaceData(newData: Collection<T>?) {
        data.clear()
        newData?.let {
            if (it.isNotEmpty()) data.addAll(it)
        }
        notifyDataSetChanged()
    }

    fun addAll(newData: Collection<T>?) {
        newData?.let { data ->
            if (data.isNotEmpty()) {
                // This equals data.size + getHeaderCount(). With a header and 2 items, the new
                // range starts at position 3.
                val nextPosition = (this.data.size - 1) + getHeaderCount() + 1
                if (this.data.addAll(data)) {
                    notifyItemRangeInserted(nextPosition, data.size)
                }
            }
        }
    }

    /**
     * 添加底部View。 index 要添加的位置，默认为-1
     */
    fun addFootView(view: View, index: Int = -1): Int {
        // The footer container is created on first use, as a vertical LinearLayout that fills the
        // width.
        if (footerLayout == null) {
            footerLayout = LinearLayout(view.context)
            // 设置为垂直布局
            footerLayout!!.orientation = LinearLayout.VERTICAL
            //设置宽高
            footerLayout!!.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        var insertIndex = index
        val childCount = footerLayout!!.childCount
        //参数位置不合法，不在范围内，添加到最后
        if (index < 0 || index > childCount) {
            insertIndex = childCount
        }
        //添加View
        footerLayout!!.addView(view, insertIndex)
        //判断FooterLayout是否真的添加了View，添加了 >> 刷新RecycleView
        if (footerLayout!!.childCount == 1) {
            notifyItemInserted(getFooterPosition())
        }
        return insertIndex
    }

    private fun hasHeader(): Boolean {
        headerLayout?.let {
            return it.childCount > 0
        }
        return false
    }

    private fun hasFooter(): Boolean {
        footerLayout?.let {
            return it.childCount > 0
        }
        return false
    }

    override fun getItemViewType(position: Int): Int {
        if (hasHeader() && position == headerPosition) {
            return HEADER_VIEW
        }
        if (hasFooter() && position == getFooterPosition()) {
            return FOOTER_VIEW
        }
        // Moves past the header so that getRealItemViewType gets an index into data.
        val actualPosition = if (hasHeader()) position - 1 else position
        return getRealItemViewType(actualPosition)
    }

    override fun getItemCount(): Int {
        //如果有头部和底部
        return getHeaderCount() + getDataSize() + getFooterCount()

    }
}
