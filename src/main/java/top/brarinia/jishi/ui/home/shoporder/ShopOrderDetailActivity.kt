/*
 * Shows one shop order whose id comes from the launching intent. The view model's order-detail
 * response goes to showOrderDetail, which stores the order, sets the title and button visibility
 * by status, fills the text fields and, when a logistics number is present, requests logistics
 * detail; the parsed entries then fill the adapter. The ship and modify-tracking buttons either
 * call addLogistics directly or open another screen through resultLauncher, and onResult2 re-runs
 * initData to reload. The order field is shared by the click handlers and queryLogistics, which
 * see null until the first order response arrives.
 */
package top.brarinia.jishi.ui.home.shoporder

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.StringIds
import image.ImageLoader
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.setOnSingleClickListener
import top.brarinia.jishi.databinding.ActivityShopOrderDetailBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.AddLogisticsParam
import top.brarinia.jishi.entry.request.LogisticsParam
import top.brarinia.jishi.entry.request.OrderDetailParam
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.entry.result.Logistics
import top.brarinia.jishi.ui.mine.order.LogisticsListActivity
import top.brarinia.jishi.ui.mine.order.adapter.LogisticsAdapter
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.utils.LogisticsParser
import top.brarinia.jishi.widget.TipsToast

class ShopOrderDetailActivity : BaseMvvmActivity<ActivityShopOrderDetailBinding, ShopOrderViewModel>() {
    /**
     * Assigned in initRecyclerView; setGoodsList uses it, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: LogisticsAdapter
    /**
     * Nullable because getStringExtra returns null when the extra is absent; callers treat null
     * and empty alike and skip the request.
     */
    private var orderId: String? = ""

    private fun initRecyclerView() {
        mAdapter = LogisticsAdapter()
        mAdapter.setHighlightCurrent(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAdapter
    }

    /**
     * The ActivityResult is not inspected, so any return from SendExpressActivity or
     * ModifyExpressActivity triggers a full reload.
     */
    override fun onResult2(result: ActivityResult) {
        initData()
    }

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // The same "key_order_id" key is passed on to the ship and modify screens.
        orderId = intent.getStringExtra("key_order_id")
        initRecyclerView()
    }

    override fun initData() {
        if (!orderId.isNullOrEmpty()) {
            viewModel.getOrder(OrderDetailParam(id = orderId))
        }
        viewModel.logisticsDetail.observe(this) { response ->
            if (response != null) {
                // Failed responses are ignored, and the adapter keeps its current entries.
                if (response.success) {
                    val list = LogisticsParser.parseLogistics(response.result)
                    setGoodsList(list)
                }
            }
        }
    }

    override fun initListener() {
        binding.tvShip.setOnSingleClickListener {
            // When orderType is "2", logistics are added straight through the view model. Any
            // other value, including a null order before loading, opens SendExpressActivity
            // instead.
            if (order?.orderType == "2") {
                viewModel.addLogistics(AddLogisticsParam(id = orderId))
            } else {
                val intent = Intent(this, SendExpressActivity::class.java)
                intent.putExtra("key_order_id", orderId)
                // On return, onResult2 reloads the order.
                resultLauncher.launch(intent)
            }
        }

        binding.tvModifyTrackingNumber.setOnSingleClickListener {
            val intent = Intent(this, ModifyExpressActivity::class.java)
            intent.putExtra("key_order_id", orderId)
            intent.putExtra("key_logistic_company_name", order?.logisticsCompanyName)
            intent.putExtra("key_logisticsNo", order?.logisticsNo)
            resultLauncher.launch(intent)
        }
        // After addLogistics succeeds, this shows the server message, reloads the order, and posts
        // ORDER_STATUS_CHANGE with an empty payload for any EventBus subscriber.
        viewModel.logisticsResult.observe(this) { response ->
            if (response != null) {
                if (response.success) {
                    if (!orderId.isNullOrEmpty()) {
                        TipsToast.showMessage(response.message)
                        viewModel.getOrder(OrderDetailParam(id = orderId))
                        EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                    }
                }
            }
        }
        binding.tvLookLogistics.setOnSingleClickListener {
            openLogisticsList()
        }
        viewModel.orderDetail.observe(this) { response ->
            if (response != null) {
                val order = response.result
                if (order != null) {
                    showOrderDetail(order)
                }
            }
        }
        binding.tvLogisticsDetail.setOnSingleClickListener {
            openLogisticsList()
        }
    }

