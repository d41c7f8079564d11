/*
 * Places an order for one product and pays for it through WeChat. onAfterCreate reads the product,
 * and initData fills the summary, loads the default address and observes the order result. The pay
 * button sends an OrderParam to OrderViewModel, and a result with an order id becomes a WeChat
 * PayReq. addressId is set by the default lookup or the address picker and must be non-empty
 * before paying.
 */
package top.brarinia.jishi.ui.market

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import image.loadRoundImgWithUrl
import app.res.StringIds
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.onClick
import top.brarinia.jishi.databinding.ActivitySubmitOrderBinding
import top.brarinia.jishi.entry.request.OrderParam
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.entry.result.OrderPayInfo
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.ui.mine.address.AddressListActivity
import top.brarinia.jishi.ui.mine.order.OrderViewModel
import top.brarinia.jishi.utils.DensityUtils
import top.brarinia.jishi.widget.TipsToast

class CreateOrderActivity : BaseMvvmActivity<ActivitySubmitOrderBinding, OrderViewModel>() {

    private lateinit var mProduct: Product
    private var addressId: String = ""


    /**
     * Registered as a property so registration happens before the activity starts, which the
     * Activity Result API requires.
     */
    private val addressLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onAddressResult
    )

    private fun getDefAddress() {
        viewModel.getAddressList(1,1)
        viewModel.addressList.observe(this) {
            // Only the first returned entry is used, and only when its isDefault is 1; otherwise
            // the fields stay blank.
            if (it.isNullOrEmpty()) return@observe
            val address = it[0]
            if (address?.isDefault == 1) {
                showAddress(address)
            }
        }
    }

    private fun onAddressResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            showAddress(result.data?.getParcelableExtra("key_address_bean"))
        }
    }

    private fun showAddress(address: AddressInfo?) {
        // A null address or id gives the string "null" here, which is not empty.
        addressId = address?.id.toString()
        binding.tvAddress.text = address?.detail
        binding.tvName.text = address?.receiverName
        binding.tvPhone.text = address?.phone
    }

    private fun payWithWechat(payInfo: OrderPayInfo) {
        val wxapi = WXAPIFactory.createWXAPI(this, payInfo.appId, true)
        val req = PayReq().apply {
            appId = payInfo.appId
            partnerId = payInfo.partnerId
            prepayId = payInfo.prepayId
            packageValue = payInfo.`package`
            nonceStr = payInfo.nonceStr
            timeStamp = payInfo.timeStamp
            sign = payInfo.sign
            extData = payInfo.orderId
        }
        wxapi.sendReq(req)
        // The activity closes right after sending the request, without waiting for a reply.
        finish()
    }
    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // Throws if the launching intent carries no product under this key.
        mProduct = intent.getParcelableExtra("key_goods_bean")!!
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun initData() {
        binding.tvGoodsName.text = mProduct.productTitle
        binding.tvSinglePrice.text = "¥"+mProduct.productPrice
        binding.ivImg.loadRoundImgWithUrl(mProduct.productImg,DensityUtils.dpToPx(8))
        binding.tvActualPayment.text = "¥"+mProduct.productPrice
        getDefAddress()
        viewModel.createOrderResult.observe(this) {
            dismissLoading()
            // A null response or a missing order id shows the server message and stops; otherwise
            // the result is non-null and goes to payment.
            if (it?.result?.orderId.isNullOrEmpty()) {
                TipsToast.showMessage(it?.message)
                return@observe
            }
            payWithWechat(it?.result!!)
        }
    }

    override fun initListener() {
        binding.rlAddress.onClick {
            Intent(this, AddressListActivity::class.java).apply {
                putExtra("key_address_from_page", 1)
            }.run(addressLauncher::launch)
        }

        binding.ivNumAdd.onClick {
            val num = binding.etNum.text.toString()
            if (num.isNotEmpty()) {
                // Empty text restarts at 1; otherwise the value goes up by one, so 3 becomes 4.
                val newNum = num.toInt() + 1
                binding.etNum.setText(newNum.toString())
            } else {
                binding.etNum.setText("1")
            }
        }

        binding.ivNumReduce.onClick {
            // Empty or non-numeric text counts as 1, so it shows the minimum warning instead of
            // going lower; 3 becomes 2.
            val num = binding.etNum.text.toString().toIntOrNull() ?: 1
            if (num == 1) {
                TipsToast.showStringRes(StringIds.min_num_one)
                return@onClick
            }
            binding.etNum.setText((num-1).toString())
        }

        binding.tvNowPay.onClick {
            if (addressId.isEmpty()) {
                TipsToast.showStringRes(StringIds.please_select_address)
                return@onClick
            }

            if (!binding.cbWx.isChecked) {
                TipsToast.showStringRes(StringIds.please_select_pay_style)
                return@onClick
            }

            // Throws if the product has no price; the remark is set only when it is non-empty
            // after trimming.
            OrderParam(addressId,mProduct.productDelivery,mProduct.id,mProduct.productPrice!!).apply {
                val remark = binding.etRemark.text.toString().trim()
                if (remark.isNotEmpty()) {
                    orderComment = remark
                }
                // Loading stays visible until the createOrderResult observer in initData dismisses
                // it.
                showLoading()

                viewModel.createOrder(this)

            }
        }
    }

}
