/*
 * Converts dp to pixels and computes where a slider sits along the indicator.
 */
package indicator.layout

import android.content.res.Resources
import config.IndicatorOptions

object IndicatorUtils {
        /**
         * px和dp转换
         */
        @JvmStatic
        fun toPx(d: Float): Int {
            val scale = Resources.getSystem().displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 at density 2.75 gives
            // 28.
            return (d * scale + 0.5f).toInt()
        }

        /**
         * 计算偏移量
         */
        fun calculateOffset(
            indicatorOptions: IndicatorOptions,
            width: Float,
            position: Int
        ): Float {

            val len: Float = indicatorOptions.sliderWidth + indicatorOptions.sliderGap


            // Width 8, slider width 8, gap 4 and position 2 give 4 + 12 × 2 = 28.
            return half(width) + len * position
        }

        fun half(value: Float): Float {
            return value / 2
        }

}
