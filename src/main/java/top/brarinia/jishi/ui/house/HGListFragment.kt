/*
 * Shows the house goods of one status as a paged list with pull-to-refresh and load-more. The
 * status code comes from the fragment arguments and is sent with every page request. Results
 * arrive through the view model's pageResult, and pageNo decides whether they replace or extend
 * the adapter. Refresh resets pageNo to 1, load-more raises it before requesting, and a null
 * result lowers it again. Every resume triggers a refresh, so the list reloads from page one after
 * the detail or add screens close.
 */
package top.brarinia.jishi.ui.house

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import top.brarinia.jishi.base.BaseMvvmFragment
import top.brarinia.jishi.base.adapter.NormalItemDecoration
import top.brarinia.jishi.common.ext.singleClick
import top.brarinia.jishi.databinding.FragmentHouseGoodsListBinding
import top.brarinia.jishi.entry.request.ProductPageParam
import top.brarinia.jishi.ui.house.adapter.HouseGoodsAdapter
import top.brarinia.jishi.utils.DensityUtils
import user.UserManager

class HGListFragment : BaseMvvmFragment<FragmentHouseGoodsListBinding, HGViewModel>(), OnRefreshListener,
    OnLoadMoreListener {

    private lateinit var mAdapter: HouseGoodsAdapter

    /**
     * Sent as productStatus. It stays 1 only when no arguments bundle is set, because initData
     * reads the key with a default of 2.
     */
    private var goodsType = 1 // 商品状态：1上架 2下架 3已售

    companion object Factory {

        /**
         * Stores the status code under the same key that initData reads back.
         */
        fun newInstance(goodsType: Int): HGListFragment {
            val args = Bundle()
            args.putInt("house_goods_type_key", goodsType)

            val fragment = HGListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 1-based index of the last requested page. A value of 1 tells the result observer to replace
     * the list rather than append to it.
     */
    private var pageNo = 1

    private fun initView() {
        binding?.smartRefreshLayout?.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@HGListFragment)
            setOnLoadMoreListener(this@HGListFragment)
        }

        // init recyclerView
        mAdapter = HouseGoodsAdapter()

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            val itemDecoration = NormalItemDecoration()
            itemDecoration.setOffsets(0, DensityUtils.dp2px(10), 0, DensityUtils.dp2px(10))
            itemDecoration.setIncludeEdge(true)
            addItemDecoration(itemDecoration)
            adapter = this@HGListFragment.mAdapter
        }

        // item点击事件
        mAdapter.setOnItemClickListener { _, position ->
            mAdapter.getItem(position)?.also {
                val intent = Intent(requireContext(), HGDetailActivity::class.java)
                intent.putExtra("house_product_id_key", it.id)
                intent.putExtra("house_product_status_txt_key", it.productStatus_dictText)
                intent.putExtra("house_product_pya_txt_key", it.productDelivery_dictText)
                intent.putExtra("house_goods_type_key", goodsType)
                launcher.launch(intent)
            }
        }
    }

    private fun loadProducts() {
        val param = ProductPageParam(pageNo, productStatus = goodsType)
        viewModel.loadProductPage(param)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request, so the observer sees pageNo > 1 and
        // appends. For example, pageNo 2 becomes 3 and page 3 is requested.
        pageNo++
        loadProducts()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNo = 1
        loadProducts()
    }

    override fun initData() {
        arguments?.also {
            goodsType = it.getInt("house_goods_type_key", 2)
        }

        initView()

        viewModel.pageResult.observe(this) {
            if (it == null) {
                // Undo the load-more increment so the same page is asked for again: a failed page
                // 3 puts pageNo back to 2. Both finish calls run because either gesture may be
                // pending.
                if (pageNo > 1) pageNo--
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@observe
            }

            if (pageNo == 1) {
                mAdapter.replaceData(it.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                mAdapter.addAll(it.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }

            if (!mAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.GONE
            } else {
                binding?.tvEmpty?.visibility = View.VISIBLE
            }
        }

        // True ends load-more with the no-more-data state. False re-enables load-more and clears
        // that state, so a refresh after reaching the end can page again.
        viewModel.lastPage.observe(this) {
            if (it) {
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
                binding?.smartRefreshLayout?.setNoMoreData(false)
            }
        }
    }

    override fun initListener() {
        binding?.btnAdd?.singleClick {
            if (UserManager.isLoggedIn()) {
                val intent = Intent(requireContext(), AddHGActivity::class.java)
                launcher.launch(intent)
            } else {
                launchLogin()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, which resets pageNo to 1 and reloads the first page.
        binding?.smartRefreshLayout?.also { onRefresh(it) }
    }
}
