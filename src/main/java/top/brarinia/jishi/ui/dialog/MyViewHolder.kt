/*
 * Holds one list row and caches its tv_content text view.
 */
package top.brarinia.jishi.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import top.brarinia.jishi.R

class MyViewHolder: RecyclerView.ViewHolder{
    var textView: TextView

    constructor(itemView: View): super(itemView) {
        // The !! fails at construction if the row layout has no tv_content.
        textView = itemView.findViewById(R.id.tv_content)!!
    }

}
