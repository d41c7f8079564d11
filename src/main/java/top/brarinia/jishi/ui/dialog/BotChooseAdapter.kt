/*
 * Shows each BotChooseBean's name in a row built from item_bot_choose_dialog. When a row is
 * clicked through the delayed-click listener, the item's key goes to the single callback set by
 * setOnItemCall. Clicks made before a callback is set do nothing.
 */
package top.brarinia.jishi.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.res.LayoutIds

import top.brarinia.jishi.common.ext.setOnDelayClickListener

class BotChooseAdapter (private val items: List<BotChooseBean>) : RecyclerView.Adapter<BotChooseViewHolder>() {
    private var onItemCall: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: BotChooseViewHolder, position: Int) {
        holder.tvContent.text = items[position].name
        holder.itemView.setOnDelayClickListener {
            // The callback receives the item's key, not the displayed name.
            onItemCall ?. invoke(items[position].key)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BotChooseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.item_bot_choose_dialog, parent, false)
        return BotChooseViewHolder(view)
    }

    fun setOnItemCall(onItemCall: (String) -> Unit) {
        this.onItemCall = onItemCall
    }

    override fun getItemCount(): Int {
        return items.size;
    }
}
