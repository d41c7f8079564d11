package config

import top.brarinia.jishi.utils.DensityUtils

/**
 * Banner 配置类
 * 管理轮播图的配置项
 */
class BannerConfig {

    // ==================== 轮播行为相关 ====================

    /**
     * 轮播间隔时间
     */
    var interval: Long = 0

    /**
     * 自动轮播
     */
    var looping: Boolean = true

    /**
     * 是否启用
     */
    var enabled: Boolean = true

    /**
     * 是否无限循环
     */
    var infiniteLoop: Boolean = false

    /**
     * 是否支持手动滚动
     */
    var scrollEnabled: Boolean = false

    // ==================== 指示器基本配置 ====================

    /**
     * 数据源总条目数
     */
    var pageCount: Int = 0

    var rounded: Boolean = false

    /**
     * 指示器样式
     */
    var indicatorStyle: Int = 0

    /**
     * 指示器尺寸
     */
    var indicatorSize: Int = DensityUtils.dpToPx(20f).toInt()

    /**
     * 指示器间距
     */
    var indicatorGap: Int = 0

    // ==================== 圆角配置 ====================

    /**
     * 圆角半径数组
     */
    var cornerRadii: FloatArray? = null

    // ==================== 指示器参数配置 ====================
    var pageWidth: Int = 0
    var pageHeight: Int = 0
    // 当前选中页索引
    var currentIndex: Int = -1
    // 当前选中指示器位置
    var currentPosition: Int = 0
    // 未选中指示器尺寸
    var lowerBound: Int = -1000
    // 选中指示器尺寸
    var upperBound: Int = -1000
    // 缩小比例（0-1）
    var scaleFactor: Float = 0.85f

    // ==================== 内部配置对象 ====================

    /**
     * 指示器配置对象
     * 管理指示器的样式、颜色等配置
     */
    var style: IndicatorOptions = IndicatorOptions()

    abstract class IndicatorStyle

    /**
     * 设置指示器边距
     * @param left 左边距
     * @param right 右边距
     */
    fun setIndicatorPadding(left: Int, right: Int) {
        // Every indicator setter writes into style. Assigning a new IndicatorOptions to style
        // discards any values set before.
        style.setPadding(left, right)

    }

    fun setIndicatorScale(scale: Float) {
        style.setScale(scale)
    }

    /**
     * 设置指示器颜色
     * @param normalColor 普通状态颜色
     */
    fun setIndicatorColor(normalColor: Int) {
        style.setNormalColor(normalColor)
    }

    /**
     * 设置指示器圆角
     * @param cornerRadii 圆角半径
     */
    fun setIndicatorCorner(cornerRadii: Int) {
        // Takes a single radius for the indicator. It does not touch the cornerRadii array field.
        style.setCornerRadius(cornerRadii)
    }

    /**
     * 重置指示器位置和偏移
     */
    fun setupStyle() {
        style.setPosition(0)
        style.setOffset(0f)
    }

    /**
     * 设置指示器对齐方式
     * @param alignment 对齐方式
     */
    fun setIndicatorAlign(alignment: Int) {
        style.setAlign(alignment)
    }
    /**
     * 设置指示器外边距
     * @param left 左边距
     * @param right 右边距
     */
    fun setIndicatorMargin(left: Int, right: Int) {
        style.setMargin(left, right)
    }


    /**
     * Always returns null, so callers must handle null.
     */
    fun getIndicatorOrNull(): IndicatorStyle? {
        return null
    }

    companion object {
    }
}
