/*
 * Builds the combined page transformer for a banner ViewPager2 and holds the BannerConfig whose
 * values drive it. The constructor creates one config, hands that same object to a
 * BannerAttrsReader, and creates one CompositePageTransformer for the pager to use. The apply
 * methods read config values at call time. Each apply method first removes the transformer it
 * added last, so the composite holds at most one page effect and one margin. A config value
 * changed after an apply call takes effect only when that method is called again.
 */
package banner

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import attrs.BannerAttrsReader
import config.BannerConfig
import top.brarinia.jishi.widget.banner.transform.OverlapPageTransformer
import top.brarinia.jishi.widget.banner.transform.ScaleInTransformer

class BannerTransformerHelper {
    private var config: BannerConfig ?= null
    private var pageTransformer: ViewPager2.PageTransformer ?= null
    private var marginTransformer: MarginPageTransformer ?= null
    private var attrsHelper: BannerAttrsReader ?= null
    private var compositeTransformer: CompositePageTransformer ?= null

    // 构造时自动创建 config、attrsHelper 和 compositeTransformer
    init {
        // The config is created first because the reader is built around it, so the reader,
        // getConfig() and the apply methods all share this one instance.
        val config = BannerConfig()
        this.config = config
        // 创建属性读取器，传入配置对象
        attrsHelper = BannerAttrsReader(config)
        // 创建复合页面转换器，用于组合多个页面转换效果
        compositeTransformer = CompositePageTransformer()
    }

    fun getConfig(): BannerConfig? {
        if (config == null) {
            config = BannerConfig()
        }
        return config
    }

    fun getCompositeTransformer(): CompositePageTransformer? {
        return compositeTransformer
    }

    fun applyMarginTransformer() {
        // Removing first stops repeated calls from stacking margins, since each call would
        // otherwise add another MarginPageTransformer.
        removeMarginTransformer()
        // The page margin comes from indicatorSize, which defaults to dpToPx(20f). It falls back
        // to 0 only if the config is null.
        val transformer = MarginPageTransformer(config?.indicatorSize ?: 0)
        marginTransformer = transformer
        compositeTransformer?.addTransformer(transformer)
    }

    /**
     * 初始化属性
     */
    fun init(context: Context?, attrs: AttributeSet?) {
        attrsHelper?.readAttrs(context, attrs)
    }

    fun removePageTransformer() {
        if (pageTransformer != null) {
            compositeTransformer!!.removeTransformer(pageTransformer!!)
        }
    }

    fun removeMarginTransformer() {
        val transformer = marginTransformer
        if (transformer != null) {
            compositeTransformer?.removeTransformer(transformer)
        }
    }

    fun applyOverlapTransformer(isOverLapEffect: Boolean, scale: Float) {
        // The old page transformer is removed first, so switching effects replaces the previous
        // one instead of running both.
        removePageTransformer()
        if (isOverLapEffect) {
            // pageCount is read now, so if it changes later, call this method again to rebuild the
            // overlap transformer.
            pageTransformer = OverlapPageTransformer(config?.pageCount ?: 0, scale, 0f, 1f, 0f)
        } else {
            pageTransformer = ScaleInTransformer(scale)
        }
        val transformer = pageTransformer
        if (transformer != null) {
            compositeTransformer?.addTransformer(transformer)
        }
    }
}
