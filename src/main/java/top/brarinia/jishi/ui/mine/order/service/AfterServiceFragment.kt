/*
 * Shows a paged list of after-sale requests for one refund process type, read from the fragment
 * arguments, inside a pull-to-refresh layout. A refresh sets pageNum to 1 and a load-more raises
 * it; both then call requestOrders, which asks the shared OrderViewModel for that page. The
 * refundList observer replaces or appends rows depending on pageNum and stops the matching
 * animation, while refundListLastPage switches the no-more-data state. An ORDER_STATUS_CHANGE
 * event on EventBus triggers a refresh. Tapping a row opens the detail screen through launcher.
 */
package top.brarinia.jishi.ui.mine.order.service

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
import top.brarinia.jishi.ui.mine.order.OrderViewModel
import top.brarinia.jishi.utils.addDivider

/**
 * 售后申请
 */
class AfterServiceFragment :
    BaseMvvmFragment<FragmentAfterServiceListBinding, OrderViewModel>(),
    OnRefreshListener, OnLoadMoreListener {
    private lateinit var orderAdapter: AfterServiceAdapter

    /**
     * The page the next response belongs to, which the observer reads to choose between replacing
     * and appending. For example, after a refresh and two load-mores it is 3; if page 3 comes back
     * null it drops to 2, so the next load-more asks for 3 again.
     */
    private var pageNum = 1

    /**
     * Sent as the status filter of every request, and defaults to 1.
     */
    private var processType = 1

    companion object {
        fun newInstance(refundProcessType: Int): AfterServiceFragment {
            val bundle = Bundle()
            bundle.putInt("refund_process_type", refundProcessType)
            val fragment = AfterServiceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initData() {
        // getInt returns 1 when the key is absent, so the let body is skipped only when there are
        // no arguments.
        arguments?.getInt("refund_process_type", 1)?.let {
            processType = it
        }
        // Runs first because it creates orderAdapter, a lateinit that both observers below use.
        initView()

        viewModel.refundList.observe(this) {
            if (it == null) {
                // A failed later page is requested again on the next load-more.
                if (pageNum > 1) pageNum--
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@observe
            }
            if (pageNum == 1) {
                orderAdapter.replaceData(it.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                orderAdapter.addAll(it.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }
            // Checks the adapter's whole list after merging, so an empty later page does not show
            // the empty label over earlier rows.
            if (orderAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                binding?.tvEmpty?.visibility = View.GONE
            }
        }

        viewModel.refundListLastPage.observe(this) {
            if (it) {
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
                binding?.smartRefreshLayout?.setNoMoreData(false)
            }
        }

    }

    private fun initView() {
        binding?.smartRefreshLayout?.setEnableRefresh(true)
        binding?.smartRefreshLayout?.setEnableLoadMore(true)
        binding?.smartRefreshLayout?.setOnRefreshListener(this)
        binding?.smartRefreshLayout?.setOnLoadMoreListener(this)
        // This call fires onRefresh, which loads the first page; there is no other initial
        // request.
        binding?.smartRefreshLayout?.autoRefresh()

        orderAdapter = AfterServiceAdapter()
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addDivider()
            it.adapter = orderAdapter
        }
        orderAdapter.setOnItemClickListener { _, position ->
            orderAdapter.getItem(position)?.let {
                val intent =
                    Intent(requireContext(), AfterServiceDetailActivity::class.java)
                intent.putExtra("key_refund_id", it.id)
                launcher.launch(intent)
            }
        }
    }

    private fun requestOrders() {
        // A logged-out user gets no request.
        if (!UserManager.isLogin()) {
            return
        }
        val userId = UserManager.userInfo?.id.toString()
        val param = OrderPageParam(
            pageNum = pageNum,
            userId = userId,
            status = processType
        )
        viewModel.getRefundList(param)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNum++
        requestOrders()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        requestOrders()
    }

    override fun initListener() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        when (messageEvent.code) {
            MessageEventKt.ORDER_STATUS_CHANGE -> {
                // Reuses onRefresh so the list goes back to page 1.
                binding?.smartRefreshLayout?.let { onRefresh(it) }
            }
        }
    }

}
