/*
 * Lists after-service records of one refund status, with pull-to-refresh and paged load-more.
 * Factory.create stores the status in the arguments, and initData reads it back. onRefresh resets
 * pageNumber to 1 and onLoadMore increments it, and both call requestOrders. The refundShopList
 * observer reads the same pageNumber to decide whether to replace or append the results. An
 * ORDER_STATUS_CHANGE event on the default EventBus reloads page 1. Tapping a record opens its
 * detail screen.
 */
package top.brarinia.jishi.ui.home.shoporder.service

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import top.brarinia.jishi.base.BaseMvvmFragment
import top.brarinia.jishi.databinding.FragmentAfterServiceListBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.OrderPageParam
import top.brarinia.jishi.ui.home.shoporder.ShopOrderViewModel
import top.brarinia.jishi.ui.mine.order.service.AfterServiceAdapter
import top.brarinia.jishi.utils.addDivider

class ShopAfterServiceFragment :
    BaseMvvmFragment<FragmentAfterServiceListBinding, ShopOrderViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    companion object Factory {
        /**
         * The bundle key must match the one read in initData.
         */
        fun create(type: Int): ShopAfterServiceFragment {
            val args = Bundle()
            args.putInt("refund_process_type", type)
            val fragment = ShopAfterServiceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var orderAdapter: AfterServiceAdapter

    /**
     * Used as the status filter when the fragment has no argument.
     */
    private var refundType: Int = 1
    /**
     * The current 1-based page, shared by the request builder and the response observer.
     */
    private var pageNumber: Int = 1

    private fun initView() {
        binding?.run {
            smartRefreshLayout.apply {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                setOnRefreshListener(this@ShopAfterServiceFragment)
                setOnLoadMoreListener(this@ShopAfterServiceFragment)
                // autoRefresh shows the refresh header and calls onRefresh, which requests page 1.
                autoRefresh()
            }
        }
        orderAdapter = AfterServiceAdapter()
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addDivider()
            it.adapter = orderAdapter
        }
        // Positions whose item is null are ignored; otherwise the record id is sent under
        // "key_refund_id".
        orderAdapter.setOnItemClickListener { _, position ->
            val info = orderAdapter.getItem(position)
            if (info != null) {
                val intent = Intent(requireContext(), AfterServiceShopDetailActivity::class.java)
                intent.putExtra("key_refund_id", info.id)
                launcher.launch(intent)
            }
        }
    }

    override fun initData() {
        arguments?.let {
            this.refundType = it.getInt("refund_process_type", 1)
        }

        // refundType is assigned before initView, so a refresh started there filters by the right
        // status.
        initView()

        viewModel.refundShopList.observe(this) { response ->
            if (response == null) {
                // A null response means the load failed. Undoing the load-more increment makes the
                // next attempt ask for the same page: a failed page 3 sets pageNumber back to 2,
                // so the next load-more requests 3 again.
                if (pageNumber > 1) pageNumber--
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@observe
            }

            // Page 1 means a refresh, so the list is replaced; any later page is appended.
            if (pageNumber == 1) {
                orderAdapter.replaceData(response.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                orderAdapter.addAll(response.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }
            // Checks the adapter's whole list, not just this response, so an empty later page
            // keeps earlier rows and hides the label.
            if (orderAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                binding?.tvEmpty?.visibility = View.GONE
            }
        }

        viewModel.refundShopLastPage.observe(this) {
            if (it) {
                // Ends load-more and shows the no-more-data footer.
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
                // Clears an earlier no-more-data state, for example when a refresh follows
                // reaching the last page.
                binding?.smartRefreshLayout?.setNoMoreData(false)
            }
        }
    }

    override fun initListener() {
        // Paired with unregister in onDestroy; EventBus needs onMessageEvent to be public with
        // @Subscribe.
        EventBus.getDefault().register(this)// 在有订阅者的地方注册
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)// 取消eventBus注册
    }

    @Subscribe
    fun onMessageEvent(event: MessageEvent) {
        // Other event codes are ignored.
        if (event.code == MessageEventKt.ORDER_STATUS_CHANGE) {
            binding?.smartRefreshLayout?.let {
                onRefresh(it)
            }
        }
    }

    /**
     * 请求订单列表
     */
    private fun requestOrders() {
        // When no user is logged in, nothing is requested.
        if (UserManager.isLoggedIn()) {
            val id: String = UserManager.getUserInfo()?.id.toString()
            val param = OrderPageParam(
                pageNum = pageNumber,
                userId = id,
                status = refundType
            )
            viewModel.getRefundShopList(param)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNumber is incremented before the request; the observer decrements it if the load
        // fails.
        pageNumber++
        requestOrders()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes the observer replace the list instead of appending to it.
        pageNumber = 1
        requestOrders()
    }

}
