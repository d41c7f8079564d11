/*
 * Shows a paged list of shop orders for one order-type status in a pull-to-refresh RecyclerView.
 * initData reads the type from the arguments, builds the views and observes the view model's list
 * and last-page data. Refresh and load-more both call loadOrders through the shared page counter.
 * The list observer then uses that counter to choose between replacing and appending. A returned
 * activity result or an order-status event runs the refresh path again.
 */
package top.brarinia.jishi.ui.home.shoporder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import top.brarinia.jishi.base.BaseMvvmFragment
import top.brarinia.jishi.databinding.FragmentOrderListBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.OrderPageParam
import top.brarinia.jishi.ui.home.shoporder.adapter.ShopOrderAdapter
import top.brarinia.jishi.utils.addDivider
import top.brarinia.jishi.utils.IntentUtils
import user.UserManager

class ShopOrderListFragment :
    BaseMvvmFragment<FragmentOrderListBinding, ShopOrderViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    /**
     * Stays 0 when the arguments carry no type; it is sent as the request's status.
     */
    private var orderType = 0

    private lateinit var orderAdapter: ShopOrderAdapter

    /**
     * Shared by the callbacks and the list observer; 1 marks the first page, which replaces the
     * list instead of appending to it.
     */
    private var page = 1

    private fun initView() {
        binding?.apply {
            smartRefreshLayout.apply {
                this.setEnableRefresh(true)
                this.setEnableLoadMore(true)
                setOnRefreshListener(this@ShopOrderListFragment)
                setOnLoadMoreListener(this@ShopOrderListFragment)

                // Starts the first load through the refresh callback, so page 1 is requested
                // without a separate call.
                autoRefresh()
            }
        }

        orderAdapter = ShopOrderAdapter()
        binding?.apply {
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addDivider()
                adapter = orderAdapter
            }
        }

        orderAdapter.setOnItemClickListener { _, position ->
            val order = orderAdapter.getItem(position)
            order?.let {
                val intent =
                    Intent(requireContext(), ShopOrderDetailActivity::class.java)
                // The detail screen gets only the order id under this key.
                intent.putExtra("key_order_id", order.id)
                IntentUtils.startIntent(requireContext(), intent)
            }
        }


    }

    companion object {
        private const val ORDER_TYPE_KEY = "order_type_key"
        fun newInstance(orderType: Int): ShopOrderListFragment {
            val bundle = Bundle()
            bundle.putInt(ORDER_TYPE_KEY, orderType)
            val fragment = ShopOrderListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }


    // 加载更多
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request; the observer rolls it back if the result comes back
        // null.
        page++

        loadOrders()
    }

    // 下拉刷新
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reset so the observer replaces the adapter contents rather than appending stale pages.
        page = 1
        loadOrders()
    }


    override fun initData() {
        arguments?.let {
            orderType = it.getInt(ORDER_TYPE_KEY)
        }

        initView()
        viewModel.shopOrderList.observe(this) { pageData ->

            if (pageData == null) {
                // A null result is treated as a failed load. Going from page 3 back to 2 means the
                // next load-more asks for page 3 again. Both indicators are stopped because either
                // one may be running.
                if (page > 1) page--
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@observe
            }
            if (page == 1) {
                orderAdapter.replaceData(pageData.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                orderAdapter.addAll(pageData.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }

            // Checks the whole adapter contents, so an empty later page does not show the empty
            // view.
            if (orderAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                binding?.tvEmpty?.visibility = View.GONE
            }


        }

        // True shows the no-more-data footer. False re-enables loading, so a refresh after
        // reaching the end allows paging again.
        viewModel.shopOrderLastPage.observe(this) { lastPage ->
            if (lastPage) {
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
                binding?.smartRefreshLayout?.setNoMoreData(false)
            }
        }


    }

    override fun initListener() {
        // Paired with the unregister in onDestroy, so events stop once the fragment is destroyed.
        EventBus.getDefault().register(this)
    }

    /**
     * Any result from a launched activity reloads from page 1.
     */
    override fun onResult(result: ActivityResult) {
        binding?.smartRefreshLayout?.let {
            onRefresh(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        // 收到 code 为 9 的事件时刷新列表
        if (messageEvent.code == MessageEventKt.ORDER_STATUS_CHANGE) {
            binding?.smartRefreshLayout?.let {
                onRefresh(it)
            }
        }
    }

    /**
     * Requests the current page for the logged-in user only; results arrive through the
     * shopOrderList observer.
     */
    fun loadOrders() {
        if (UserManager.isLoggedIn()) {
            val user = UserManager.getUserInfo()
            val orderPageParam = OrderPageParam(
                page,
                userId = user?.id.toString(),

                status = orderType
            )

            viewModel.getShopOrderList(orderPageParam)
        }
    }


}
