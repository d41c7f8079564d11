package top.brarinia.jishi.widget.banner.transform

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.min

/**
 * Multi-page effect where the pages beside the centered one shrink toward [minScale], move
 * inward so they tuck behind it, and may turn by [unSelectedItemRotation] degrees and fade to
 * [unSelectedItemAlpha]. [itemGap] (px per page) spreads them apart again. [orientation] is a
 * ViewPager2 orientation; anything but ORIENTATION_VERTICAL is taken as horizontal.
 */
class OverlapPageTransformer(
    private val orientation: Int,
    private val minScale: Float = 0f,
    private val unSelectedItemRotation: Float = 0f,
    private val unSelectedItemAlpha: Float = 1f,
    private val itemGap: Float = 0f
) : ViewPager2.PageTransformer {

    init {
        require(minScale in 0f..1f) { "minScale must be in 0..1" }
        require(unSelectedItemAlpha in 0f..1f) { "unSelectedItemAlpha must be in 0..1" }
    }

    override fun transformPage(page: View, position: Float) {
        val distance = min(1f, abs(position))
        // minScale 0 means no shrinking.
        val scale = if (minScale > 0f) 1 - (1 - minScale) * distance else 1f
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = 1 - (1 - unSelectedItemAlpha) * distance
        // The centered page is drawn above its neighbours.
        page.translationZ = -abs(position)
        val vertical = orientation == ViewPager2.ORIENTATION_VERTICAL
        val size = if (vertical) page.height else page.width
        val shift = -position * size * (1 - scale) + itemGap * position
        if (vertical) {
            page.translationY = shift
            page.rotationX = position * unSelectedItemRotation
        } else {
            page.translationX = shift
            page.rotationY = -position * unSelectedItemRotation
        }
    }
}
