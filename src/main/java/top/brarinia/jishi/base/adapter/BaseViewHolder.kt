/*
 * A plain RecyclerView holder around a root view, used by the base adapter.
 */
package top.brarinia.jishi.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
