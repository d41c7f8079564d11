/*
 * Edits the shipping details of an order. initData reads the order id and any existing tracking
 * number and courier name from the intent, prefills the form, and then loads addresses. The
 * courier comes from a bottom sheet of fixed names, and the tracking number is typed in. Submit
 * checks both fields before calling updateLogistics on the view model. A successful
 * updateLogisticsResult sets RESULT_OK, posts an ORDER_STATUS_CHANGE event on EventBus and closes
 * the screen.
 */
package top.brarinia.jishi.ui.home.shoporder

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import app.res.ColorIds
import app.res.StringIds
import org.greenrobot.eventbus.EventBus
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.clickNoRepeat
import top.brarinia.jishi.databinding.ActivityModifyExpressBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.AddLogisticsParam
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.ui.dialog.BotChooseReasonItem
import top.brarinia.jishi.ui.dialog.BottomChooseReasonDialog
import top.brarinia.jishi.ui.mine.address.AddressListActivity
import top.brarinia.jishi.widget.TipsToast

class ModifyExpressActivity : BaseMvvmActivity<ActivityModifyExpressBinding, ShopOrderViewModel>() {

    override fun getStatusBarColor(): Int = ColorIds.white

    /**
     * Set from the "key_order_id" extra in initData and sent as the id of AddLogisticsParam.
     */
    private var orderId: String? = ""
    var logisticsNo: String? = ""
    var logisticCompanyName: String? = ""
    /**
     * Written only by fillAddress; b?.id.toString() gives the text "null" when there is no
     * address.
     */
    private var addressId: String = ""
    override fun initListener() {
        binding.tvCompanyName.clickNoRepeat {
            showIPickerView()
        }
        binding.rlAddress.clickNoRepeat {
            val it = Intent(this, AddressListActivity::class.java)
            // The picked address comes back through resultLauncher into onResult2.
            it.putExtra("key_address_from_page", 1)
            resultLauncher.launch(it)
        }
        binding.tvSubmit.clickNoRepeat {
            // The courier is checked before the tracking number, so an empty courier is reported
            // first. A failed check returns from the click lambda without calling the view model.
            val companyName = binding.tvCompanyName.text?.trim().toString()
            if (companyName.isEmpty()) {
                TipsToast.showMessage("请选择物流公司")
                return@clickNoRepeat
            }
            val logistics = binding.etTrackingNum.text?.trim().toString()
            if (logistics.isEmpty()) {
                TipsToast.showMessage(getString(StringIds.input_logistics_no_or_paste))
                return@clickNoRepeat
            }
            val p = AddLogisticsParam(id = orderId, logisticsNo = logistics, logisticsCompanyName = companyName)
            viewModel.updateLogistics(p)
        }
        // Registered once here, and only a success response acts. Other responses leave the screen
        // open with no handling in this observer.
        viewModel.updateLogisticsResult.observe(this, Observer {
            if (it?.success == true) {
                TipsToast.showMessage(it.message)
                setResult(Activity.RESULT_OK)
                // Notifies EventBus subscribers of ORDER_STATUS_CHANGE with an empty payload,
                // alongside the RESULT_OK for the caller.
                EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
                finish()
            }
        })
    }

    private fun getDefAddress() {
        // The request is made before observing, which is fine because LiveData gives a new
        // observer its latest value. Only the first entry is examined, and it fills the form only
        // when its isDefault is 1.
        viewModel.getAddressList(1,1)
        val data = viewModel.addressList
        data.observe(this) {
            if (it.isNullOrEmpty()) {
                return@observe
            }
            if (it[0]?.isDefault == 1){
                fillAddress(it[0])
            }
        }
    }

    /**
     * The chosen name is written into tvCompanyName, which is the field submit reads.
     */
    private fun showIPickerView() {
        val data = ArrayList<BotChooseReasonItem>()
        data.add(BotChooseReasonItem("顺丰速运"))
        data.add(BotChooseReasonItem("京东快递"))
        data.add(BotChooseReasonItem("中通快递"))
        data.add(BotChooseReasonItem("圆通速递"))
        data.add(BotChooseReasonItem("申通快递"))
        data.add(BotChooseReasonItem("韵达快递"))
        data.add(BotChooseReasonItem("邮政EMS"))
        data.add(BotChooseReasonItem("德邦快递"))
        data.add(BotChooseReasonItem("百世快递"))
        data.add(BotChooseReasonItem("极兔速递"))
        data.add(BotChooseReasonItem("其它"))
        val bottomChoseDialog = BottomChooseReasonDialog.Builder(this, data).setTitle("选择物流公司")
            .setDesc("请选择真实物流公司，帮助卖家查看物流信息")
            .setOnItemCall {
                binding.tvCompanyName.setText(it)
            }
            .build()
        bottomChoseDialog.show()
    }

    /**
     * Receives the AddressListActivity result. With RESULT_OK, the AddressInfo under
     * "key_address_bean" fills the form; any other result changes nothing.
     */
    override fun onResult2(it: ActivityResult) {
        if (it == null) {
            return
        }
        // Address picked in AddressListActivity
        if (it.resultCode == Activity.RESULT_OK){
            val ar = it.data
            val b = ar?.getParcelableExtra<AddressInfo>("key_address_bean")
            fillAddress(b)
        }
    }

    /**
     * A null AddressInfo leaves the three text fields empty and addressId as "null".
     */
    private fun fillAddress(b: AddressInfo?) {
        addressId = b?.id.toString()
        binding.tvAddress.setText(b?.detail)
        binding.tvName.setText(b?.receiverName)
        binding.tvPhone.setText(b?.phone)
    }

    override fun initData() {
        orderId = intent.getStringExtra("key_order_id")
        logisticsNo = intent.getStringExtra("key_logisticsNo")
        logisticCompanyName = intent.getStringExtra("key_logistic_company_name")
        // Only non-empty extras are written, so an order with no prior shipping details keeps
        // empty fields.
        if (!logisticsNo.isNullOrEmpty()){
            binding.etTrackingNum.setText(logisticsNo)
        }
        if (!logisticCompanyName.isNullOrEmpty()){
            binding.tvCompanyName.setText(logisticCompanyName)
        }
        // Called last, after the extras are read, so the default address loads into the already
        // prefilled form.
        getDefAddress()
    }
}
