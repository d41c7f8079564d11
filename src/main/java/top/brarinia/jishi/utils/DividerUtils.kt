/*
 * Builds a solid-colour divider for a RecyclerView from its layout manager's orientation. It also
 * keeps a process-wide bottom-bar visibility flag that VerticalScrollListener reads and writes, so
 * its show and hide callbacks fire only when the state changes.
 */
package top.brarinia.jishi.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import top.brarinia.jishi.base.adapter.SumDividerItemDecoration

object DividerUtils {
    private var bottomBarShown: Boolean = true
    fun getBottomBarShown() = bottomBarShown
    fun setBottomBarShown(value: Boolean) {
        bottomBarShown = value
    }

    fun addDivider(
        view: RecyclerView,
        color: Int = Color.parseColor("#CACACA"),
        size: Int = 1,
        includeEdge: Boolean = true
    ): RecyclerView {
        val companion = SumDividerItemDecoration.Companion
        val context = view.context
        // Stays -1 when there is no layout manager or an unrecognised one, and that value is
        // passed to SumDividerItemDecoration as is.
        var orientation1 = -1
        val layoutManager = view.layoutManager
        if (layoutManager != null) {
            orientation1 = when (view.layoutManager) {
                is LinearLayoutManager -> (view.layoutManager as LinearLayoutManager).orientation
                is GridLayoutManager -> (view.layoutManager as GridLayoutManager).orientation
                is StaggeredGridLayoutManager -> {
                    val layoutManager =
                        view.layoutManager as StaggeredGridLayoutManager
                    layoutManager.orientation
                }

                else -> -1
            }
        }
        val divider = SumDividerItemDecoration(context, orientation1)
        // The drawable's intrinsic size is size by size pixels, so the defaults give a 1px line in
        // the default grey.
        val drawable = GradientDrawable().apply {
            setColor(color)
            shape = GradientDrawable.RECTANGLE
            setSize(size, size)
        }
        divider.setDrawable(drawable)
        divider.setIncludeEdge(includeEdge)

        // Removes only the decoration at index 0, whatever its type, so repeated calls replace a
        // single earlier divider instead of stacking.
        if (view.itemDecorationCount > 0) {
            view.removeItemDecorationAt(0)
        }
        view.addItemDecoration(divider)

        return view
    }
}
