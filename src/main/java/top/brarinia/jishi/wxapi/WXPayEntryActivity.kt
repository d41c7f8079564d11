/*
 * Receives WeChat pay callbacks, shows the outcome in tvPayResult and lets the user recheck it
 * with the server. onCreate reads an order id from the intent and hands the intent to the IWXAPI,
 * whose onResp replaces that id with the response's extData when present, sets the text by errCode
 * and, on ERR_OK, posts an ORDER_STATUS_CHANGE event. A debounced tap on tvPayResult sends that
 * order id to OrderViewModel.queryPayResult, and the payResult observer set up in initListener
 * redraws the text from the returned status.
 */
package top.brarinia.jishi.wxapi

import android.content.Intent
import android.os.Bundle

import app.res.DrawableIds

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.clickDebounce
import top.brarinia.jishi.databinding.ActivityWxPayBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.OrderDetailParam
import top.brarinia.jishi.entry.result.PayResultInfo
import top.brarinia.jishi.ui.mine.order.OrderViewModel

import unnamed.LogUtil

/**
 *@summary 微信支付回调
 */
class WXPayEntryActivity : BaseMvvmActivity<ActivityWxPayBinding, OrderViewModel>(), IWXAPIEventHandler {

    private var api: IWXAPI? = null
    /**
     * Holds the id used by queryOrder; it stays null if neither the extra nor a pay response
     * supplies one.
     */
    private var orderId: String? = null

    override fun initListener() {
        // Results that are null or not marked success are ignored, leaving the last shown text in
        // place.
        viewModel.payResult.observe(this) {
            if (it != null && it.success) {
                showPayResult(it.result)
            }
        }
        binding.tvPayResult.clickDebounce {
            queryOrder()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read here; onResp takes the order id from each pay response.
        orderId = intent.getStringExtra("key_order_id")
        LogUtil.instance.debug("@@@wx:onCreate$orderId")
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
        LogUtil.instance.debug("@@@wx:onNewIntent$orderId")
    }

    override fun onReq(baseReq: BaseReq?) {
        LogUtil.instance.debug("@@@wx:onReq$baseReq")
    }

    override fun onResp(baseResp: BaseResp?) {
        LogUtil.instance.debug("@@@wx:onResp${Gson().toJson(baseResp)}")
        // WeChat hands back the pay request's extData, which carries the order id.
        (baseResp as? PayResp)?.extData?.let { orderId = it }
        // A response that is not a PayResp still reaches this switch but keeps the old orderId; a
        // null response lands in the failure branch.
        when (baseResp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                binding.tvPayResult.text = "支付成功"
                binding.tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(DrawableIds.pay_success), null, null)

                // The event carries an empty payload, so subscribers learn only that some order
                // status changed.
                EventBus.getDefault().post(MessageEvent(MessageEventKt.ORDER_STATUS_CHANGE, ""))
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                binding.tvPayResult.text = "取消支付"
                binding.tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(DrawableIds.pay_fail), null, null)
            }
            else -> {
                binding.tvPayResult.text = "支付失败"
                binding.tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(DrawableIds.pay_fail), null, null)
            }
        }
    }

    private fun queryOrder() {
        // Without an id there is nothing to query, so the tap only logs.
        if (orderId.isNullOrEmpty()) {
            LogUtil.instance.debug("@@@wx:orderId为空")
            return
        }
        // The early return above leaves orderId non-empty here.
        viewModel.queryPayResult(OrderDetailParam(orderId!!))
    }

    private fun showPayResult(payResultInfo: PayResultInfo?) {
        payResultInfo?.let {
            // Status strings are matched exactly; any unlisted status shows as a failure, and a
            // null payResultInfo leaves the text unchanged.
            when (it.status) {
                "SUCCESS" -> {
                    binding.tvPayResult.text = "支付成功"
                    binding.tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(DrawableIds.pay_success), null, null)
                }
                "NOTPAY" -> {
                    binding.tvPayResult.text = "未支付"
                    binding.tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(DrawableIds.pay_fail), null, null)
                }
                "CLOSED" -> {
                    binding.tvPayResult.text = "已关闭"
                    binding.tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(DrawableIds.pay_fail), null, null)
                }
                else -> {
                    binding.tvPayResult.text = "支付失败"
                    binding.tvPayResult.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(DrawableIds.pay_fail), null, null)
                }
            }
        }
    }

}
