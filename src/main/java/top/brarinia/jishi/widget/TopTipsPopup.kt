/*
 * Wraps a PopupWindow sized to its content that shows a tip made of a title and a description. The
 * title and description views are looked up once when the popup is built. The setters take string
 * resource ids and can be called before or after show. show places the popup at the top with zero
 * offsets.
 */
package top.brarinia.jishi.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.LayoutIds
import app.res.ViewIds

class TopTipsPopup (activity: FragmentActivity) {

    private val popupView: View
    val popupWindow: PopupWindow
    /**
     * Both text views are nullable, so if the layout lacks either id, the matching setter does
     * nothing.
     */
    private val titleTextView: TextView?
    private val descTextView: TextView?
    init {
        popupView = LayoutInflater.from(activity).inflate(LayoutIds.top_tips_popup, null)
        titleTextView = popupView.findViewById(ViewIds.tip_title_tv)
        descTextView = popupView.findViewById(ViewIds.tip_desc_tv)
        popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setTitle(title: Int) {
        titleTextView?.setText(title)
    }

    fun setDescription(description: Int) {
        descTextView?.setText(description)
    }

    fun show(){
        popupWindow.showAtLocation(popupView, Gravity.TOP, 0, 0)
    }

    fun dismiss(){
        popupWindow.dismiss()
    }
}
