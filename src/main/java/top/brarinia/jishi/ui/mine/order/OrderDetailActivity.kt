/*
 * Shows one order's details and lets the buyer pay, cancel, confirm receipt, ask for after-sale
 * service or view logistics. The order id comes from the launching intent, and initData asks the
 * view model for the order. The view model's LiveData results then drive the screen: bindOrder
 * fills the views, chooses the visible actions by status and starts a logistics query when a
 * tracking number exists. The cached order field is set only in bindOrder, and later clicks and
 * the logistics query read it, so before the detail arrives they pass null product, tracking and
 * phone values. A successful cancel or confirm posts ORDER_STATUS_CHANGE on EventBus and closes
 * the screen, and paying hands a request to the WeChat SDK and also closes it.
 */
package top.brarinia.jishi.ui.mine.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.StringIds
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import image.ImageLoader
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.onViewClick
import top.brarinia.jishi.databinding.ActivityOrderDetailBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.LogisticsParam
import top.brarinia.jishi.entry.request.OrderConfirmParam
import top.brarinia.jishi.entry.request.OrderDetailParam
import top.brarinia.jishi.entry.result.Logistics
import top.brarinia.jishi.entry.result.LogisticsResult
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.entry.result.OrderPayInfo
import top.brarinia.jishi.ui.dialog.MessageDialog
import top.brarinia.jishi.ui.mine.order.adapter.LogisticsAdapter
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.widget.TipsToast

class OrderDetailActivity : BaseMvvmActivity<ActivityOrderDetailBinding, OrderViewModel>() {

