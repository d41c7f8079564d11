/*
 * Inflates the title bar layout into this FrameLayout, makes the back button finish the hosting
 * activity, and applies the TitleBar XML attributes. init obtains the typed array, inflates the
 * binding, reads the attributes into the binding's views and then recycles the array, so the
 * binding must exist before applyAttributes runs. The right-hand text view is exposed through
 * tvRight, and the middle title can be changed later with setMiddleText.
 */
package top.brarinia.jishi.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.res.StyleableIds
import top.brarinia.jishi.common.ext.setDebouncedClick
import top.brarinia.jishi.databinding.LayoutTitleBarBinding

class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutTitleBarBinding
    var tvRight: TextView? = null

    init {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TitleBar)
        binding = LayoutTitleBarBinding.inflate(inflater, this, true)
        // The host context must be a FragmentActivity; otherwise the cast throws when the back
        // button is clicked.
        binding.btnBack.setDebouncedClick { (context as FragmentActivity).finish() }
        tvRight = binding.tvRight
        applyAttributes(attrs, typedArray)
        // Recycling comes last because the typed array cannot be read after it is recycled.
        typedArray.recycle()
    }

    fun applyAttributes(attrs: AttributeSet?, typedArray: TypedArray) {
        // A TitleBar created in code has no attributes, so the layout's own text, colours and back
        // button stay unchanged.
        if (attrs == null) {
            return
        }
        // indexCount and getIndex go through only the attributes actually set in XML, so any
        // attribute left out keeps the layout's value.
        for (i in 0 until typedArray.indexCount) {
            val index = typedArray.getIndex(i)
            if (index == StyleableIds.TitleBar_middleText) {
                val text = typedArray.getString(index)
                binding.tvTitle.text = text
            } else if (index == StyleableIds.TitleBar_rightText) {
                val rightText = typedArray.getString(index)
                binding.tvRight.text = rightText
            } else if (index == StyleableIds.TitleBar_middleTextColor) {
                // The fallback colour 0 is fully transparent.
                val color = typedArray.getColor(index, 0)
                binding.tvTitle.setTextColor(color)
            } else if (index == StyleableIds.TitleBar_titleBackground) {
                val color = typedArray.getColor(index, 0)
                binding.root.setBackgroundColor(color)
            } else if (index == StyleableIds.TitleBar_hideBackIcon) {
                val isHide = typedArray.getBoolean(index, false)
                // INVISIBLE keeps the back button's space, so the title does not shift. A false
                // value leaves the button's visibility as the layout set it.
                if (isHide) {
                    binding.btnBack.visibility = INVISIBLE
                }
            }
        }
    }

    fun setMiddleText(middleText: String?) {
        binding.tvTitle.text = middleText
    }


}
