/*
 * Turns RecyclerView scroll events into top, bottom, and bar show or hide callbacks. In toggle
 * mode it shares DividerUtils' bottom-bar flag, so other listeners see the same state.
 */
package top.brarinia.jishi.utils

import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class VerticalScrollListener(
    private val onTop: (RecyclerView?) -> Unit,
    private val onBottom: (RecyclerView?) -> Unit,
    private val listView: RecyclerView,
    // 为 true 时只在底栏显示状态切换时回调
    private val useBarToggle: Boolean,
    private val onShowBar: (RecyclerView?) -> Unit,
    private val onHideBar: (RecyclerView?) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Edge checks come first, so at the top or bottom no bar callback fires and the flag is
        // left unchanged; a list that cannot scroll at all reports top.
        if (!recyclerView.canScrollVertically(-1)) {
            onTop(recyclerView)
        } else if (!recyclerView.canScrollVertically(1)) {
            onBottom(recyclerView)
        } else if (dy < 0 && abs(dy) > ViewConfiguration.get(listView.context).scaledTouchSlop) {
            if (useBarToggle) {
                if (!DividerUtils.getBottomBarShown()) {
                    DividerUtils.setBottomBarShown(true)
                    onShowBar(recyclerView)
                }
            } else {
                onShowBar(recyclerView)
            }
        } else if (dy > 0 && abs(dy) > ViewConfiguration.get(listView.context).scaledTouchSlop) {
            if (useBarToggle) {
                if (DividerUtils.getBottomBarShown()) {
                    DividerUtils.setBottomBarShown(false)
                    onHideBar(recyclerView)
                }
            } else {
                onHideBar(recyclerView)
            }
        }
    }
}
