/*
 * Records a shipment for one order. initData reads the order id from the intent and loads a
 * default address. The user picks a logistics company in a bottom dialog, or picks another address
 * through AddressListActivity, whose result comes back in onResult2. Both address paths write the
 * shared addressId through fillAddress. Submit checks the company, tracking number and address,
 * then calls addLogistics; a successful result posts an order-status event and closes the screen.
 */
package top.brarinia.jishi.ui.home.shoporder

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.res.ColorIds
import app.res.StringIds
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.setOnThrottleClickListener
import top.brarinia.jishi.databinding.ActivitySendExpressBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.AddLogisticsParam
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.ui.dialog.BotChooseReasonItem
import top.brarinia.jishi.ui.dialog.BottomChooseReasonDialog
import top.brarinia.jishi.ui.mine.address.AddressListActivity
import top.brarinia.jishi.widget.TipsToast

class SendExpressActivity : BaseMvvmActivity<ActivitySendExpressBinding, ShopOrderViewModel>() {
    private var orderId: String? = ""
    private var addressId: String? = ""

    private fun loadDefaultAddress() {
        viewModel.getAddressList(1, 1)
        // Only the first returned entry is checked, and only when isDefault is 1; otherwise the
        // fields stay blank and submit is blocked until an address is picked.
        viewModel.addressList.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            it[0]?.let { address ->
                if (address.isDefault == 1) {
                    fillAddress(it[0])
                }
            }
        }
    }

    /*
      选择物流公司
     */
    private fun showLogisticsPicker() {
        // The chosen label is copied into tvCompanyName, and that text becomes the company name
        // sent on submit.
        val logistics = mutableListOf<BotChooseReasonItem>().apply {
            add(BotChooseReasonItem("顺丰速运"))
            add(BotChooseReasonItem("京东快递"))
            add(BotChooseReasonItem("中通快递"))
            add(BotChooseReasonItem("圆通速递"))
            add(BotChooseReasonItem("申通快递"))
            add(BotChooseReasonItem("韵达快递"))
            add(BotChooseReasonItem("邮政EMS"))
            add(BotChooseReasonItem("德邦快递"))
            add(BotChooseReasonItem("百世快递"))
            add(BotChooseReasonItem("极兔速递"))
            add(BotChooseReasonItem("其它"))
        }
        BottomChooseReasonDialog.Builder(this, logistics).setTitle("选择物流公司").setDesc("请选择真实物流公司，帮助卖家查看物流信息").setOnItemCall {
            binding.tvCompanyName.text = it
        }.build().show()
    }

    private fun fillAddress(data: AddressInfo?) {
        // Sets the id that the submit check and AddLogisticsParam rely on, so the shown address
        // and the submitted address stay in step.
        addressId = data?.id.toString()
        binding.tvAddress.text = data?.detail
        binding.tvName.text = data?.receiverName
        binding.tvPhone.text = data?.phone
    }


    override fun initData() {
        orderId = intent.getStringExtra("key_order_id")
        loadDefaultAddress()
    }

    override fun initListener() {
        binding.tvCompanyName.setOnThrottleClickListener {
            showLogisticsPicker()
        }
        binding.rlAddress.setOnThrottleClickListener {
            val intent = Intent(this, AddressListActivity::class.java)
            intent.putExtra("key_address_from_page", 1)
            // The picked address comes back through onResult2.
            resultLauncher.launch(intent)
        }
        binding.tvSubmit.setOnThrottleClickListener {
            // Trimming makes an entry of only spaces count as empty in the checks below.
            val companyName = binding.tvCompanyName.text?.trim().toString()
            val num = binding.etTrackingNum.text?.trim().toString()
            // The checks run in order (company, tracking number, address); the first one that
            // fails shows a toast and stops the submit.
            if (companyName.isEmpty()) {
                TipsToast.showMessage("请选择物流公司")
                return@setOnThrottleClickListener
            }
            if (num.isEmpty()) {
                TipsToast.showMessage(resources.getString(StringIds.input_logistics_no_or_paste))
                return@setOnThrottleClickListener
            }
            if (addressId.isNullOrEmpty()) {
                TipsToast.showMessage("请选择地址")
                return@setOnThrottleClickListener
            }
            val params = AddLogisticsParam(addressId,orderId,companyName,num)
            viewModel.addLogistics(params)
        }

        viewModel.logisticsResult.observe(this) {
            // Only a non-null, successful result is acted on; a failed result leaves the screen
            // open with no message from this observer.
            if (it != null && it.success){
                TipsToast.showMessage(it.message)
                setResult(Activity.RESULT_OK)
                // Posted before finish so that other screens listening for ORDER_STATUS_CHANGE can
                // refresh the order.
                EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                finish()
            }
        }
    }

    override fun onResult2(result: ActivityResult) {
        // A cancelled picker is ignored, so the previously filled address stays in place.
        if (result?.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val addressInfo: AddressInfo? = data?.getParcelableExtra("key_address_bean")
            fillAddress(addressInfo)
        }
    }

    override fun getStatusBarColor(): Int = ColorIds.white
}
