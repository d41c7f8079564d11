/*
 * Lists the current user's orders for one status, with pull-to-refresh and paged loading. pageNum
 * drives paging: onRefresh resets it to 1, onLoadMore increments it, and loadOrders sends it with
 * the user id and optional status to OrderViewModel.getList. The orderList observer replaces the
 * adapter data for page 1 and appends otherwise, and orderListLastPage switches the no-more-data
 * footer. An EventBus ORDER_STATUS_CHANGE message forces a refresh; the subscription is registered
 * in initListener and removed in onDestroy.
 */
package top.brarinia.jishi.ui.mine.order

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import user.UserManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import top.brarinia.jishi.base.BaseMvvmFragment
import top.brarinia.jishi.databinding.FragmentOrderListBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.OrderPageParam
import top.brarinia.jishi.ui.mine.order.adapter.OrderAdapter
import top.brarinia.jishi.utils.addDivider

class OrderListFragment : BaseMvvmFragment<FragmentOrderListBinding, OrderViewModel>(),
    OnRefreshListener,
    OnLoadMoreListener {

    var orderType = -1

    var pageNum = 1

    lateinit var orderAdapter: OrderAdapter

    override fun initData() {

        arguments?.let {

            // A missing argument falls back to -1, the all-orders case.
            orderType = it.getInt(ORDER_TYPE_KEY, -1)
        }

        initView()

        viewModel.orderList.observe(this@OrderListFragment) {
            if (it == null) {
                // A null result means the request for this page failed, so the counter steps back;
                // e.g. if loading page 3 fails, pageNum returns to 2 and the next load-more asks
                // for page 3 again.
                if (pageNum > 1) pageNum--
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@observe
            }
            // Both pull-to-refresh and the first automatic load use page 1, so they replace the
            // list instead of appending to it.
            if (pageNum == 1) {
                orderAdapter.replaceData(it.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                orderAdapter.addAll(it.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }

            // The empty label depends on the whole adapter list, not just the page that arrived.
            if (!orderAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.GONE
            } else {
                binding?.tvEmpty?.visibility = View.VISIBLE
            }
        }

        viewModel.orderListLastPage.observe(this@OrderListFragment) {

            if (it)
                // When it is false, load-more is re-enabled and the no-more-data flag is cleared,
                // which a refresh needs after an earlier last page disabled the footer.
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            else
                binding?.smartRefreshLayout?.setEnableLoadMore(true)?.setNoMoreData(false)
        }
    }

    private fun initView() {

        binding?.let {
            it.smartRefreshLayout.setEnableRefresh(true)

            it.smartRefreshLayout.setEnableLoadMore(true)

            it.smartRefreshLayout.setOnRefreshListener(this@OrderListFragment)

            it.smartRefreshLayout.setOnLoadMoreListener(this@OrderListFragment)

            // autoRefresh calls onRefresh, which is the only place the first page gets requested.
            it.smartRefreshLayout.autoRefresh()
        }

        orderAdapter = OrderAdapter()

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())

            addDivider()

            adapter = orderAdapter
        }

        orderAdapter.setOnItemClickListener { _, position ->

            val item = orderAdapter.getItem(position)
            if (item != null) {
                val intent =
                    Intent(requireContext(), OrderDetailActivity::class.java).apply {
                        putExtra(
                            "key_order_id",
                            item.id
                        )
                    }
                // The detail screen receives the order id under "key_order_id".
                launcher.launch(intent)
            }
        }
    }

    override fun initListener() {

        EventBus.getDefault().register(this)
    }

    private fun loadOrders() {

        // When the user is logged out, no request is sent; only the refresh and load-more
        // animations are stopped so they do not keep spinning.
        if (UserManager.isLoggedIn()) {

            val orderPageParam =
                OrderPageParam(pageNum = pageNum, userId = UserManager.getUserInfo()?.id.toString())

            // Statuses below zero leave status unset, so the request covers every status.
            if (orderType >= 0) {
                orderPageParam.status = orderType
            }
            viewModel.getList(orderPageParam)
        } else {
            binding?.smartRefreshLayout?.finishRefresh()
            binding?.smartRefreshLayout?.finishLoadMore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {

        pageNum++
        loadOrders()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {

        pageNum = 1
        loadOrders()
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.code == MessageEventKt.ORDER_STATUS_CHANGE) {

            // Going through onRefresh resets pageNum to 1 before reloading, and this happens only
            // while the binding exists.
            binding?.smartRefreshLayout?.let { onRefresh(it) }
        }
    }

    companion object Factory {

        const val ORDER_TYPE_KEY = "order_type_key"

        /**
         * The type is stored in the arguments bundle so that initData can read it back under
         * ORDER_TYPE_KEY.
         */
        fun newInstance(orderType: Int): OrderListFragment {
            val fragment = OrderListFragment()
            fragment.arguments = Bundle().apply {
                putInt(ORDER_TYPE_KEY, orderType)
            }
            return fragment
        }
    }
}
