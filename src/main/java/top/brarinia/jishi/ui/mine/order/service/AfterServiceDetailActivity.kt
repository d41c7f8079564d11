package top.brarinia.jishi.ui.mine.order.service

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import image.ImageLoader
import org.greenrobot.eventbus.EventBus
import app.res.StringIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.adapter.GridItemDecoration
import top.brarinia.jishi.common.ext.onSafeClick
import top.brarinia.jishi.databinding.ActivityAfterServiceDetailBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.LogisticsParam
import top.brarinia.jishi.entry.request.RefundEditParam
import top.brarinia.jishi.entry.result.RefundInfo
import top.brarinia.jishi.entry.result.Logistics
import top.brarinia.jishi.ui.mine.order.LogisticsListActivity
import top.brarinia.jishi.ui.mine.order.OrderViewModel
import top.brarinia.jishi.ui.mine.order.adapter.LogisticsAdapter
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.utils.LogisticsParser
import top.brarinia.jishi.widget.TipsToast

/**
 * 售后详情页
 */
class AfterServiceDetailActivity : BaseMvvmActivity<ActivityAfterServiceDetailBinding, OrderViewModel>() {
    /**
     * Shows at most the two latest tracking entries (see updateLogisticsList); the full history
     * opens in LogisticsListActivity.
     */
    private lateinit var logisticsAdapter: LogisticsAdapter
    private lateinit var imgAdapter: RefundImgAdapter