    /**
     * Stays null until showOrderDetail stores the first order response.
     */
    private var order: Order? = null

    private fun openLogisticsList() {
        val intent = Intent(this, LogisticsListActivity::class.java)
        // Both extras are null if the order has not loaded yet.
        intent.putExtra("key_logistics_id", order?.logisticsNo)
        intent.putExtra("key_logistics_phone", order?.phone)
        IntentUtils.startIntent(this, intent)
    }

    /**
     * Does nothing without a loaded order; showOrderDetail calls it only after checking that
     * logisticsNo is non-empty. The reply arrives through the logisticsDetail observer.
     */
    private fun queryLogistics() {
        this.order?.let {
            viewModel.getLogisticsDetail(LogisticsParam(num = it.logisticsNo))
        }
    }

    /**
     * A null list, an empty list, or no loaded order leaves the adapter unchanged. Elements that
     * are not Logistics are dropped before taking two; for example, five Logistics entries show
     * two, and one entry shows one.
     */
    private fun setGoodsList(list: java.util.ArrayList<Any>?) {
        list?.let {
            if (it.isNotEmpty() && this.order != null) {
                // only the first two logistics entries are shown
                mAdapter.replaceData(it.filterIsInstance<Logistics>().take(2))
            }
        }
    }

    private fun showOrderDetail(order: Order) {
        this.order = order
        // Each branch only changes the views it names. All other views keep whatever visibility
        // they already had, including any set by an earlier call after a reload.
        when (order.status) {
            0 -> {
                binding.titleBar.setMiddleText(getString(StringIds.shop_order_wait_pay))
                binding.rlBot.visibility = View.GONE
            }
            1 -> {
                binding.titleBar.setMiddleText(getString(StringIds.shop_order_wait_shipment))
                binding.tvShip.visibility = View.VISIBLE
            }
            2 -> {
                binding.titleBar.setMiddleText(getString(StringIds.shop_order_shipment_complete))
                binding.rlTop.visibility = View.VISIBLE
                binding.tvShip.visibility = View.GONE
                // The tracking number can only be modified for orderType "1" orders in status 2.
                if (this.order?.orderType == "1") {
                    binding.tvModifyTrackingNumber.visibility = View.VISIBLE
                }
                binding.tvLookLogistics.visibility = View.VISIBLE
            }
            3 -> {
                binding.titleBar.setMiddleText(getString(StringIds.shop_order_finish))
                binding.rlTop.visibility = View.VISIBLE
                binding.tvLookLogistics.visibility = View.VISIBLE
            }
            4 -> {
                binding.titleBar.setMiddleText(getString(StringIds.order_cancel))
                binding.rlBot.visibility = View.GONE
            }
            else -> {
                binding.rlBot.visibility = View.GONE
            }
        }
        // An 8dp corner radius is converted to pixels for the rounded image.
        ImageLoader.loadRoundedImage(binding.ivImg, order.productImg, DensityUtils.dpToPx(8))
        binding.tvGoodsName.text = order.productTitle
        binding.tvOrderAmount.text = "¥" + order.totalAmount

        // This label is fixed and does not depend on any order field.
        binding.tvPayStyle.text = getString(StringIds.wx_pay)
        binding.tvOrderNo.text = order.id
        binding.tvOrderTime.text = order.createTime
        binding.tvRemark.text = order.orderComment
        binding.tvShopName.text = order.storeUserName

        // orderType "1" shows the mail label; every other value, null included, shows
        // face-to-face.
        if (order.orderType == "1") {
            binding.tvPayType.text = getString(StringIds.mail)
        } else {
            binding.tvPayType.text = getString(StringIds.face_to_face_transaction)
        }
        binding.tvReceiverName.text = order.receiverName
        binding.tvReceiverPhone.text = order.phone
        // The address parts are joined with no separator between them.
        binding.tvReceiverAddress.text = order.province + order.city + order.district + order.detail
        // A logistics number shows rlTop even for statuses whose branch left it alone, and it
        // starts the logistics query.
        if (!order.logisticsNo.isNullOrEmpty()) {
            binding.rlTop.visibility = View.VISIBLE
            binding.tvLogisticsNo.text = order.logisticsNo
            queryLogistics()
        }
        // When the company name is empty, the field keeps its earlier text.
        if (!order.logisticsCompanyName.isNullOrEmpty()) {
            binding.tvLogisticsCompany.text = order.logisticsCompanyName
        }
    }

}
