/*
 * Builds a looping, auto-playing banner carousel with the same timing and rounded corners as the
 * home banner. It uses a MarketBannerAdapter and light indicator colours instead. Configuration
 * happens once in init, and setData passes each list of pages to create. The page click listener
 * looks up the tapped banner by its position in the adapter's data.
 */
package top.brarinia.jishi.widget.banner

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.sum.main.banner.MarketBannerAdapter
import top.brarinia.jishi.entry.result.Banner
import top.brarinia.jishi.utils.DensityUtils

class MarketBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BannerViewPager<Banner, BannerImageHolder>(context, attrs) {

    /**
     * The adapter is declared above init, so it is already constructed when init calls setAdapter.
     */
    private val adapter = MarketBannerAdapter()

    val mAdapter: MarketBannerAdapter
        get() = adapter

    init {
        setAdapter(adapter)
            .setAutoPlay(true)
            .setInterval(500)
            .setCanLoop(true)
            .setScrollDuration(2000L)
            .setRoundCorner(DensityUtils.dp2px(6))
            .setIndicatorColor(Color.parseColor("#FFDCB0"), Color.parseColor("#ffffff"))
            .create()

        adapter.setPageClickListener(object : BannerViewPager.OnBannerItemClickListener {
            override fun onPageClick(itemView: View?, position: Int) {
                // The url is read but nothing is opened
                mAdapter.data[position].url
            }
        })
    }

    /**
     * Every call hands the whole list to create, so pages are set together rather than added one
     * by one.
     */
    fun setData(list: List<Banner>){
        create(list)
    }


}
