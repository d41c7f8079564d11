/*
 * Sets up a looping, auto-playing banner carousel backed by a HomeBannerAdapter, with rounded
 * corners and grey and yellow indicator colours. All settings are applied once in init. setData
 * later passes each new list of pages to create. Tapping a page that has an image path opens
 * PreviewActivity with that path.
 */
package top.brarinia.jishi.widget.banner

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.sum.main.banner.HomeBannerAdapter
import top.brarinia.jishi.entry.result.Banner
import top.brarinia.jishi.ui.home.PreviewActivity
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils

class HomeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerViewPager<Banner, BannerImageHolder>(context, attrs) {

    /**
     * The adapter is declared above init, so it already exists when init hands it to setAdapter.
     */
    private val adapter = HomeBannerAdapter()

    val mAdapter: HomeBannerAdapter
        get() = adapter

    init {
        setAdapter(adapter)
            .setAutoPlay(true)
            .setInterval(500)
            .setCanLoop(true)
            .setScrollDuration(2000L)
            .setRoundCorner(DensityUtils.dp2px(6))
            .setIndicatorColor(Color.parseColor("#8F8E94"), Color.parseColor("#FFDC44"))
            .create()

        adapter.setPageClickListener(object : BannerViewPager.OnBannerItemClickListener {
            override fun onPageClick(itemView: View?, position: Int) {
                // The position indexes straight into the adapter's data. A null or empty imagePath
                // makes the tap do nothing; otherwise the path is sent under the extra
                // key_img_path.
                val item = mAdapter.data[position]
                if (item.imagePath.isNullOrEmpty()){
                    return
                }else{
                    val intent = Intent(context, PreviewActivity::class.java)
                    intent.putExtra("key_img_path", item.imagePath)
                    IntentUtils.startIntent(context, intent)
                }
            }
        })
    }

    fun setData(list: List<Banner>){
        create(list)
    }


}
