/*
 * Shows two after-service record lists as swipeable pages under a tab bar. setupViewPager fills
 * the fragments array and the tabItems list in the same index order: position 0 holds type 2 and
 * position 1 holds type 1. The adapter is built from the fragments array. TabLayoutMediator then
 * labels each tab from tabItems at that position, so the two collections must stay aligned.
 */
package top.brarinia.jishi.ui.home.shoporder.service

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import app.res.StringIds
import com.google.android.material.tabs.TabLayoutMediator
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.base.adapter.ViewPage2FragmentAdapter
import top.brarinia.jishi.databinding.ActivityAfterServiceListBinding
import top.brarinia.jishi.entry.result.TabItem

class ShopAfterServiceActivity : BaseMvvmActivity<ActivityAfterServiceListBinding, BaseViewModel>() {

    /**
     * Built once in setupViewPager from the fragments array and shared with the view pager.
     */
    private var pagerAdapter: ViewPage2FragmentAdapter? = null

    /**
     * 存储各个Fragment
     */
    private val fragments = SparseArray<Fragment>()

    /**
     * TabLayout关联ViewPager2的关键
     */
    private var mediator: TabLayoutMediator? = null
    /**
     * Tab titles are looked up here by pager position, so index i must describe the fragment at
     * index i.
     */
    private var tabItems: MutableList<TabItem> = mutableListOf()

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    /**
     * Setup runs once per activity creation; running it again would append duplicate tab items.
     */
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        setupViewPager()
    }

    private fun setupViewPager() {
        // The value passed to create becomes that page's refund status filter.
        fragments.append(0, ShopAfterServiceFragment.create(2))
        fragments.append(1, ShopAfterServiceFragment.create(1))

        // The first argument matches the type given to the fragment at the same index.
        tabItems.add(0, TabItem(2, getString(StringIds.refund_process_doing)))
        tabItems.add(1, TabItem(1, getString(StringIds.refund_process_finished)))
        pagerAdapter = ViewPage2FragmentAdapter(supportFragmentManager, lifecycle, fragments)

        binding.viewPager.apply {
            adapter = pagerAdapter
            isUserInputEnabled = true //可以左右滑动，想要禁止，传false
            // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does
            // not recreate a page.
            offscreenPageLimit = 2    //预加载多少页
        }

        //TabLayout附加到ViewPager2之上
        //如果需要更丰富的TabContentBehavior(文本，图片等)可以在这里操作
        mediator = binding.tabLayout.run {
            TabLayoutMediator(this, binding.viewPager) { tab, position ->
                // 配置tab文本，可以设置图片等其他属性(类似RecyclerView的onBindViewHolder)
                tab.text = tabItems[position].name
            }.also {
                // attach is called after the pager's adapter has been set, and it builds one tab
                // per adapter page.
                it.attach()
            }
        }
    }

}
