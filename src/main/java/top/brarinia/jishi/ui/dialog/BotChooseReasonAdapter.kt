/*
 * Lists each BotChooseReasonItem's text in the same row layout BotChooseAdapter uses. A click
 * passes that displayed text itself to the registered callback, so callers get the visible string
 * rather than a separate key. With no callback set, clicks do nothing.
 */
package top.brarinia.jishi.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.res.LayoutIds

import top.brarinia.jishi.common.ext.setOnDelayClickListener

class BotChooseReasonAdapter (private val items: List<BotChooseReasonItem>) : RecyclerView.Adapter<BotChooseReasonViewHolder>() {
    private var onItemCall: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: BotChooseReasonViewHolder, position: Int) {
        holder.tvContent.text = items[position].text
        holder.itemView.setOnDelayClickListener {
            onItemCall ?. invoke(items[position].text)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BotChooseReasonViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_bot_choose_dialog, parent, false)
        return BotChooseReasonViewHolder(view)
    }

    /**
     * Replaces any earlier callback, since only one is kept.
     */
    fun setOnItemCall(onItemCall: (String) -> Unit) {
        this.onItemCall = onItemCall
    }

    override fun getItemCount(): Int {
        return items.size;
    }
}
