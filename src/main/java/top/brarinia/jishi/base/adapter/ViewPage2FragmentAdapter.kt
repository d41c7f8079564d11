/*
 * Supplies ViewPager2 with fragments from a caller-built SparseArray; FragmentStateAdapter manages
 * the pages through the given manager and lifecycle.
 */
package top.brarinia.jishi.base.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 pages from a SparseArray keyed by page position (0 until size).
 */
class ViewPage2FragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: SparseArray<out Fragment>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size()

    /**
     * Looks up by key, not index: position 2 returns the fragment stored under key 2.
     */
    override fun createFragment(position: Int): Fragment = fragments.get(position)
}
