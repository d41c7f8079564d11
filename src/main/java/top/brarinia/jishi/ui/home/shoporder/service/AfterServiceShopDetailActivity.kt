/*
 * Shows one refund request to the shop side, loaded by the id passed in as "key_refund_id". The
 * detail observer fills the views and caches the RefundInfo. It also splits the refund images into
 * a three-column grid and, when a logistics number is present, reveals the logistics header and
 * requests tracking data. The tracking observer parses the response and shows at most two entries,
 * while the header opens the full logistics list. A pending refund exposes a handle button that
 * launches HandleRefundActivity, and any result coming back from it closes this screen.
 */
package top.brarinia.jishi.ui.home.shoporder.service

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.StringIds
import image.ImageLoader
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.adapter.GridItemDecoration
import top.brarinia.jishi.common.ext.setOnThrottleClickListener
import top.brarinia.jishi.databinding.ActivityAfterServiceShopDetailBinding
import top.brarinia.jishi.entry.request.LogisticsParam
import top.brarinia.jishi.entry.result.Logistics
import top.brarinia.jishi.entry.result.RefundInfo
import top.brarinia.jishi.ui.home.shoporder.ShopOrderViewModel
import top.brarinia.jishi.ui.mine.order.LogisticsListActivity
import top.brarinia.jishi.ui.mine.order.adapter.LogisticsAdapter
import top.brarinia.jishi.ui.mine.order.service.RefundImgAdapter
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.utils.LogisticsParser

class AfterServiceShopDetailActivity :
    BaseMvvmActivity<ActivityAfterServiceShopDetailBinding, ShopOrderViewModel>() {

    /**
     * Cached by the detail observer; requestLogistics, setLogisticsList and openLogisticsList all
     * read it, so they do nothing useful until the detail has arrived.
     */
    private var refundInfo: RefundInfo? = null
    private lateinit var logisticsAdapter: LogisticsAdapter
    private var refundId: String? = ""
    private lateinit var imgAdapter: RefundImgAdapter
    override fun onAfterCreate(savededInstance: Bundle?) {
        // May be null if the extra is missing, in which case initData sends no detail request.
        refundId = intent.getStringExtra("key_refund_id")
        // Both adapters are lateinit and the observers in initData and initListener write into
        // them, so they are created here.
        initRecyclerViews()
    }

    override fun initData() {
        // A null or empty id skips the request, leaving the screen unfilled.
        refundId?.let {
            if (it.isNotEmpty()) {
                viewModel.getRefundDetail(it)
            }

        }

        viewModel.refundDetail.observe(this) {
            it?.result?.let { refund ->
                refundInfo = refund
                ImageLoader.load(binding.ivImg, refund.productImg, DensityUtils.dp(8))
                binding.tvGoodsName.text = refund.productTitle
                binding.tvOrderAmount.text = "\u00A5" + refund.refundAmount
                binding.tvPayStyle.text = getString(StringIds.wx_pay)
                binding.tvOrderNo.text = refund.orderId
                binding.tvRefundTime.text = refund.createTime
                binding.tvRefundDesc.text = refund.remark
                binding.tvShopName.text = refund.storeUserName
                binding.tvRefundNo.text = refund.id
                binding.tvRefundReason.text = refund.reason
                if (!refund.refundImgs.isNullOrEmpty()) {
                    // Images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" gives two
                    // grid cells.
                    val imgList = refund.refundImgs!!.split(",")
                    if (imgList.isNotEmpty()) {
                        imgAdapter.replaceData(imgList)
                    }
                }
                // The logistics header stays in its layout state unless a logistics number exists.
                if (!refund.logisticsNo.isNullOrEmpty()) {
                    binding.rlTop.visibility = View.VISIBLE
                    binding.tvLogisticsNo.text = refund.logisticsNo
                    requestLogistics()
                }

                if (!refund.logisticsCompanyName.isNullOrEmpty()) {
                    binding.tvLogisticsCompany.text = refund.logisticsCompanyName
                }
                // Status "0" (awaiting review) is the only case that shows the handle button; the
                // other codes only change the title, and unknown codes leave it unchanged.
                when (refund.status) {
                    "0" -> {
                        binding.titleBar.setMiddleText(resources.getString(StringIds.refund_wait_check))
                        binding.tvHandle.visibility = View.VISIBLE
                    }

                    "1" -> {
                        binding.titleBar.setMiddleText(resources.getString(StringIds.refund_doing))
                    }

                    "2" -> {
                        binding.titleBar.setMiddleText(resources.getString(StringIds.refund_finished))
                    }

                    "3" -> {
                        binding.titleBar.setMiddleText(resources.getString(StringIds.refund_refuse))

                    }

                    "4" -> {
                        binding.titleBar.setMiddleText(resources.getString(StringIds.refund_cancel))
                    }

                    "5" -> {
                        binding.titleBar.setMiddleText(resources.getString(StringIds.refund_fail))
                    }
                }

            }
        }
    }

    override fun initListener() {
        binding.tvHandle.setOnThrottleClickListener {
            val intent = Intent(this, HandleRefundActivity::class.java)
            intent.putExtra("key_refund_id", refundId)
            // Goes through resultLauncher, so whatever comes back from HandleRefundActivity
            // reaches onResult2.
            resultLauncher.launch(intent)
        }

        binding.rlTop.setOnThrottleClickListener {
            openLogisticsList()
        }

        viewModel.logisticsDetail.observe(this) {
            if (it != null) {
                if (it.success) {
                    // The parser's output is filtered to Logistics items, so entries of any other
                    // type are dropped before display.
                    val data = LogisticsParser.parseLogistics(it.result)
                    setLogisticsList(data.filterIsInstance<Logistics>())
                }
            }
        }
    }

    /**
     * 设置物流
     */
    private fun setLogisticsList(data: List<Logistics>?) {
        data?.let {
            if (it.isNotEmpty() && refundInfo != null) {
                // Only the newest part of the track is shown here: with five entries, take(2)
                // keeps the first two, and the full list lives in LogisticsListActivity.
                logisticsAdapter.replaceData(it.take(2))
            }
        }
    }

    /**
     * 获取物流详情
     */
    private fun requestLogistics() {
        refundInfo?.let {
            val logisticsParam = LogisticsParam(it.logisticsNo)
            // Its response is delivered to the logisticsDetail observer registered in
            // initListener.
            viewModel.getLogisticsDetail(logisticsParam)
        }
    }

    /**
     * 跳转物流详情
     */
    private fun openLogisticsList() {
        val intent = Intent(this, LogisticsListActivity::class.java)
        intent.putExtra("key_logistics_id", refundInfo?.logisticsNo)
        IntentUtils.startIntent(this, intent)
    }

    override fun onResult2(result: ActivityResult) {
        // Any returned result, whatever its code, closes this screen.
        finish()
    }

    private fun initRecyclerViews() {
        logisticsAdapter = LogisticsAdapter()
        // Turns on the adapter's highlighting of the current entry.
        logisticsAdapter.setHighlightCurrent(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = logisticsAdapter

        imgAdapter = RefundImgAdapter()
        // Refund images are laid out three per row with 10dp spacing.
        binding.recyclerViewImg.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerViewImg.addItemDecoration(
            GridItemDecoration(
                DensityUtils.dp(10)
            )
        )
        binding.recyclerViewImg.adapter = imgAdapter
    }
}
