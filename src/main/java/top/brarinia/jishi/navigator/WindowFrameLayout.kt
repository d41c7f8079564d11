/*
 * A frame layout that, after its normal insets pass, hands the same unconsumed window insets to
 * each child, so children stacked on top of each other all receive them.
 */
package top.brarinia.jishi.navigator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout

class WindowFrameLayout(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    override fun addView(view: View?) {
        super.addView(view)
        // Asks for a new insets pass so the child just added receives insets too.
        requestApplyInsets()
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        var result = super.dispatchApplyWindowInsets(insets)
        // Hand the unconsumed insets to every child, not only to the first one
        insets?.let {
            if (!it.isConsumed) {
                for (i in 0 until childCount) {
                    result = getChildAt(i).dispatchApplyWindowInsets(it)
                }
            }
        }
        return result
    }

}
