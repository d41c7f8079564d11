package top.brarinia.jishi.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * An EditText with a clear ("x") icon at its end. The icon shows only while the field has focus
 * and holds text; tapping it empties the field. Drawables set at start, top and bottom are kept.
 */
class ClearEditText : AppCompatEditText {

    /**
     * Created on first use: TextView's constructor already calls onTextChanged, before this
     * class's own fields are set.
     */
    private var clearIcon: Drawable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun icon(): Drawable? {
        clearIcon?.let { return it }
        val d = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel) ?: return null
        val wrapped = DrawableCompat.wrap(d.mutate())
        DrawableCompat.setTint(wrapped, Color.parseColor("#999999"))
        // About the height of a text line.
        val size = (textSize * 1.2f).toInt().coerceAtLeast(1)
        wrapped.setBounds(0, 0, size, size)
        clearIcon = wrapped
        return wrapped
    }

    private fun updateClearIcon() {
        val show = isFocused && !text.isNullOrEmpty()
        val current = compoundDrawablesRelative
        val end = if (show) icon() else null
        if (current[2] === end) return
        setCompoundDrawablesRelative(current[0], current[1], end, current[3])
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: android.graphics.Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateClearIcon()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val end = compoundDrawablesRelative[2]
        if (end != null && end === clearIcon && event.action == MotionEvent.ACTION_UP) {
            val iconWidth = end.bounds.width()
            val rtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            val hit = if (rtl) {
                event.x <= paddingLeft + iconWidth
            } else {
                event.x >= width - paddingRight - iconWidth
            }
            if (hit) {
                text?.clear()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
