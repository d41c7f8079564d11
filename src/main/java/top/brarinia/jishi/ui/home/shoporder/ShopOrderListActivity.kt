/*
 * Hosts four ShopOrderListFragment pages, created with arguments 0 to 3, in a ViewPager2.
 * TabLayoutMediator asks bindTabTitle for each tab's title by pager position. setupViewPager fills
 * the fragments and tabItems once, and the two must stay the same length because titles are looked
 * up by that position. The title bar's right view, when present, opens ShopAfterServiceActivity.
 */
package top.brarinia.jishi.ui.home.shoporder

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.res.StringIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.base.adapter.ViewPage2FragmentAdapter
import top.brarinia.jishi.common.ext.setOnSingleClickListener
import top.brarinia.jishi.databinding.ActivityShopOrderListBinding
import top.brarinia.jishi.entry.result.TabItem
import top.brarinia.jishi.ui.home.shoporder.service.ShopAfterServiceActivity
import top.brarinia.jishi.utils.IntentUtils

class ShopOrderListActivity : BaseMvvmActivity<ActivityShopOrderListBinding, BaseViewModel>() {
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pagerAdapter: ViewPage2FragmentAdapter? = null
    /**
     * Keyed by page position and handed to ViewPage2FragmentAdapter, which supplies a page for
     * each key.
     */
    private val fragments = SparseArray<Fragment>()
    private var tabItems: MutableList<TabItem> = arrayListOf()

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // When tvRight is null, no after-service entry is wired.
        binding.titleBar.tvRight?.let {
            it.setOnSingleClickListener {
                val intent = Intent(this, ShopAfterServiceActivity::class.java)
                IntentUtils.startIntent(this, intent)
            }
        }
        setupViewPager()
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    /**
     * The mediator calls this for each pager position i; a position beyond tabItems would throw
     * IndexOutOfBoundsException.
     */
    private fun bindTabTitle(tab: TabLayout.Tab, i: Int) {
        tab.text = tabItems[i].name
    }

    private fun setupViewPager() {
        fragments.append(0, ShopOrderListFragment.newInstance(0));
        fragments.append(1, ShopOrderListFragment.newInstance(1));
        fragments.append(2, ShopOrderListFragment.newInstance(2));
        fragments.append(3, ShopOrderListFragment.newInstance(3));

        // Titles are inserted at positions 0 to 3 so they line up with the fragments appended
        // above.
        tabItems.add(0, TabItem(-1, getString(StringIds.shop_order_wait_pay)))
        tabItems.add(1, TabItem(0, getString(StringIds.shop_order_wait_shipment)))
        tabItems.add(2, TabItem(1, getString(StringIds.shop_order_shipment_complete)))
        tabItems.add(3, TabItem(2, getString(StringIds.shop_order_finish)))
        pagerAdapter = ViewPage2FragmentAdapter(supportFragmentManager, lifecycle, fragments)

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.isUserInputEnabled = true
        // With four pages and a limit of four, every page stays within the offscreen window, so no
        // fragment view is dropped while swiping.
        binding.viewPager.offscreenPageLimit = tabItems.size
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager, ::bindTabTitle).apply {
                // attach() reads the pager's adapter, so the adapter has to be set first, as it is
                // above.
                attach()
            }
    }
}