    /**
     * Starts as "" but may become null from the intent; isNullOrEmpty treats both cases alike,
     * while the click handlers send the value unchanged.
     */
    private var orderId: String? = ""
    private var order: Order? = null
    private lateinit var logisticsAdapter: LogisticsAdapter

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // The same "key_order_id" key is used again to hand the id on to ApplyServiceActivity.
        orderId = intent.getStringExtra("key_order_id")
        setupRecycler()
    }

    override fun initData() {
        if (!orderId.isNullOrEmpty()) {
            // The fetch is skipped without an id. The observer is registered after this call, but
            // LiveData still gives a new active observer the latest value, so the reply is not
            // lost.
            viewModel.getOrder(OrderDetailParam(orderId))
        }
        viewModel.orderDetail.observe(this) { result ->
            result?.result?.let { bindOrder(it) }
        }
        viewModel.payInfo.observe(this) { result ->
            result?.result?.let { sendWxPay(it) }
        }
    }

    /**
     * Handles the result of the ApplyServiceActivity launch below. The returned result is not
     * inspected: this screen reports RESULT_OK to its own caller and closes.
     */
    override fun onResult2(result: ActivityResult) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun initListener() {
        binding.tvBuy.onViewClick {
            viewModel.gotoPay(OrderDetailParam(orderId))
        }
        binding.tvLogistics.onViewClick {
            openLogisticsActivity()
        }
        binding.tvLogisticsDetail.onViewClick {
            openLogisticsActivity()
        }
        binding.tvCancelOrder.onViewClick {
            viewModel.cancelOrder(OrderDetailParam(orderId))
        }
        binding.tvService.onViewClick {
            val intent = Intent(this, ApplyServiceActivity::class.java)
            intent.putExtra("key_order_id", orderId)
            intent.putExtra("key_order_title", order?.productTitle)
            intent.putExtra("key_order_img", order?.productImg)
            intent.putExtra("key_order_amount", order?.totalAmount)
            resultLauncher.launch(intent)
        }
        binding.tvConfirmReceipt.onViewClick {
            MessageDialog.Builder(this)
                .setTitle(StringIds.dialog_tips_title)
                .setMessage("您确定要确认收货吗")
                .setOnConfirmListener { dialog ->
                    // 3 = received
                    viewModel.confirmOrder(OrderConfirmParam(orderId, 3))
                    dialog?.dismiss()
                }
                .setOnCancelListener { dialog -> dialog?.dismiss() }
                .show()
        }
        // Failed replies are ignored here, so the screen stays open and shows no message.
        viewModel.cancelOrderResult.observe(this) { result ->
            if (result?.success == true) {
                TipsToast.showMessage(result.message)
                EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                finish()
            }
        }
        viewModel.logisticsDetail.observe(this) { result ->
            if (result?.success == true) {
                // result.result is a raw JSON string that parseLogistics decodes on its own.
                val logisticsList = parseLogistics(result.result)
                showLogistics(logisticsList)
            }
        }
        viewModel.confirmOrderResult.observe(this) { result ->
            if (result?.success == true) {
                TipsToast.showMessage(result.message)
                EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                finish()
            }
        }
    }

    private fun setupRecycler() {
        logisticsAdapter = LogisticsAdapter()
        logisticsAdapter.setHighlightCurrent(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = logisticsAdapter
    }

    private fun queryLogistics() {
        if (order != null) {
            // Called only from bindOrder after the field is set. The null check matters only for
            // other callers, and the tracking number and phone are passed even if null.
            viewModel.getLogisticsDetail(LogisticsParam(order?.logisticsNo, order?.phone))
        }
    }

    private fun showLogistics(list: ArrayList<Logistics>?) {
        // An empty parse or a missing order returns early and leaves the adapter's current rows in
        // place.
        if (list.isNullOrEmpty() || order == null) return
        // Only the first parsed entry is kept. For example, a five-entry response becomes two
        // rows: that entry, then the receiver row built below.
        val logisticsInfo = list[0]
        // The receiver's address and contact are shown after the latest logistics entry
        val orderLogistics = Logistics(order?.detail, "${order?.receiverName} ${order?.phone}")
        val tempList = ArrayList<Logistics>()
        tempList.add(logisticsInfo)
        tempList.add(orderLogistics)
        logisticsAdapter.replaceData(tempList)
    }

    /**
     * Never returns null. A null response makes Gson return null, which gives an empty list.
     * Malformed JSON throws, is caught and logged, and also gives an empty list.
     */
    private fun parseLogistics(response: String?): ArrayList<Logistics> {
        val result = ArrayList<Logistics>()
        try {
            val logisticsResult = Gson().fromJson(response, LogisticsResult::class.java)
            if (logisticsResult?.data != null) {
                result.addAll(logisticsResult.data!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    private fun bindOrder(order: Order) {
        // Cached for the click handlers, queryLogistics and showLogistics, which all read the
        // order's fields later.
        this.order = order
        ImageLoader.load(binding.ivImg, order.productImg, DensityUtils.dpToPx(8))
        binding.tvGoodsName.text = order.productTitle
        binding.tvOrderAmount.text = "¥${order.totalAmount}"
        // The payment method label is always the WeChat text, whatever the order holds.
        binding.tvPayStyle.text = getString(StringIds.wx_pay)
        binding.tvOrderNo.text = order.id
        binding.tvOrderTime.text = order.createTime
        binding.tvRemark.text = order.orderComment
        binding.tvShopName.text = order.storeUserName

        // Empty values leave the layout's default text in place instead of blanking it.
        if (!order.logisticsCompanyName.isNullOrEmpty()) {
            binding.tvLogisticsCompany.text = order.logisticsCompanyName
        }
        if (!order.logisticsNo.isNullOrEmpty()) {
            binding.tvLogisticsNo.text = order.logisticsNo
            binding.logisticsRl.visibility = View.VISIBLE
            // The tracking number is set just above, so the query sends a non-empty logisticsNo.
            queryLogistics()
        }
        // The same orderType test picks the label and the delivery block. "1" shows the mail label
        // and the delivery section, and any other value, including null, shows the face-to-face
        // label and hides it.
        binding.tvDeliverType.text = getString(if (order.orderType == "1") StringIds.mail else StringIds.face_to_face_transaction)
        binding.llDelevery.visibility = if (order.orderType == "1") View.VISIBLE else View.GONE
        binding.tvReceiverNum.text = order.phone
        binding.tvReceiverName.text = order.receiverName
        binding.tvReceiverAddress.text = "${order.province}${order.city}${order.district}${order.detail}"
        binding.tvDeleveryName.text = order.deleveryName
        binding.tvDeleveryNum.text = order.deleveryPhone
        binding.tvDeleveryAddress.text = "${order.deleveryProvince}${order.deleveryCity}${order.deleveryDistrict}${order.deleveryDetail}"

        // 0 wait pay, 1 wait shipment, 2 shipped, 3 received, 4 cancelled
        when (order.status) {
            // Only unpaid orders show Buy and Cancel. Other statuses leave those buttons at their
            // layout visibility.
            0 -> {
                binding.titleBar.setMiddleText(resources.getString(StringIds.order_wait_pay))
                binding.tvBuy.visibility = View.VISIBLE
                binding.tvCancelOrder.visibility = View.VISIBLE
            }
            1 -> {
                binding.titleBar.setMiddleText(resources.getString(StringIds.order_merchant_wait_shipment))
                binding.rlBot.visibility = View.VISIBLE
                binding.tvService.visibility = View.VISIBLE
            }
            2 -> {
                binding.titleBar.setMiddleText(resources.getString(StringIds.order_store_shipment_complete))
                binding.tvConfirmReceipt.visibility = View.VISIBLE
                binding.tvLogistics.visibility = View.VISIBLE
                // Shipped orders show the logistics block even when no tracking number was bound
                // above.
                binding.logisticsRl.visibility = View.VISIBLE
            }
            3 -> {
                binding.titleBar.setMiddleText(resources.getString(StringIds.order_received))
                // After-sale service is offered only when refundStatus is null, "3", "4" or "5".
                // For example, "1" keeps the button hidden.
                if (order.refundStatus == null || order.refundStatus == "5" || order.refundStatus == "4" || order.refundStatus == "3") {
                    binding.tvService.visibility = View.VISIBLE
                }
                binding.logisticsRl.visibility = View.VISIBLE
                binding.tvLogistics.visibility = View.VISIBLE
            }
            4 -> {
                binding.titleBar.setMiddleText(resources.getString(StringIds.order_cancel))
                // Cancelled orders hide the whole bottom bar. A status outside 0–4 matches no
                // branch and changes nothing.
                binding.rlBot.visibility = View.GONE
            }
        }
    }

    fun sendWxPay(payInfo: OrderPayInfo) {
        // Passing true as the third argument asks the SDK to check the app signature. The appId
        // comes from the server's pay info and is not a local constant.
        val wxApi = WXAPIFactory.createWXAPI(this, payInfo.appId, true)
        val req = PayReq()
        req.appId = payInfo.appId
        req.partnerId = payInfo.partnerId
        req.prepayId = payInfo.prepayId
        req.packageValue = payInfo.`package`
        req.nonceStr = payInfo.nonceStr
        req.timeStamp = payInfo.timeStamp
        req.sign = payInfo.sign
        // extData sends the order id along with the payment request.
        req.extData = payInfo.orderId
        wxApi.sendReq(req)
        // The screen closes right after the request is sent, so it does not wait for the payment
        // outcome.
        finish()
    }

    private fun openLogisticsActivity() {
        // LogisticsListActivity gets the tracking number and phone from the cached order, both
        // null if the detail has not loaded yet.
        val it = Intent(this, LogisticsListActivity::class.java)
        it.putExtra("key_logistics_id", order?.logisticsNo)
        it.putExtra("key_logistics_phone", order?.phone)
        IntentUtils.startIntent(this, it)
    }
}
