/*
 * Shows a list of strings in a RecyclerView, with one item_bot_choose_dialog row per string, each
 * bound through the text view that MyViewHolder holds.
 */
package top.brarinia.jishi.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import top.brarinia.jishi.R

class MyAdapter: RecyclerView.Adapter<MyViewHolder>() {
    /**
     * Must be assigned before the RecyclerView asks for its size, or getItemCount throws.
     * Assigning a new list does not notify the view by itself.
     */
    lateinit var items: List<String>
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val t = items[position]
        holder.textView.text = t
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // With attachToRoot set to false, the RecyclerView adds the row itself.
        val view: View = inflater.inflate(R.layout.item_bot_choose_dialog, parent,false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }


}
