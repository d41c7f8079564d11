/*
 * Shows the logged-in user's withdrawals as a paged list with pull-to-refresh, and lets a row's
 * button pass that record's packageInfo to the WeChat SDK as a merchant-transfer request. The
 * refresh layout's callbacks set page and call requestWithdrawList, which asks the view model to
 * load. The results arrive through two LiveData observers registered in initData: one replaces or
 * appends adapter rows depending on page and stops the matching spinner, and the other sets the
 * no-more-data state. wxApi stays null until initListener runs, and the click handler treats null
 * like an unsupported client.
 */
package top.brarinia.jishi.ui.user.account

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ColorIds
import user.UserManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.databinding.ActivityWithdrawListBinding
import top.brarinia.jishi.entry.request.OrderPageParam
import top.brarinia.jishi.entry.result.WithdrawInfo
import top.brarinia.jishi.ui.user.account.adapter.WithDrawAdapter
import top.brarinia.jishi.utils.addDivider
import top.brarinia.jishi.widget.TipsToast

class WithDrawListActivity : BaseMvvmActivity<ActivityWithdrawListBinding, AccountViewModel>(),
    OnRefreshListener, OnLoadMoreListener {

    private var wxApi: IWXAPI? = null
    /**
     * The 1-based page of the latest request; the list observer reads it to choose between
     * replacing and appending, so it must be updated before each request.
     */
    private var page = 1
    private lateinit var mAdapter: WithDrawAdapter

    private fun requestWithdrawList() {
        if (UserManager.isLogin()) {
            val param = OrderPageParam(page, userId = UserManager.getUserInfo()?.id.toString())
            viewModel.loadWithdrawList(param)
        }
    }

    private fun initRecyclerView() {
        binding?.apply {
            smartRefreshLayout.setEnableRefresh(true)
            smartRefreshLayout.setEnableLoadMore(true)
            smartRefreshLayout.setOnRefreshListener(this@WithDrawListActivity)
            smartRefreshLayout.setOnLoadMoreListener(this@WithDrawListActivity)
        }
        mAdapter = WithDrawAdapter()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addDivider()
            adapter = mAdapter
        }
        // Looks up the tapped row by its bound position and sends its packageInfo as the query of
        // a requestMerchantTransfer business-view request; a missing SDK object or a lower API
        // level shows a toast instead.
        mAdapter.clickListener = { _, position ->
            val item = mAdapter.getItem(position) as WithdrawInfo?
            val port = wxApi?.wxAppSupportAPI
            if (port != null) {
                // minimum WeChat API level that supports the merchant transfer view
                if (port >= 671100211) {
                    val req = WXOpenBusinessView.Req()
                    req.businessType = "requestMerchantTransfer"
                    req.query = item?.packageInfo
                    wxApi?.sendReq(req)
                } else {
                    TipsToast.showMessage("请升级您的微信版本")
                }
            } else {
                TipsToast.showMessage("请升级您的微信版本")
            }
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before requesting; if the response is null the observer steps it back, so a
        // failed page 3 leaves page at 2 for the next attempt.
        page++
        requestWithdrawList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        requestWithdrawList()
    }

    override fun initData() {
        initRecyclerView()
        viewModel.getWithdrawListLiveData().observe(this) {
            if (it == null) {
                // A null response keeps the current rows, undoes a load-more increment (page 1 is
                // never lowered) and stops both spinners.
                if (page > 1) page--
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.smartRefreshLayout?.finishLoadMore()
                return@observe
            }

            // Page 1 means a refresh, so its records replace the rows; later pages are appended.
            if (page == 1) {
                mAdapter.replaceData(it.result?.records)
                binding?.smartRefreshLayout?.finishRefresh()
            } else {
                mAdapter.addAll(it.result?.records)
                binding?.smartRefreshLayout?.finishLoadMore()
            }

            // The empty view depends on all rows held by the adapter, not just the page that just
            // arrived.
            if (mAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                binding?.tvEmpty?.visibility = View.GONE
            }
        }

        // True shows the no-more-data footer and blocks further load-more; otherwise load-more is
        // re-enabled and the no-more-data flag is cleared, which a refresh needs after an earlier
        // final page.
        viewModel.getIsLastPageLiveData().observe(this) {
            if (it == true) {
                binding?.smartRefreshLayout?.finishLoadMoreWithNoMoreData()
            } else {
                binding?.smartRefreshLayout?.setEnableLoadMore(true)
                binding?.smartRefreshLayout?.setNoMoreData(false)
            }
        }
    }

    override fun initListener() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every resume, which also supplies the first load, so returning to
        // this screen always discards appended pages.
        binding?.smartRefreshLayout?.let { onRefresh(it) }
    }

    override fun getStatusBarColor() = ColorIds.white

}
