/*
 * Gives grid items equal gaps. Each item gets the full spacing on top, and each column is inset
 * horizontally so that outer edges get a full gap and the gap between two columns adds up to a
 * full gap.
 */
package top.brarinia.jishi.base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 等间距分割
 */
class GridItemDecoration(private val spacing:Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        // This assumes every item takes one span. For example, with spacing 20 and 3 spans, column
        // 0 gets 20 on the left and 10 on the right, column 2 gets 10 and 20, and column 1 gets 10
        // and 10. A position of NO_POSITION gives -1 and is treated as a middle column.
        val column = itemPosition % (parent.layoutManager as GridLayoutManager).spanCount

        outRect.top = spacing

        if (column == 0) { // 左边列
            outRect.left = spacing
            outRect.right = spacing/2
        } else if (column == (parent.layoutManager as GridLayoutManager).spanCount - 1) { // 右边列
            outRect.left = spacing/2
            outRect.right = spacing
        } else { // 中间列
            outRect.left = spacing/2
            outRect.right = spacing/2
        }
    }
}
