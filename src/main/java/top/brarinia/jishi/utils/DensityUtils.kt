package top.brarinia.jishi.utils

import android.content.res.Resources

/**
 * dp to pixel conversion with the screen density. dp, dp2px, dip2px and dpToPx(Int) are one
 * conversion rounded to whole pixels.
 */
object DensityUtils {
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    fun dpToPx(dp: Float): Float = dp * density

    fun dpToPx(dp: Int): Int = (dp * density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dpToPx(dp)

    fun dip2px(dp: Int): Int = dpToPx(dp)

    fun dp(dp: Int): Int = dpToPx(dp)
}

/**
 * This many dp in pixels.
 */
val Int.dp: Int
    get() = DensityUtils.dpToPx(this)
