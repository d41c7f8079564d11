/*
 * Builds a four-tab pager of HGListFragment pages, one per goods status, and links the tabs to
 * that pager. fragments and tabItems are filled in the same index order, so each tab's label and
 * its page carry the same status code. The mediator reads tabItems by position to title each tab.
 * All of this setup runs from initListener.
 */
package top.brarinia.jishi.ui.house

import android.util.SparseArray
import androidx.fragment.app.Fragment
import app.res.LayoutIds
import app.res.StringIds
import com.google.android.material.tabs.TabLayoutMediator
import top.brarinia.jishi.base.BaseMvvmFragment
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.base.adapter.ViewPage2FragmentAdapter
import top.brarinia.jishi.databinding.FragmentHouseGoodsBinding
import top.brarinia.jishi.entry.result.TabItem

class HouseGoodsFragment : BaseMvvmFragment<FragmentHouseGoodsBinding, BaseViewModel>() {

    private var tabLayoutMediator: TabLayoutMediator? = null

    private var pagerAdapter: ViewPage2FragmentAdapter? = null

    private val fragments = SparseArray<Fragment>()

    private val tabItems: MutableList<TabItem> = mutableListOf()

    override fun getLayoutId(): Int = LayoutIds.fragment_house_goods

    private fun initTabs() {
        fragments.append(0, HGListFragment.newInstance(1))
        fragments.append(1, HGListFragment.newInstance(2))
        // Position 2 carries status 0 and position 3 carries status 3, so codes don't follow
        // positions. tabItems below repeats the same mapping.
        fragments.append(2, HGListFragment.newInstance(0))
        fragments.append(3, HGListFragment.newInstance(3))

        tabItems.add(0, TabItem(1, getString(StringIds.listed)))
        tabItems.add(1, TabItem(2, getString(StringIds.not_listed)))
        tabItems.add(2, TabItem(0, getString(StringIds.pending_review)))
        tabItems.add(3, TabItem(3, getString(StringIds.sold)))

        pagerAdapter = ViewPage2FragmentAdapter(childFragmentManager, lifecycle, fragments)
        binding?.viewPager?.apply {
            adapter = pagerAdapter
            isUserInputEnabled = true
            // Keeps up to tabItems.size pages on each side of the current one, which with four
            // tabs covers every page.
            offscreenPageLimit = tabItems.size
        }

        // 关联tabLayout 和 viewpager
        tabLayoutMediator = binding?.run {
            TabLayoutMediator(
                tabLayout, viewPager
            ) { tab, position -> tab.text = tabItems[position].name }
        }
        // attach() creates the tabs from the pager adapter, so it has to run after the adapter is
        // set above.
        tabLayoutMediator?.attach()
    }

    override fun initListener() {
        initTabs()
    }
}
