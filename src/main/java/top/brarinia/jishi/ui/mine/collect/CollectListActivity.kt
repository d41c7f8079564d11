/*
 * Shows the user's favourited products as a paged list with pull-to-refresh and load-more, and
 * opens the product detail screen on tap. The page counter is shared state: the refresh and
 * load-more callbacks set it before asking CollectViewModel for that page. The result observer
 * then reads it to choose between replacing and appending rows and to pick which spinner to stop.
 */
package top.brarinia.jishi.ui.mine.collect

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.adapter.NormalItemDecoration
import top.brarinia.jishi.databinding.ActivityCollectBinding
import top.brarinia.jishi.entry.request.CollectPageParam
import top.brarinia.jishi.ui.market.GoodsDetailActivity
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils
import user.UserManager

/**
 * Description 我的收藏列表页面
 */
class CollectListActivity : BaseMvvmActivity<ActivityCollectBinding, CollectViewModel>(),
    OnLoadMoreListener, OnRefreshListener {
    private lateinit var mAdapter: CollectAdapter
    /**
     * One-based number of the most recent page requested; the observer rolls it back when a load
     * fails.
     */
    private var page = 1

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    private fun initRecyclerView() {
        binding.smartRefreshLayout.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener(this@CollectListActivity)
            setOnRefreshListener(this@CollectListActivity)
        }
        mAdapter = CollectAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@CollectListActivity)
            val itemDecoration = NormalItemDecoration()
            itemDecoration.setSpacing(
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(10),
                DensityUtils.dp2px(8),
                DensityUtils.dp2px(10)
            )
            itemDecoration.setDividerEnabled(true)
            addItemDecoration(itemDecoration)
            adapter = mAdapter
        }
        // The tapped row's product id is passed to the detail screen under key_goods_id.
        mAdapter.setOnItemClickListener { _, position ->
            val clickItem = mAdapter.getItem(position)
            val intent = Intent(this, GoodsDetailActivity::class.java)
            intent.putExtra("key_goods_id", clickItem?.productId)
            IntentUtils.startIntent(this, intent)
        }
    }

    override fun initData() {
        viewModel.resultLiveData.observe(this) {
            // Null means the load failed, so both spinners stop and a load-more page is undone.
            // Example: page 2 is shown, load-more asks for 3 and fails, page returns to 2, and the
            // next load-more asks for 3 again.
            if (null == it) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                if (page > 1) page--
                return@observe
            }
            val data = it.result
            // Page one replaces the whole list so a refresh drops stale rows, while later pages
            // are appended.
            if (page == 1) mAdapter.replaceData(data?.records) else mAdapter.addAll(data?.records)
            if (page == 1) {
                binding.smartRefreshLayout.finishRefresh()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
            // Checks all rows in the adapter, not only this page, so an empty later page keeps the
            // hint hidden.
            if (mAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                binding?.tvEmpty?.visibility = View.GONE
            }
        }
        viewModel.noMoreLiveData.observe(this) {
            if (it) {
                // Loading the last page shows the no-more-data footer, while false re-enables
                // load-more after a refresh.
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true)
                binding.smartRefreshLayout.setNoMoreData(false)
            }
        }
    }

    override fun initListener() {
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so the observer sees the page being loaded.
        page++
        val userId = if (UserManager.isLogin()) {
            UserManager.getUserInfo()?.username.toString()
        } else {
            ""
        }
        viewModel.getList(CollectPageParam(pageNum = page, createBy = userId))
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        val userId = if (UserManager.isLogin()) {
            UserManager.getUserInfo()?.username.toString()
        } else {
            ""
        }
        viewModel.getList(CollectPageParam(pageNum = page, createBy = userId))
    }


    override fun onResume() {
        super.onResume()
        // Reloads from page one every time the screen resumes, including when it first appears and
        // when the user returns from the detail screen.
        onRefresh(binding.smartRefreshLayout)
    }
}
