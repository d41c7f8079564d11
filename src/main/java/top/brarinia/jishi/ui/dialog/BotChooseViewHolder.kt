/*
 * Looks up the row's tv_content view once, at construction. A layout without that id throws right
 * there, not later during binding.
 */
package top.brarinia.jishi.ui.dialog

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.res.ViewIds

class BotChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvContent: TextView = itemView.findViewById(ViewIds.tv_content)!!;
}
