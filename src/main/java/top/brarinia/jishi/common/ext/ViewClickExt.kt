package top.brarinia.jishi.common.ext

import android.os.SystemClock
import android.view.View
import app.res.ViewIds

/**
 * Clicks closer together than this many milliseconds count as one.
 */
const val CLICK_DEBOUNCE_INTERVAL = 500L

/**
 * Sets a click action that ignores repeat clicks arriving within [interval] ms of the last
 * accepted one. The action and the time of the last accepted click are kept in the view's tags
 * (click_debounce_action, click_time_stamp), so setting a new action replaces the old one and
 * the interval keeps counting across replacements.
 *
 * Every other click extension in this file is this one under another name.
 */
fun View.clickDebounce(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) {
    setTag(ViewIds.click_debounce_action, action)
    setOnClickListener { v ->
        val now = SystemClock.elapsedRealtime()
        val last = v.getTag(ViewIds.click_time_stamp) as? Long
        if (last == null || now - last >= interval || now < last) {
            v.setTag(ViewIds.click_time_stamp, now)
            @Suppress("UNCHECKED_CAST")
            (v.getTag(ViewIds.click_debounce_action) as? (View) -> Unit)?.invoke(v)
        }
    }
}

fun View.clickDebounced(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.clickNoRepeat(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.clickThrottle(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.clickWithDebounce(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.clickWithDelay(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.debounceClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.onClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.onDebounceClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.onSafeClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.onSingleClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.onViewClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setDebouncedClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setOnClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setOnDebounceClickListener(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setOnDelayClickListener(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setOnSafeClickListener(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setOnSingleClickListener(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setOnThrottleClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setOnThrottleClickListener(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.setSingleClickListener(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)

fun View.singleClick(interval: Long = CLICK_DEBOUNCE_INTERVAL, action: (View) -> Unit) = clickDebounce(interval, action)
