/*
 * Shows two pages of AfterServiceFragment in a ViewPager2 with matching tabs: page 0 is built with
 * 1 and titled refund_process_finished, page 1 is built with 2 and titled refund_process_doing.
 * setupTabs runs once from onAfterCreate, filling fragments and tabItems at the same indexes, then
 * attaching a TabLayoutMediator that takes each tab's text from tabItems by position.
 */
package top.brarinia.jishi.ui.mine.order.service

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

class AfterServiceActivity : BaseMvvmActivity<ActivityAfterServiceListBinding, BaseViewModel>() {

    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pagerAdapter: ViewPage2FragmentAdapter? = null
    /**
     * Keyed by page index and handed to the pager adapter, so its keys must line up with the
     * indexes of tabItems.
     */
    private val fragments: SparseArray<Fragment> = SparseArray()
    private var tabItems: MutableList<TabItem> = mutableListOf<TabItem>()

    private fun setupTabs() {
        fragments.append(0, AfterServiceFragment.newInstance(1))
        fragments.append(1, AfterServiceFragment.newInstance(2))
        tabItems.add(0, TabItem(1, getString(StringIds.refund_process_finished)))
        tabItems.add(1, TabItem(2, getString(StringIds.refund_process_doing)))
        pagerAdapter = ViewPage2FragmentAdapter(supportFragmentManager, lifecycle, fragments)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.isUserInputEnabled = true
        // With only two pages, a limit of 2 keeps both fragments alive instead of recreating one
        // on each swipe.
        binding.viewPager.offscreenPageLimit = 2
        tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab, position ->
            tab.text = tabItems[position].name
        }
        // attach must follow setting the pager adapter, since the mediator builds its tabs from
        // that adapter's item count.
        tabLayoutMediator!!.attach()
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        setupTabs()
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }
}
