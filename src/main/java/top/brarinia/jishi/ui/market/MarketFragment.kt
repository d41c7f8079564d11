/*
 * The fragment shows a horizontal strip of product classes above a two-column grid of goods, with
 * pull-to-refresh and load-more paging. The fields classId and page are shared state. A class
 * click, onRefresh and onLoadMore each change them and then call loadProducts, which sends them to
 * the view model. Observers on the view model's three LiveData fields then fill the adapters and
 * stop the refresh layout's indicators. Both adapters are lateinit and created in initListener, so
 * that must run before any observer in initData receives a value.
 */
package top.brarinia.jishi.ui.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import top.brarinia.jishi.R
import top.brarinia.jishi.base.BaseMvvmFragment
import top.brarinia.jishi.base.adapter.GridItemDecoration
import top.brarinia.jishi.common.ext.clickWithDelay
import top.brarinia.jishi.databinding.FragmentMarketBinding
import top.brarinia.jishi.entry.request.ProductPageParam
import top.brarinia.jishi.ui.market.adapter.GoodsAdapter
import top.brarinia.jishi.ui.market.adapter.TypeAdapter
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils

/**
 * The fragment itself is the refresh and load-more listener for smartRefreshLayout.
 */
class MarketFragment : BaseMvvmFragment<FragmentMarketBinding,MarketViewModel>(),
    OnLoadMoreListener,
    OnRefreshListener {

    private lateinit var typeAdapter: TypeAdapter
    private lateinit var goodsAdapter: GoodsAdapter

    /**
     * Empty until it is set from the arguments or by a class click, and passed unchanged as
     * classId in every ProductPageParam.
     */
    private var classId: String = ""
    /**
     * One-based page index: 1 means the response replaces the grid, and any higher page is
     * appended.
     */
    private var page: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_market
    }

    override fun initData() {
        // The first product request goes out before the class list arrives, using page 1 and the
        // current classId.
        viewModel.loadClassList()
        loadProducts()

        viewModel.classListLiveData.observe(this, Observer {
            it?.let { typeAdapter.replaceData(it.result) }
        })

        viewModel.productListLiveData.observe(this, Observer {
            // A null value counts as a failed load, and both indicators are stopped because either
            // gesture may be pending.
            if (it == null) {
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                // a failed later page is requested again on the next load-more
                if (page > 1) page--
                return@Observer
            }
            // the first page replaces the list, later pages are appended
            if (page == 1) {
                goodsAdapter.replaceData(it.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                goodsAdapter.addAll(it.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }
            // The empty label follows the adapter's whole list, not the latest response, so an
            // empty later page keeps it hidden.
            if(!goodsAdapter.data.isNullOrEmpty()){
                binding?.tvEmpty?.visibility = View.GONE
            }else{
                binding?.tvEmpty?.visibility = View.VISIBLE
            }
        })

        viewModel.isLastPageLiveData.observe(this, Observer {
            // A null value here would throw.
            if(it!!) {
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            }else {
                // This clears an earlier no-more-data state, for example after switching class and
                // getting a non-final first page.
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
                binding?.smartRefreshLayout?.setNoMoreData(false)
            }
        })

    }

    override fun initListener() {
        val bundle = arguments
        if (bundle != null) {
            // A missing bundle or key leaves classId as the empty string.
            classId = bundle.getString(CLASS_ID_KEY, "")
        }

        binding?.clSearch?.clickWithDelay {
            val i = Intent(requireContext(), SearchActivity::class.java)
            IntentUtils.startIntent(requireContext(), i)
        }

        initTypeRecyclerView()
        initRecommendRecyclerView()
    }

    private fun loadProducts() {
        viewModel.loadProductList(ProductPageParam(
            page,
            classId = classId
        ))
    }

    fun initRecommendRecyclerView() {
        binding?.smartRefreshLayout?.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener(this@MarketFragment)
            setOnRefreshListener(this@MarketFragment)
        }

        goodsAdapter = GoodsAdapter()
        binding?.recyclerView?.run {
            layoutManager =
                GridLayoutManager(activity, 2)
            addItemDecoration(GridItemDecoration(DensityUtils.dpToPx(12)))
            adapter = goodsAdapter
        }
        goodsAdapter.setOnItemClickListener { _, position ->
            val item = goodsAdapter.getItem(position)
            val i =
                Intent(requireContext(), GoodsDetailActivity::class.java)
            // A null item gives a null goods id extra.
            i.putExtra("key_goods_id", item?.id)
            IntentUtils.startIntent(requireContext(), i)
        }
    }

    fun initTypeRecyclerView() {
        typeAdapter = TypeAdapter()
        val manager =
            LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding?.typeRecyclerView?.run {
            layoutManager = manager
            adapter = typeAdapter
        }

        // The class from the arguments is marked as selected before the class list has loaded.
        if (classId.isNotEmpty()) {
            typeAdapter.setSelectedId(classId)
        }
        typeAdapter.setOnItemClickListener { _, position ->
            val item = typeAdapter.getItem(position)
            // A null id becomes the text "null", which is then sent as classId.
            classId = item?.id.toString()
            typeAdapter.setSelectedId(classId)
            // reload the goods list from the first page for the selected class
            binding?.smartRefreshLayout?.let { onRefresh(it) }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is raised before the request, for example from 2 to 3, and the failure path
        // lowers it back to 2.
        page++
        loadProducts()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadProducts()
    }

    companion object{
        private const val CLASS_ID_KEY = "class_id_key"
        /**
         * The id stored under CLASS_ID_KEY is read back into classId by initListener.
         */
        fun newInstance(id:String):MarketFragment {
            val bundle = Bundle()
            bundle.putString(CLASS_ID_KEY, id)
            val mf = MarketFragment()
            mf.arguments = bundle
            return mf
        }
    }
}
