package attrs

import android.content.Context
import android.util.AttributeSet
import app.res.StyleableIds
import config.BannerConfig

/**
 * Reads a banner's bvp_* layout attributes into its BannerConfig (and the config's indicator
 * options). Page style and scroll duration have no config field, so they are kept here.
 */
class BannerAttrsReader(private val config: BannerConfig) {

    /** PAGE_STYLE_NORMAL, PAGE_STYLE_MULTI_PAGE, PAGE_STYLE_MULTI_PAGE_OVERLAP or PAGE_STYLE_MULTI_PAGE_SCALE. */
    var pageStyle: Int = PAGE_STYLE_NORMAL
        private set

    /** Duration in ms of one automatic page turn; 0 leaves ViewPager2's own duration. */
    var scrollDuration: Long = 0
        private set

    /**
     * Attributes missing from the layout keep the config's current values, except an interval of
     * 0 or less, which becomes DEFAULT_INTERVAL.
     */
    fun readAttrs(context: Context?, attrs: AttributeSet?) {
        if (config.interval <= 0) config.interval = DEFAULT_INTERVAL
        if (context == null || attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, StyleableIds.BannerViewPager)
        try {
            config.interval = ta.getInteger(StyleableIds.BannerViewPager_bvp_interval, config.interval.toInt()).toLong()
            config.looping = ta.getBoolean(StyleableIds.BannerViewPager_bvp_auto_play, config.looping)
            config.infiniteLoop = ta.getBoolean(StyleableIds.BannerViewPager_bvp_can_loop, config.infiniteLoop)
            // indicatorSize is the page margin (BannerTransformerHelper.applyMarginTransformer).
            config.indicatorSize = ta.getDimensionPixelOffset(StyleableIds.BannerViewPager_bvp_page_margin, config.indicatorSize)
            // lowerBound/upperBound are the left and right reveal widths of the multi-page styles.
            val reveal = ta.getDimensionPixelOffset(StyleableIds.BannerViewPager_bvp_reveal_width, config.upperBound)
            config.lowerBound = reveal
            config.upperBound = reveal
            val corner = ta.getDimension(StyleableIds.BannerViewPager_bvp_round_corner, 0f)
            if (corner > 0f) {
                config.cornerRadii = FloatArray(8) { corner }
                config.rounded = true
            }
            pageStyle = ta.getInt(StyleableIds.BannerViewPager_bvp_page_style, pageStyle)
            scrollDuration = ta.getInteger(StyleableIds.BannerViewPager_bvp_scroll_duration, scrollDuration.toInt()).toLong()

            val style = config.style
            style.setNormalColor(ta.getColor(StyleableIds.BannerViewPager_bvp_indicator_normal_color, style.normalSliderColor))
            style.checkedSliderColor = ta.getColor(StyleableIds.BannerViewPager_bvp_indicator_checked_color, style.checkedSliderColor)
            if (ta.hasValue(StyleableIds.BannerViewPager_bvp_indicator_radius)) {
                style.setSliderRadius(ta.getDimension(StyleableIds.BannerViewPager_bvp_indicator_radius, 0f))
            }
            style.setAlign(ta.getInt(StyleableIds.BannerViewPager_bvp_indicator_gravity, style.gravity))
            style.slideMode = ta.getInt(StyleableIds.BannerViewPager_bvp_indicator_slide_mode, style.slideMode)
            style.indicatorStyle = ta.getInt(StyleableIds.BannerViewPager_bvp_indicator_style, style.indicatorStyle)
            config.indicatorStyle = style.indicatorStyle
            style.visibility = ta.getInt(StyleableIds.BannerViewPager_bvp_indicator_visibility, style.visibility)
        } finally {
            ta.recycle()
        }
    }

    companion object {
        const val DEFAULT_INTERVAL = 3000L

        // Values of the bvp_page_style enum.
        const val PAGE_STYLE_NORMAL = 0
        const val PAGE_STYLE_MULTI_PAGE = 2
        const val PAGE_STYLE_MULTI_PAGE_OVERLAP = 4
        const val PAGE_STYLE_MULTI_PAGE_SCALE = 8
    }
}
