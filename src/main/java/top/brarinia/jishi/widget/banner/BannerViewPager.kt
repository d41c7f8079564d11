/*
 * Settings go into one BannerConfig, taken from the transformer helper, filled by the attrs reader
 * at construction and changed by the chained setters, so the helper and the indicator read the
 * same values. create pushes data into the adapter. The adapter maps looped adapter positions back
 * to real item indexes, and pageCallback passes those indexes to the indicator. Auto play is a
 * chain: startLoop posts autoPlayTask, playNext either jumps back to the start or calls turnPage,
 * and the end of turnPage's animator calls startLoop again. stopLoop breaks the chain at either
 * point, and touch, attach and detach start or stop it.
 */
package top.brarinia.jishi.widget.banner

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import attrs.BannerAttrsReader
import banner.BannerTransformerHelper
import config.BannerConfig
import config.IndicatorOptions
import indicator.IndicatorView
import indicator.layout.IndicatorUtils
import top.brarinia.jishi.widget.banner.base.BaseBannerAdapter
import top.brarinia.jishi.widget.banner.base.BaseViewHolder

/**
 * An image banner: a ViewPager2 over a BaseBannerAdapter with an IndicatorView at the bottom,
 * auto play (one page turn of scrollDuration every interval ms, paused while touched or
 * detached), endless looping, round corners and the bvp_* page styles. Configure with the
 * chained setters, then create(data); create again to show new data.
 */
