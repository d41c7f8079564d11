/*
 * Shows the user's orders split into five tabs, each page an OrderListFragment created with an
 * order status code (-1 for all orders, 0 to 3 for individual statuses). The fragments are held in
 * a SparseArray and served to a ViewPager2 through ViewPage2FragmentAdapter, while
 * TabLayoutMediator names each tab from tabItems at the same position. initTabs runs from
 * onAfterCreate and must fill both collections before the adapter and mediator are attached,
 * because the mediator callback looks up tabItems by page position. The title bar's right view
 * opens AfterServiceActivity.
 */
package top.brarinia.jishi.ui.mine.order

import android.content.Intent
import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.view.children
import app.res.StringIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.base.adapter.ViewPage2FragmentAdapter
import top.brarinia.jishi.common.ext.singleClick
import top.brarinia.jishi.databinding.ActivityOrderListBinding
import top.brarinia.jishi.entry.result.TabItem
import top.brarinia.jishi.ui.mine.order.service.AfterServiceActivity
import top.brarinia.jishi.utils.IntentUtils

class OrderListActivity : BaseMvvmActivity<ActivityOrderListBinding, BaseViewModel>() {

    lateinit var pagerAdapter: ViewPage2FragmentAdapter

    var mediator: TabLayoutMediator? = null

    val fragments = SparseArray<OrderListFragment>()
    var tabItems = mutableListOf<TabItem>()

    override fun onAfterCreate(savedInstanceState: Bundle?) {

        initTabs()
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun initListener() {

        binding.titleBar.tvRight?.singleClick {

            val intent = Intent(this@OrderListActivity, AfterServiceActivity::class.java)
            IntentUtils.startIntent(this@OrderListActivity, intent)
        }
    }

    private fun initTabs() {

        //去掉tab的最小宽度，避免画的比较长的情况
        binding.tabLayout.getChildAt(0).let {

            for (child in (it as ViewGroup).children) {

                child.minimumWidth = 0
            }
        }
        //创建fragment
        fragments.append(0, OrderListFragment.newInstance(-1))
        // The SparseArray key is the page position and the argument is the status filter; -1 makes
        // the fragment send no status at all.
        fragments.append(1, OrderListFragment.newInstance(0))
        fragments.append(2, OrderListFragment.newInstance(1))
        fragments.append(3, OrderListFragment.newInstance(2))
        fragments.append(4, OrderListFragment.newInstance(3))

        // Each tabItems index must line up with the fragments key of the same page, since
        // bindTabText reads tabItems by pager position.
        tabItems.add(0, TabItem(-1, getString(StringIds.order_all)))
        tabItems.add(1, TabItem(0, getString(StringIds.order_wait_pay)))
        tabItems.add(2, TabItem(1, getString(StringIds.order_merchant_wait_shipment)))
        tabItems.add(3, TabItem(2, getString(StringIds.order_store_shipment_complete)))
        tabItems.add(4, TabItem(3, getString(StringIds.order_received)))

        //数据适配器
        pagerAdapter = ViewPage2FragmentAdapter(supportFragmentManager, lifecycle, fragments)

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.isUserInputEnabled = true
        // Keeps pages within three positions of the current one around, so with five pages most
        // neighbours stay created while swiping.
        binding.viewPager.offscreenPageLimit = 3
        mediator =
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab: TabLayout.Tab, i: Int ->

                bindTabText(tab, i)
            }

        // attach creates one tab per adapter page and calls bindTabText for each position.
        mediator?.attach()
    }

    private fun bindTabText(tab: TabLayout.Tab, i: Int) {

        // i runs over the adapter's page positions 0 to 4; if the adapter had more pages than
        // tabItems has entries, this lookup would throw.
        tab.text = tabItems[i].name
    }

}