    /**
     * Overwritten in onAfterCreate by the "key_refund_id" extra, which may be null; the detail
     * request is sent only when the id is non-null and non-empty.
     */
    private var refundId: String? = ""
    /**
     * Set by bindRefundInfo; fetchLogistics, updateLogisticsList and openLogisticsList read it, so
     * they do nothing or pass null until the detail has arrived.
     */
    private var refundInfo: RefundInfo? = null

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        refundId = intent.getStringExtra("key_refund_id")
        // initAdapters must run before initData or bindRefundInfo touch the lateinit adapters.
        initAdapters()
    }

    override fun initListener() {
        binding.tvLogisticsDetail.onSafeClick { openLogisticsList() }
        binding.tvCancel.onSafeClick {
            // The outcome arrives through the cancelRefundResult observer registered in initData.
            viewModel.cancelRefund(RefundEditParam(id = refundId))
        }
        // On success this shows the message, posts ORDER_STATUS_CHANGE with an empty payload and
        // closes; unlike the cancel path it does not set RESULT_OK.
        viewModel.confirmOrderResult.observe(this) { response ->
            if (response?.success == true) {
                TipsToast.showMessage(response.message)
                EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                finish()
            }
        }
    }

    /**
     * Any returned result is treated as a change: the page reports RESULT_OK and closes without
     * inspecting the result.
     */
    override fun onResult2(result: ActivityResult) {
        setResult(RESULT_OK)
        finish()
    }

    private fun initAdapters() {
        logisticsAdapter = LogisticsAdapter().apply {
            setHighlightCurrent(true)
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@AfterServiceDetailActivity)
            adapter = logisticsAdapter
        }
        imgAdapter = RefundImgAdapter()
        binding.recyclerViewImg.apply {
            layoutManager = GridLayoutManager(this@AfterServiceDetailActivity, 3)
            addItemDecoration(GridItemDecoration(DensityUtils.dpToPx(10)))
            adapter = imgAdapter
        }
    }

    override fun initData() {
        val list: ArrayList<Logistics> = ArrayList()
        // Starts the tracking list empty; it is only replaced once a parsed logistics response has
        // entries.
        logisticsAdapter.replaceData(list)
        if (!refundId.isNullOrEmpty()) {
            viewModel.getRefundDetail(refundId!!)
        }
        viewModel.refundDetail.observe(this) { response ->
            response?.result?.let { refundInfo ->
                bindRefundInfo(refundInfo)
            }
        }
        // On a successful cancel this reports RESULT_OK to the caller and broadcasts
        // ORDER_STATUS_CHANGE so other screens can refresh, then closes.
        viewModel.cancelRefundResult.observe(this) { result ->
            if (result?.success == true) {
                TipsToast.showMessage(result.message)
                setResult(RESULT_OK)
                EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                finish()
            }
        }
        viewModel.logisticsDetail.observe(this) { response ->
            if (response?.success == true) {
                val list = LogisticsParser.parseLogistics(response.result)
                updateLogisticsList(list)
            }
        }
    }

    private fun bindRefundInfo(refundInfo: RefundInfo) {
        // Stored before fetchLogistics is called below, because fetchLogistics does nothing while
        // refundInfo is null.
        this.refundInfo = refundInfo
        ImageLoader.loadImage(binding.ivImg, refundInfo.productImg, DensityUtils.dpToPx(8))
        binding.tvGoodsName.text = refundInfo.productTitle
        binding.tvOrderAmount.text = "¥${refundInfo.refundAmount}"
        // The payment method label is always the wx_pay string, whatever refundInfo contains.
        binding.tvPayStyle.setText(StringIds.wx_pay)
        binding.tvOrderNo.text = refundInfo.orderId
        binding.tvRefundTime.text = refundInfo.createTime
        binding.tvRefundDesc.text = refundInfo.remark
        binding.tvShopName.text = refundInfo.storeUserName

        binding.tvRefundNo.text = refundInfo.id
        binding.tvRefundReason.text = refundInfo.reason

        // An empty string becomes null through takeIf, so it never yields [""]; for example,
        // "a.jpg,b.jpg" yields ["a.jpg", "b.jpg"].
        val images = refundInfo.refundImgs?.takeIf { it.isNotEmpty() }?.split(",") // 多个以,分割
        // With no images the adapter keeps its current data.
        if (!images.isNullOrEmpty()) {
            imgAdapter.replaceData(images)
        }

        // The tracking header is shown and the logistics query sent only when a tracking number
        // exists.
        if (!refundInfo.logisticsNo.isNullOrEmpty()) {
            binding.rlTop.visibility = View.VISIBLE
            binding.tvLogisticsNo.text = refundInfo.logisticsNo
            fetchLogistics()
        }
        if (!refundInfo.logisticsCompanyName.isNullOrEmpty()) {
            binding.tvLogisticsCompany.text = refundInfo.logisticsCompanyName
        }
        // Status arrives as a string code; only "0" (waiting for review) reveals the cancel
        // button, which this method never hides again, and an unlisted code leaves the title
        // unchanged.
        when (refundInfo.status) {
            "0" -> {
                binding.titleBar.setMiddleText(resources.getString(StringIds.refund_wait_check))
                binding.tvCancel.visibility = View.VISIBLE
            }
            "1" -> binding.titleBar.setMiddleText(resources.getString(StringIds.refund_doing))
            "2" -> binding.titleBar.setMiddleText(resources.getString(StringIds.refund_finished))
            "3" -> binding.titleBar.setMiddleText(resources.getString(StringIds.refund_refuse))
            "4" -> binding.titleBar.setMiddleText(resources.getString(StringIds.refund_cancel))
            "5" -> binding.titleBar.setMiddleText(resources.getString(StringIds.refund_fail))
        }
    }

    private fun fetchLogistics() {
        if (refundInfo != null) {
            // The request carries only the tracking number; the reply is handled by the
            // logisticsDetail observer in initData.
            viewModel.getLogisticsDetail(LogisticsParam(refundInfo?.logisticsNo))
        }
    }

    private fun updateLogisticsList(list: java.util.ArrayList<Any>?) {
        // An empty or null parse result leaves the current list in place.
        if (!list.isNullOrEmpty() && refundInfo != null) {
            // Drops entries that are not Logistics and keeps the first two; five parsed entries
            // show as two rows.
            logisticsAdapter.replaceData(list.filterIsInstance<Logistics>().take(2))
        }
    }

    private fun openLogisticsList() {
        val intent = Intent(this@AfterServiceDetailActivity, LogisticsListActivity::class.java).apply {
            // Passes the tracking number under "key_logistics_id"; this is null if the detail has
            // not loaded yet.
            putExtra("key_logistics_id", refundInfo?.logisticsNo)
        }
        IntentUtils.startIntent(this@AfterServiceDetailActivity, intent)
    }

}
