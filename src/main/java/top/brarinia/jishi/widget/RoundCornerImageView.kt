/*
 * An image view that clips its drawing to a rounded rectangle. setCornerRadii fills the per-corner
 * radii and invalidates the view. onDraw then rebuilds the clip path from the current width and
 * height before the image is drawn.
 */
package top.brarinia.jishi.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class RoundCornerImageView : AppCompatImageView {
    /**
     * Eight values, an x and a y radius per corner, in Path order: top-left, top-right,
     * bottom-right, bottom-left. They stay zero until set, which gives square corners.
     */
    private val cornerRadii = FloatArray(8)

    private val clipPath = Path()
    private val bounds = RectF()

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        // Kotlin index-set form of RectF.set(0, 0, width, height).
        bounds[0f, 0f, width.toFloat()] = height.toFloat()
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadii, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        cornerRadii[1] = topLeft
        cornerRadii[0] = topLeft
        cornerRadii[3] = topRight
        cornerRadii[2] = topRight
        cornerRadii[5] = bottomRight
        cornerRadii[4] = bottomRight
        cornerRadii[7] = bottomLeft
        cornerRadii[6] = bottomLeft
        invalidate()
    }
}