open class BannerViewPager<T, VH : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The position given is the real index into the adapter's data, not the looped adapter
     * position.
     */
    interface OnBannerItemClickListener {
        fun onPageClick(itemView: View?, position: Int)
    }

    private val transformerHelper = BannerTransformerHelper()
    /**
     * The helper owns this config, and the reader and every setter write into the same object.
     */
    private val config: BannerConfig = transformerHelper.getConfig()!!
    private val attrsReader = BannerAttrsReader(config)
    private val viewPager = ViewPager2(context)
    private val indicatorView = IndicatorView(context)
    /**
     * Stays null until setAdapter. The callbacks and the loop do nothing while it is null, and
     * create throws.
     */
    private var bannerAdapter: BaseBannerAdapter<T, VH>? = null
    /**
     * Read from attributes and replaced by setScrollDuration; a value of 0 or less makes each turn
     * a plain smooth scroll.
     */
    private var scrollDuration = 0L
    /**
     * The animator of the turn in progress. Its end listener compares against this field, so only
     * the current turn schedules the next one.
     */
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Set by dispatchTouchEvent; while true, startLoop schedules nothing.
     */
    private var touching = false
    private val autoPlayTask = Runnable { playNext() }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val adapter = bannerAdapter ?: return
            // With 3 items and looping on, adapter position 751 maps to real index 751 % 3 = 1.
            if (adapter.realCount > 0) indicatorView.onPageScrolled(adapter.getRealPosition(position), positionOffset)
        }

        override fun onPageSelected(position: Int) {
            val adapter = bannerAdapter ?: return
            if (adapter.realCount == 0) return
            val real = adapter.getRealPosition(position)
            config.currentIndex = real
            // The second argument is true only when the pager is idle, as after create's jump
            // without animation.
            indicatorView.onPageSelected(real, viewPager.scrollState == ViewPager2.SCROLL_STATE_IDLE)
        }
    }

    init {
        // Attributes are read first so the config holds their values before the style, corner and
        // indicator layout below are applied.
        attrsReader.readAttrs(context, attrs)
        scrollDuration = attrsReader.scrollDuration
        indicatorView.options = config.style
        // The pager is added first, so the indicator is drawn above it.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(indicatorView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        viewPager.registerOnPageChangeCallback(pageCallback)
        applyRoundCorner()
        applyIndicatorLayout()
    }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>): BannerViewPager<T, VH> {
        bannerAdapter = adapter
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T, VH> {
        config.looping = autoPlay
        // Before create, startLoop does nothing because no adapter is set; create starts the loop
        // itself.
        if (autoPlay) startLoop() else stopLoop()
        return this
    }

    /** Pause in ms between automatic page turns. */
    fun setInterval(interval: Int): BannerViewPager<T, VH> {
        // Read only when the next turn is posted, so a turn already posted keeps the old delay.
        config.interval = interval.toLong()
        return this
    }

    /** Takes effect at the next create. */
    fun setCanLoop(canLoop: Boolean): BannerViewPager<T, VH> {
        config.infiniteLoop = canLoop
        return this
    }

    /** Duration in ms of one automatic page turn. */
    fun setScrollDuration(duration: Long): BannerViewPager<T, VH> {
        scrollDuration = duration
        return this
    }

    fun setRoundCorner(radius: Int): BannerViewPager<T, VH> {
        // All eight values (x and y for four corners) are the same; applyRoundCorner reads only
        // the first.
        config.cornerRadii = FloatArray(8) { radius.toFloat() }
        config.rounded = radius > 0
        applyRoundCorner()
        return this
    }

    fun setIndicatorColor(normalColor: Int, checkedColor: Int): BannerViewPager<T, VH> {
        config.setIndicatorColor(normalColor)
        config.style.checkedSliderColor = checkedColor
        indicatorView.invalidate()
        return this
    }

    /**
     * Shows [data] from its first item, with the page style, indicator and auto play set up.
     * Needs setAdapter first.
     */
    fun create(data: List<T> = emptyList()) {
        // A running turn is cancelled before the data changes under it.
        val adapter = checkNotNull(bannerAdapter) { "setAdapter must be called before create" }
        stopLoop()
        // Must precede setData, because the notify there reads itemCount, which depends on
        // canLoop.
        adapter.canLoop = config.infiniteLoop
        adapter.setData(data)
        config.pageCount = data.size
        config.setupStyle()
        // Assigned only when it differs, so a repeated create keeps the attached adapter and
        // relies on setData's notify.
        if (viewPager.adapter !== adapter) viewPager.adapter = adapter
        applyPageStyle()
        // With 3 looped items, itemCount is 1500 and startPosition is 750 − 750 % 3 = 750, leaving
        // room in both directions.
        viewPager.setCurrentItem(adapter.startPosition(), false)
        indicatorView.setPageSize(data.size)
        // With one item or none, the indicator stays hidden whatever the style says.
        indicatorView.visibility = if (data.size > 1) config.style.visibility else View.GONE
        startLoop()
    }

    private fun applyPageStyle() {
        transformerHelper.applyMarginTransformer()
        // ViewPager2's first child is its internal RecyclerView; padding it lets neighbour pages
        // show at the sides.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val style = attrsReader.pageStyle
        if (style == BannerAttrsReader.PAGE_STYLE_NORMAL) {
            transformerHelper.removePageTransformer()
        } else {
            // Neighbour pages show by reveal width (page margin when unset) plus the page margin.
            val reveal = if (config.upperBound >= 0) config.upperBound else config.indicatorSize
            // For example, upperBound −1 and indicatorSize 20 give a reveal of 20 and padding of
            // 40 on each side.
            val padding = reveal + config.indicatorSize
            recyclerView.setPadding(padding, 0, padding, 0)
            recyclerView.clipToPadding = false
            // Keeps the neighbouring pages bound, so they are present to show inside the padding.
            viewPager.offscreenPageLimit = 1
            when (style) {
                BannerAttrsReader.PAGE_STYLE_MULTI_PAGE_OVERLAP ->
                    transformerHelper.applyOverlapTransformer(true, config.scaleFactor)
                BannerAttrsReader.PAGE_STYLE_MULTI_PAGE_SCALE ->
                    transformerHelper.applyOverlapTransformer(false, config.scaleFactor)
                else -> transformerHelper.removePageTransformer()
            }
        }
        viewPager.setPageTransformer(transformerHelper.getCompositeTransformer())
    }

    private fun applyRoundCorner() {
        // Only the first radius is used, so every corner gets the same rounding.
        val radius = config.cornerRadii?.firstOrNull() ?: 0f
        if (config.rounded && radius > 0f) {
            viewPager.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, radius)
                }
            }
            viewPager.clipToOutline = true
        } else {
            viewPager.clipToOutline = false
            // BACKGROUND restores the view's default outline.
            viewPager.outlineProvider = ViewOutlineProvider.BACKGROUND
        }
    }

    private fun applyIndicatorLayout() {
        val options = config.style
        val horizontalGravity = when (options.gravity) {
            IndicatorOptions.GRAVITY_START -> Gravity.START
            IndicatorOptions.GRAVITY_END -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
        // The cast holds because init added the indicator with FrameLayout params, so this must
        // run after addView.
        val params = indicatorView.layoutParams as LayoutParams
        params.gravity = Gravity.BOTTOM or horizontalGravity
        params.setMargins(options.leftMargin, 0, options.rightMargin, IndicatorUtils.toPx(10f))
        indicatorView.layoutParams = params
        indicatorView.setPadding(options.leftPadding, 0, options.rightPadding, 0)
    }

    private fun startLoop() {
        stopLoop()
        val adapter = bannerAdapter ?: return
        // A single item or none never plays, and neither does a detached or touched banner.
        if (config.looping && !touching && isAttachedToWindow && adapter.realCount > 1) {
            postDelayed(autoPlayTask, config.interval)
        }
    }

    private fun stopLoop() {
        removeCallbacks(autoPlayTask)
        // Cleared first so the cancelled turn's end does not schedule another.
        val animator = scrollAnimator
        scrollAnimator = null
        animator?.cancel()
    }

    private fun playNext() {
        val adapter = bannerAdapter ?: return
        if (adapter.realCount <= 1) return
        // Without looping and with 3 items, currentItem 2 gives next 3 ≥ 3, so the pager jumps
        // back to 0. With looping on, 1499 jumps back to 750.
        val next = viewPager.currentItem + 1
        if (next >= adapter.itemCount) {
            // End of the pages (or of the loop's range): back to the first item without animation.
            viewPager.setCurrentItem(adapter.startPosition(), false)
            // The jump has no animation, so the next turn is scheduled right away.
            startLoop()
        } else {
            turnPage()
        }
    }

    /** One page forward over scrollDuration by a fake drag; the next turn is scheduled at its end. */
    private fun turnPage() {
        val recyclerView = viewPager.getChildAt(0) as RecyclerView
        val vertical = viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL
        // Padding is excluded, so in the multi-page styles one drag covers exactly one page.
        val pageSize = if (vertical) recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom
        else recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
        // Falls back to a plain smooth scroll when there is no duration, the pager is not laid
        // out, or a fake drag cannot begin.
        if (scrollDuration <= 0 || pageSize <= 0 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            startLoop()
            return
        }
        var dragged = 0f
        scrollAnimator = ValueAnimator.ofFloat(0f, pageSize.toFloat()).apply {
            duration = scrollDuration
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                // fakeDragBy takes the change since the last frame. Values 0, 30, 80 give −30 then
                // −50, and a negative drag moves toward the next page.
                if (viewPager.isFakeDragging) viewPager.fakeDragBy(dragged - value)
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Ending the drag lets the pager settle on the nearest page, even after a
                    // cancel.
                    if (viewPager.isFakeDragging) viewPager.endFakeDrag()
                    if (scrollAnimator === animation) {
                        scrollAnimator = null
                        startLoop()
                    }
                }
            })
            start()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Handled in dispatch, so touches consumed by child pages still pause auto play.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                stopLoop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touching = false
                startLoop()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        // Auto play is stopped before the superclass detaches.
        stopLoop()
        super.onDetachedFromWindow()
    }
}
