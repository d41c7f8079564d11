/*
 * Shows the paged comments of one product in a pull-to-refresh list, and opens a single chat with
 * a commenter when an entry is tapped. onAfterCreate reads the product id and sets up the list,
 * and its auto refresh leads to onRefresh and then requestComments. The observers in initData then
 * apply each result from GoodsViewModel. pageNum is shared between the refresh listeners and the
 * observers: the listeners set it before each request, and the observers read it to choose between
 * replacing and appending.
 */
package top.brarinia.jishi.ui.market.msg

import user.UserManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType
import com.hyphenate.easeui.model.ChatUIKitProfile
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.base.adapter.NormalItemDecoration
import top.brarinia.jishi.databinding.ActivityGoodsMsgListBinding
import top.brarinia.jishi.entry.request.ProductCommentPageParam
import top.brarinia.jishi.ui.market.GoodsViewModel
import top.brarinia.jishi.ui.market.adapter.MessageAdapter
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.utils.DensityUtils

class GoodsMsgListActivity : BaseMvvmActivity<ActivityGoodsMsgListBinding, GoodsViewModel>(),
    OnLoadMoreListener, OnRefreshListener {

    private lateinit var mAdapter: MessageAdapter
    /**
     * Filled from the "key_goods_id" intent extra, which gives 0 when the extra is absent;
     * requestComments force-unwraps it.
     */
    private var goodsId: Long? = 0L
    /**
     * Page to request, counted from 1.
     */
    private var pageNum = 1

    private fun initRecyclerView() {
        binding.smartRefreshLayout.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener(this@GoodsMsgListActivity)
            setOnRefreshListener(this@GoodsMsgListActivity)
            // autoRefresh fires onRefresh, which loads page 1.
            autoRefresh()
        }
        mAdapter = MessageAdapter()
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@GoodsMsgListActivity)

            // 设置分割线
            addItemDecoration(NormalItemDecoration().apply {
                setSpacing(
                    DensityUtils.dp(8),
                    DensityUtils.dp(10),
                    DensityUtils.dp(8),
                    DensityUtils.dp(10)
                )
                setEnableDivider(true)
            })

            // 设置Adapter
            adapter = mAdapter
        }
        // A logged-in user opens a chat keyed by the commenter's userName and nothing happens when
        // that name is empty; anyone else is sent to the login screen.
        mAdapter.setOnItemClickListener { _, position ->
            val data = mAdapter.getItem(position)
            if (UserManager.isLoggedIn()) {
                if (!data?.userName.isNullOrEmpty()) {
                    UIKitChatActivity.actionStart(
                        this@GoodsMsgListActivity,
                        data?.userName!!,
                        ChatUIKitType.SINGLE_CHAT
                    )
                }

            } else {
                val intent = Intent(this@GoodsMsgListActivity, LoginActivity::class.java)
                resultLauncher.launch(intent)
            }
        }
    }

    fun requestComments() {
        val param = ProductCommentPageParam(pageNum = pageNum, productId = goodsId!!)
        viewModel.loadProductComments(param)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advanced before the request; a null result makes the observer step it back, so a failed
        // page 3 leaves pageNum at 2.
        pageNum++
        requestComments()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        requestComments()
    }

    override fun initData() {
        requestComments()

        viewModel.commentsList.observe(this, Observer {
            if (it == null) {
                // A null result marks a failed load, so the next load-more retries the same page
                // and both indicators are stopped.
                if (pageNum > 1) pageNum--
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@Observer
            }

            // 缓存聊天用户资料
            it.result?.records?.forEach { record ->
                val name = record.userName ?: return@forEach
                StApplication.userProfiles[name] =
                    ChatUIKitProfile(name, record.realName, record.avatar)
            }

            // Page 1 replaces the list after a refresh; any later page is appended.
            if (pageNum == 1) {
                mAdapter.replaceData(it.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                mAdapter.addAll(it.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }

            // Checks the whole adapter data rather than only this page.
            if (mAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                binding?.tvEmpty?.visibility = View.GONE
            }
        })

        viewModel.commentsLastPage.observe(this, Observer {
            // The no-more-data flag stays set until setNoMoreData(false), so a page that is not
            // the last clears it again.
            if (it!!) {
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else binding?.smartRefreshLayout?.setEnableLoadMore(true)?.setNoMoreData(false)
        })
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // Read before initRecyclerView because the refresh it starts requests with goodsId.
        goodsId = intent.getLongExtra("key_goods_id", 0L)
        initRecyclerView()
    }
}
