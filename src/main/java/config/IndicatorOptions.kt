package config

import android.graphics.Color
import indicator.layout.IndicatorUtils

/**
 * What a page indicator draws (slider sizes, colors, style, slide mode, placement) and where the
 * pager currently is (position and scroll offset).
 */
class IndicatorOptions {
    var orientation: Int = ORIENTATION_HORIZONTAL
    var indicatorStyle: Int = STYLE_CIRCLE
    var slideMode: Int = MODE_NORMAL
    var normalSliderColor: Int = Color.parseColor("#8C18171C")
    var checkedSliderColor: Int = Color.parseColor("#8C6C6D72")

    /** Width along the indicator of one unchecked slider (a circle's diameter). */
    var sliderWidth: Float = IndicatorUtils.toPx(8f).toFloat()

    /** Width of the checked slider; for the circle style it is the diameter as well. */
    var checkedSliderWidth: Float = sliderWidth

    /** Thickness of dash and round-rect sliders (circles use their diameter). */
    var sliderHeight: Float = sliderWidth / 2

    var sliderGap: Float = sliderWidth

    /** Corner radius of round-rect sliders; below 0 means half the slider height. */
    var sliderCornerRadius: Float = -1f

    /** Scale of the checked slider in the scale slide mode. */
    var checkedScale: Float = 1.5f

    var pageSize: Int = 0
    var currentPosition: Int = 0
    var slideProgress: Float = 0f

    /** GRAVITY_CENTER, GRAVITY_START or GRAVITY_END inside the banner. */
    var gravity: Int = GRAVITY_CENTER

    /** View.VISIBLE, View.INVISIBLE or View.GONE when there is more than one page. */
    var visibility: Int = 0

    var leftPadding: Int = 0
    var rightPadding: Int = 0
    var leftMargin: Int = 0
    var rightMargin: Int = 0

    fun setPadding(left: Int, right: Int) {
        leftPadding = left
        rightPadding = right
    }

    fun setScale(scale: Float) {
        checkedScale = scale
    }

    fun setNormalColor(color: Int) {
        normalSliderColor = color
    }

    fun setCornerRadius(radius: Int) {
        sliderCornerRadius = radius.toFloat()
    }

    fun setPosition(position: Int) {
        currentPosition = position
    }

    fun setOffset(offset: Float) {
        slideProgress = offset
    }

    fun setAlign(align: Int) {
        gravity = align
    }

    fun setMargin(left: Int, right: Int) {
        leftMargin = left
        rightMargin = right
    }

    /** Sets both slider widths from a circle radius in pixels. */
    fun setSliderRadius(radius: Float) {
        sliderWidth = radius * 2
        checkedSliderWidth = radius * 2
    }

    companion object {
        // Values of the bvp_indicator_style / vpi_style enums.
        const val STYLE_CIRCLE = 0
        const val STYLE_DASH = 2
        const val STYLE_ROUND_RECT = 4

        // Values of the bvp_indicator_slide_mode / vpi_slide_mode enums.
        const val MODE_NORMAL = 0
        const val MODE_SMOOTH = 2
        const val MODE_WORM = 3
        const val MODE_SCALE = 4
        const val MODE_COLOR = 5

        // Values of the vpi_orientation enum.
        const val ORIENTATION_HORIZONTAL = 0
        const val ORIENTATION_VERTICAL = 1
        const val ORIENTATION_RTL = 3

        // Values of the bvp_indicator_gravity enum.
        const val GRAVITY_CENTER = 0
        const val GRAVITY_START = 2
        const val GRAVITY_END = 4
    }
}
