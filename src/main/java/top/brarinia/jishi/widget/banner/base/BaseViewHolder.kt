package top.brarinia.jishi.widget.banner.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A banner page's holder; [T] is the item type its BaseBannerAdapter binds into it.
 */
open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView)
