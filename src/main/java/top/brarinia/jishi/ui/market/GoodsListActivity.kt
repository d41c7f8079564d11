/*
 * Shows a paged two-column grid of products, filtered by an optional search text, class id and
 * shop user id taken from the launching intent. onAfterCreate reads those extras, wires the search
 * field and button, and calls initRecyclerView, whose autoRefresh starts the first load. onRefresh
 * and onLoadMore set pageNum and call loadGoods, which sends a ProductPageParam to the view model.
 * The observers registered in initData then use the same pageNum to decide whether the result
 * replaces or extends the list, and which refresh-layout state to close.
 */
package top.brarinia.jishi.ui.market

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import app.res.StringIds
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.adapter.GridItemDecoration
import top.brarinia.jishi.common.ext.setOnDebounceClickListener
import top.brarinia.jishi.databinding.ActivityGoodsListBinding
import top.brarinia.jishi.entry.request.ProductPageParam
import top.brarinia.jishi.ui.market.adapter.GoodsAdapter
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.widget.TipsToast

/**
 *
 * Description：商品搜索
 *
 */
class GoodsListActivity : BaseMvvmActivity<ActivityGoodsListBinding, GoodsViewModel>(), OnRefreshListener, OnLoadMoreListener {

    private lateinit var goodsAdapter: GoodsAdapter
    /**
     * Empty means the filter is off: loadGoods copies only non-empty values into the request.
     */
    private var searchKey = ""
    private var classId = ""
    private var shopUserId = ""
    /**
     * The 1-based page being requested. A value of 1 makes the result replace the list instead of
     * being appended to it.
     */
    private var pageNum = 1


    private fun initRecyclerView() {
        binding.smartRefreshLayout.run {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener(this@GoodsListActivity)
            setOnLoadMoreListener(this@GoodsListActivity)
            // This starts the first page load through the onRefresh listener registered just
            // above.
            autoRefresh()
        }
        goodsAdapter = GoodsAdapter()
        // A 12 dp gap is converted to pixels so the grid spacing keeps the same size across screen
        // densities.
        var space: Int = DensityUtils.dp2px(12)
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@GoodsListActivity, 2)
            addItemDecoration(
                GridItemDecoration(space)
            )
            adapter = goodsAdapter
        }
        goodsAdapter.setOnItemClickListener { _, position ->
            val product = goodsAdapter.getItem(position)
            // getItem may return null, and in that case nothing is launched.
            product?.run {
                val intent = Intent(this@GoodsListActivity, GoodsDetailActivity::class.java)
                // The detail screen receives the product id under key_goods_id.
                intent.putExtra("key_goods_id", id)
                IntentUtils.instance.startIntent(this@GoodsListActivity, intent)
            }
        }
    }

    private fun loadGoods() {
        val request = ProductPageParam(pageNum)
        // Each filter is set only when non-empty, so an unused filter keeps the request's default
        // value.
        if (searchKey.isNotEmpty()) {
            request.searchName = searchKey
        }
        if (classId.isNotEmpty()) {
            request.classId = classId
        }
        if (shopUserId.isNotEmpty()) {
            request.userId = shopUserId
        }
        viewModel.loadProductList(request)
    }

    override fun initData() {
        viewModel.productListLiveData.observe(this) {
            // A null result counts as a failed load. The increment from onLoadMore is undone so
            // the next load-more asks for the same page again: a failure at page 3 sets pageNum
            // back to 2, and the retry requests 3. Both finish calls run because the observer
            // cannot tell which gesture started the load.
            if (it == null) {
                if (pageNum > 1) {
                    pageNum--
                }
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@observe
            }
            val shopGoods = it.result?.records
            // Page 1 comes from a refresh or a new search and replaces the list. Any later page is
            // appended.
            if (pageNum == 1) {
                goodsAdapter.replaceData(shopGoods)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                goodsAdapter.addAll(shopGoods)
                binding?.smartRefreshLayout?.finishLoadMore()
            }
            // The empty hint is based on all adapter data, not just this page, so an empty later
            // page keeps the earlier items visible.
            if (!goodsAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.GONE
            } else {
                binding?.tvEmpty?.visibility = View.VISIBLE
            }
        }

        viewModel.isLastPageLiveData.observe(this) {
            // On the last page, load-more shows the no-more-data state. Otherwise it is re-enabled
            // and the flag is cleared, so a refresh after reaching the end can page again.
            if (it) {
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
                binding?.smartRefreshLayout?.setNoMoreData(false)
            }
        }
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        val title = intent.getStringExtra("activity_title_key")
        val searchText = intent.getStringExtra("search_text_key")
        val classIdKey = intent.getStringExtra("class_id_key")
        val userId = intent.getStringExtra("key_shop_user_id")
        if (!title.isNullOrEmpty()) {
            binding.titleBar.setMiddleText(title)
        }
        if (!searchText.isNullOrEmpty()) {
            // The initial search text is also shown in the field, with the cursor placed at its
            // end.
            searchKey = searchText;
            binding.etSearchKey.setText(searchText)
            binding.etSearchKey.setSelection(searchText.length)
        }
        if (!classIdKey.isNullOrEmpty()) {
            classId = classIdKey
        }
        if (!userId.isNullOrEmpty()) {
            shopUserId = userId
        }

        // Returning false lets the editor's default handling of the action continue.
        binding.etSearchKey.setOnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text: String = v.text.trim().toString()
                if (text.isEmpty()) {
                    TipsToast.showStringRes(StringIds.please_input_search_key)
                } else {
                    searchKey = text
                    // A new keyword restarts from page 1 by calling onRefresh directly, without
                    // the pull-to-refresh animation.
                    onRefresh(binding.smartRefreshLayout)
                }
            }
            false
        }

        binding.btnSearch.setOnDebounceClickListener {
            val text = binding.etSearchKey.text?.trim().toString()
            if (text.isEmpty()) {
                TipsToast.showStringRes(StringIds.please_input_search_key)
            } else {
                searchKey = text
                onRefresh(binding.smartRefreshLayout)
            }
        }

        initRecyclerView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        loadGoods()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is advanced before the request. The observer steps it back if the load fails.
        pageNum++
        loadGoods()
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }
}
