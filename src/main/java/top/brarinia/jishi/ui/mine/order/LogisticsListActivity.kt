/*
 * Loads and lists the tracking entries for one shipment, identified by the logistics id and phone
 * passed in the intent. A pull-to-refresh, also started automatically once on open, asks
 * OrderViewModel for the details. An observer on logisticsDetail parses the returned JSON string
 * with Gson, fills LogisticsAdapter and toggles the empty-state text.
 */
package top.brarinia.jishi.ui.mine.order

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.res.ColorIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.databinding.ActivityLogisticsListBinding
import top.brarinia.jishi.entry.request.LogisticsParam
import top.brarinia.jishi.entry.result.LogisticsResult
import top.brarinia.jishi.ui.mine.order.adapter.LogisticsAdapter
import user.UserManager

/**
 * 物流列表
 */
class LogisticsListActivity :
    BaseMvvmActivity<ActivityLogisticsListBinding, OrderViewModel>(),
    OnRefreshListener {

    private var pageNum = 1

    private lateinit var mAdapter: LogisticsAdapter

    private var logisticsId: String? = null

    private var logisticsPhone: String? = null

    override fun getStatusBarColor(): Int {
        return ColorIds.white
    }

    override fun initListener() {

    }

    /**
     * Does nothing when no user is logged in. Otherwise the id and phone go to the view model, and
     * the answer arrives through the logisticsDetail observer.
     */
    private fun requestLogistics() {
        if (UserManager.isLoggedIn()) {
            val param = LogisticsParam(logisticsId, logisticsPhone)
            viewModel.getLogisticsDetail(param)
        }
    }

    /**
     * Only refresh is enabled, so every load goes through onRefresh. autoRefresh starts the first
     * load without the user pulling.
     */
    private fun initRecyclerView() {
        binding?.let {
            it.smartRefreshLayout.setEnableRefresh(true)
            it.smartRefreshLayout.setEnableLoadMore(false)
            it.smartRefreshLayout.setOnRefreshListener(this)
            it.smartRefreshLayout.autoRefresh()

        }


        // Adapter
        mAdapter = LogisticsAdapter()
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }
    }

    /**
     * Turns the JSON string into a list. Null data, malformed JSON or any other exception yields
     * an empty list instead of throwing.
     */
    private fun  parseLogisticsResult(jsonStr: String?): ArrayList<LogisticsData> {
        val result = ArrayList<LogisticsData>()
        try {
            val logisticsResult = Gson().fromJson(jsonStr, LogisticsResult::class.java)
            if (logisticsResult?.data != null) {
                result.addAll(logisticsResult.data)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        requestLogistics()
    }


    override fun initData() {
        logisticsId = intent.getStringExtra("key_logistics_id")
        logisticsPhone = intent.getStringExtra("key_logistics_phone")

        initRecyclerView()

        // A missing or empty result only stops the spinner and leaves the list and empty view
        // unchanged. Otherwise the parsed list replaces the adapter data on page 1. tvEmpty then
        // shows whenever the adapter holds no entries, for example after a parse failure returns
        // zero items.
        viewModel.logisticsDetail.observe(this){
            if(it == null || it.result.isNullOrEmpty()) {
                binding?.smartRefreshLayout?.finishRefresh()
                return@observe
            }
            val list = parseLogisticsResult(it.result)
            if (pageNum == 1) {
                mAdapter.replaceData(list)
                binding?.smartRefreshLayout?.finishRefresh()
            }

            if (mAdapter.data.isNullOrEmpty()) {
                binding?.tvEmpty?.visibility = View.VISIBLE
            } else {
                binding?.tvEmpty?.visibility = View.GONE
            }

        }


    }
}
