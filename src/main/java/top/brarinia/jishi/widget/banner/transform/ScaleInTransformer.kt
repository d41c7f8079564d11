/*
 * Scales each ViewPager2 page by its offset from the centred page: position 0 is full size, size
 * falls linearly to minScale at ±1 and stays there beyond. The pivot slides toward the edge facing
 * the centre, so side pages shrink toward the current one.
 */
package top.brarinia.jishi.widget.banner.transform

import android.view.View

import androidx.viewpager2.widget.ViewPager2

/**
 *@summary banner 切换时的页面缩放效果
 */
class ScaleInTransformer(var minScale: Float = DEFAULT_CENTER) : ViewPager2.PageTransformer {

    companion object {
        private const val DEFAULT_CENTER = 0.0f
    }

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        view.pivotY = view.height / 2f
        view.pivotX = pageWidth / 2f


        if (position < -1) {   //已完全移出左侧（小于 -1 时执行该设置）
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = pageWidth.toFloat()  //缩放中心放到最右侧
        } else if (position <= 1) { //位置在（-1——1）范围内
            if (position < 0) {   //向左滑动的处理情况
                // With the default minScale 0 and position -0.5, the scale is 0.5 and pivotX is
                // 0.75 of the width, pulling the page toward its right edge.
                val scaleFactor = (1 + position) * (1 - minScale) + minScale //缩放比例在（minScale——1）之间
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * (0.5f + 0.5f * -position)
            } else {        //向右滑动的处理情况
                val scaleFactor = (1 - position) * (1 - minScale) + minScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * ((1 - position) * 0.5f)
            }
        } else {    //已完全移出右侧
            view.pivotX = 0f  //缩放中心放到最左侧
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }
}
