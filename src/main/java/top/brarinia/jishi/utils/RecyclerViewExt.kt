package top.brarinia.jishi.utils

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView

/**
 * DividerUtils.addDivider on this list.
 */
fun RecyclerView.addDivider(
    color: Int = Color.parseColor("#CACACA"),
    size: Int = 1,
    includeEdge: Boolean = true
): RecyclerView = DividerUtils.addDivider(this, color, size, includeEdge)
