/*
 * Draws a page indicator from an IndicatorOptions object that it both reads and mutates. Layout
 * attributes fill the options in init. A pager then calls setPageSize, onPageSelected and
 * onPageScrolled, which store position and offset and invalidate. onMeasure sizes the view from
 * slider widths, gaps and page count, and onDraw paints every slot as normal and then overlays the
 * checked slider according to the slide mode.
 */
package indicator

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.res.StyleableIds
import config.IndicatorOptions
import indicator.layout.IndicatorUtils
import kotlin.math.max

/**
 * A row (or column) of sliders, one per page, with the checked one drawn by the options' style
 * (circle, dash, round rect) and slide mode (normal, smooth, worm, scale, color). Styled in
 * layouts by the vpi_* attributes; a banner hands it its own options instead.
 */
class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Replacing the options can change page count and slider sizes, so both measure and draw are
     * redone.
     */
    var options: IndicatorOptions = IndicatorOptions()
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private val argb = ArgbEvaluator()

    init {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, StyleableIds.IndicatorView)
            try {
                options.orientation = ta.getInt(StyleableIds.IndicatorView_vpi_orientation, options.orientation)
                // vpi_rtl overrides any vpi_orientation value.
                if (ta.getBoolean(StyleableIds.IndicatorView_vpi_rtl, false)) {
                    options.orientation = IndicatorOptions.ORIENTATION_RTL
                }
                options.slideMode = ta.getInt(StyleableIds.IndicatorView_vpi_slide_mode, options.slideMode)
                options.checkedSliderColor = ta.getColor(StyleableIds.IndicatorView_vpi_slider_checked_color, options.checkedSliderColor)
                options.setNormalColor(ta.getColor(StyleableIds.IndicatorView_vpi_slider_normal_color, options.normalSliderColor))
                // Without this check a missing radius would set both widths to 0 rather than
                // keeping the defaults.
                if (ta.hasValue(StyleableIds.IndicatorView_vpi_slider_radius)) {
                    options.setSliderRadius(ta.getDimension(StyleableIds.IndicatorView_vpi_slider_radius, 0f))
                }
                options.indicatorStyle = ta.getInt(StyleableIds.IndicatorView_vpi_style, options.indicatorStyle)
            } finally {
                ta.recycle()
            }
        }
    }

    /**
     * A new page count restarts at page 0 with no offset.
     */
    fun setPageSize(pageSize: Int) {
        options.pageSize = pageSize
        options.setPosition(0)
        options.setOffset(0f)
        requestLayout()
        invalidate()
    }

    /** The normal mode jumps on selection; the other modes follow onPageScrolled. */
    fun onPageSelected(position: Int, idle: Boolean) {
        // In normal mode every selection moves the slider; other modes take it here only when
        // idle, so a finished scroll lands exactly.
        if (options.slideMode == IndicatorOptions.MODE_NORMAL || idle) {
            options.setPosition(position)
            options.setOffset(0f)
            invalidate()
        }
    }

    fun onPageScrolled(position: Int, offset: Float) {
        if (options.slideMode != IndicatorOptions.MODE_NORMAL) {
            options.setPosition(position)
            options.setOffset(offset)
            invalidate()
        }
    }

    private val vertical get() = options.orientation == IndicatorOptions.ORIENTATION_VERTICAL

    /**
     * A checkedScale below 1 is raised to 1, so scale mode never shrinks the checked slider.
     */
    private val scaleFactor
        get() = if (options.slideMode == IndicatorOptions.MODE_SCALE) max(1f, options.checkedScale) else 1f

    /** Widest slider along the indicator; slot centers are laid out from it. */
    private val maxSliderWidth get() = max(options.sliderWidth, options.checkedSliderWidth) * scaleFactor

    private fun thickness(checked: Boolean): Float = when (options.indicatorStyle) {
        IndicatorOptions.STYLE_CIRCLE -> if (checked) options.checkedSliderWidth else options.sliderWidth
        else -> options.sliderHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val n = options.pageSize
        // Three pages, 24 px sliders and 24 px gaps, no scaling: 24 + 2 × (24 + 24) = 120 px
        // along.
        val along = if (n <= 0) 0f else maxSliderWidth + (n - 1) * (options.sliderWidth + options.sliderGap)
        val across = max(thickness(false), thickness(true)) * scaleFactor
        val w = (if (vertical) across else along).toInt() + paddingLeft + paddingRight
        val h = (if (vertical) along else across).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val n = options.pageSize
        // Zero or one page draws nothing, although the measured size is still kept.
        if (n <= 1) return
        canvas.save()
        if (options.orientation == IndicatorOptions.ORIENTATION_RTL) {
            // RTL mirrors the canvas around its center, so slot math stays left-to-right.
            canvas.scale(-1f, 1f, width / 2f, height / 2f)
        }
        // mod keeps current within 0..n−1 even for a negative position; next wraps from the last
        // slot to 0.
        val current = options.currentPosition.mod(n)
        val next = (current + 1) % n
        val progress = options.slideProgress
        val checkedW = options.checkedSliderWidth
        for (i in 0 until n) {
            when (options.slideMode) {
                IndicatorOptions.MODE_SCALE, IndicatorOptions.MODE_COLOR -> {
                    // The current slider turns from checked to normal as the next one turns checked.
                    val weight = when (i) {
                        current -> 1 - progress
                        next -> progress
                        else -> 0f
                    }
                    // Scale mode, weight 0.25, scaleFactor 1.5: scale = 1 + 0.5 × 0.25 = 1.125.
                    val scale = if (options.slideMode == IndicatorOptions.MODE_SCALE) 1 + (scaleFactor - 1) * weight else 1f
                    val w = (options.sliderWidth + (checkedW - options.sliderWidth) * weight) * scale
                    val c = center(i)
                    // Thickness switches to the checked value once weight reaches one half.
                    drawSlider(canvas, c - w / 2, c + w / 2, thickness(weight >= 0.5f) * scale, blend(weight))
                }
                else -> {
                    val c = center(i)
                    // Every slot is drawn unchecked here and the moving slider is painted on top
                    // below.
                    drawSlider(canvas, c - options.sliderWidth / 2, c + options.sliderWidth / 2, thickness(false), options.normalSliderColor)
                }
            }
        }
        when (options.slideMode) {
            IndicatorOptions.MODE_NORMAL -> {
                val c = center(current)
                drawSlider(canvas, c - checkedW / 2, c + checkedW / 2, thickness(true), options.checkedSliderColor)
            }
            IndicatorOptions.MODE_SMOOTH -> {
                val c = center(current) + (center(next) - center(current)) * progress
                drawSlider(canvas, c - checkedW / 2, c + checkedW / 2, thickness(true), options.checkedSliderColor)
            }
            IndicatorOptions.MODE_WORM -> {
                // The front edge reaches the next slot in the first half, the back edge follows in the second.
                val from = center(current)
                val to = center(next)
                // Progress 0.25: the front is halfway and the back still at from; at 0.75 the
                // front is at to and the back halfway.
                val front = from + (to - from) * minOf(1f, progress * 2)
                val back = from + (to - from) * max(0f, progress * 2 - 1)
                // Wrapping from the last slot to the first puts to before from, so the edges are
                // ordered with min and max.
                drawSlider(canvas, minOf(front, back) - checkedW / 2, max(front, back) + checkedW / 2, thickness(true), options.checkedSliderColor)
            }
        }
        canvas.restore()
    }

    private fun blend(weight: Float): Int =
        argb.evaluate(weight, options.normalSliderColor, options.checkedSliderColor) as Int

    /** Center of slot [position] along the indicator, after the start padding. */
    private fun center(position: Int): Float =
        (if (vertical) paddingTop else paddingLeft) + IndicatorUtils.calculateOffset(options, maxSliderWidth, position)

    /** Draws one slider spanning [start, end] along the indicator, [thick] across, centered across. */
    private fun drawSlider(canvas: Canvas, start: Float, end: Float, thick: Float, color: Int) {
        paint.color = color
        val mid = if (vertical) paddingLeft + (width - paddingLeft - paddingRight) / 2f
        else paddingTop + (height - paddingTop - paddingBottom) / 2f
        // Vertical layouts swap the axes: start and end run down the view and thickness across it.
        if (vertical) rect.set(mid - thick / 2, start, mid + thick / 2, end)
        else rect.set(start, mid - thick / 2, end, mid + thick / 2)
        val radius = when (options.indicatorStyle) {
            IndicatorOptions.STYLE_DASH -> 0f
            // A negative corner radius gives rounded ends of half the thickness.
            IndicatorOptions.STYLE_ROUND_RECT -> if (options.sliderCornerRadius >= 0) options.sliderCornerRadius else thick / 2
            else -> thick / 2
        }
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
