package top.brarinia.jishi.base.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives every item of a linear list the same left, top, right and bottom offsets (in pixels).
 * With the edge included (the default is off) the first and last items keep their outer
 * offsets; without it the offset before the first item and after the last one is dropped, so
 * only the gaps between items remain. A horizontal list drops left/right instead of top/bottom.
 * setOffsets, setMargin, setSpacing and setInsets are one setter; so are setIncludeEdge,
 * setEdgeEnabled, setDividerEnabled and setEnableDivider.
 */
class NormalItemDecoration : RecyclerView.ItemDecoration() {
    private var left = 0
    private var top = 0
    private var right = 0
    private var bottom = 0
    private var includeEdge = false

    fun setOffsets(left: Int, top: Int, right: Int, bottom: Int) {
        this.left = left
        this.top = top
        this.right = right
        this.bottom = bottom
    }

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) = setOffsets(left, top, right, bottom)

    fun setSpacing(left: Int, top: Int, right: Int, bottom: Int) = setOffsets(left, top, right, bottom)

    fun setInsets(left: Int, top: Int, right: Int, bottom: Int) = setOffsets(left, top, right, bottom)

    fun setIncludeEdge(includeEdge: Boolean) {
        this.includeEdge = includeEdge
    }

    fun setEdgeEnabled(enabled: Boolean) = setIncludeEdge(enabled)

    fun setDividerEnabled(enabled: Boolean) = setIncludeEdge(enabled)

    fun setEnableDivider(enabled: Boolean) = setIncludeEdge(enabled)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(left, top, right, bottom)
        if (includeEdge) return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val last = state.itemCount - 1
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        if (horizontal) {
            if (position == 0) outRect.left = 0
            if (position == last) outRect.right = 0
        } else {
            if (position == 0) outRect.top = 0
            if (position == last) outRect.bottom = 0
        }
    }
}
