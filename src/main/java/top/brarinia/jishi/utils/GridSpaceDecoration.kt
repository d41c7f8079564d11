/*
 * Splits a fixed spacing among grid columns so every item gets the same total horizontal offset,
 * with optional outer margins.
 */
package top.brarinia.jishi.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 * @描述 网格布局的分割线
 */
class GridSpaceDecoration(
    private val spanCount: Int,
    private val spacing: Float,
    private val includeEdge: Boolean //是否需要边缘留白
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        var column = position % spanCount //item 位于第几列

        val spacing = spacing.roundToInt()

        if (includeEdge) {
            // Example: spanCount 3 and spacing 12 give left/right of 12/4, 8/8 and 4/12 per
            // column, so each inner gap is 4+8=12.
            outRect.left = spacing - column * spacing / spanCount //列1,值就是spacing; 列2,值等于 spacing - （1 * spacing / spanCount）...以此类推
            outRect.right = (column + 1) * spacing / spanCount //列1,值就是 （1 * spacing / spanCount）; 列2,值等于 2 * spacing / spanCount）...以此类推
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Without edges, the same numbers give 0/8, 4/4 and 8/0, so inner gaps stay at 12 and
            // outer sides are flush; only rows after the first get a top gap.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
