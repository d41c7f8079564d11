/*
 * Runs a WeChat withdrawal screen: it loads the account's withdrawable balance, checks the amount
 * the user enters, then asks WeChat for authorization before it submits. The authorization result
 * arrives through EventBus as a JSON code. That code is traded for an openId through the view
 * model, and the openId is then sent with the amount as the withdrawal request. Each step is
 * driven by a LiveData observer, and the screen closes with RESULT_OK once the withdrawal
 * succeeds.
 */
package top.brarinia.jishi.ui.user.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.res.ColorIds
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import user.UserManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.common.ext.clickDebounced
import top.brarinia.jishi.databinding.ActivityWithdrawBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.entry.request.OpenIdParam
import top.brarinia.jishi.entry.request.WithdrawParam
import top.brarinia.jishi.entry.result.AccountInfo
import top.brarinia.jishi.entry.result.WxRespInfo
import top.brarinia.jishi.ui.user.login.LoginActivity
import top.brarinia.jishi.utils.IntentUtils
import top.brarinia.jishi.widget.TipsToast

class WithDrawActivity : BaseMvvmActivity<ActivityWithdrawBinding, AccountViewModel>() {


    override fun getStatusBarColor() = ColorIds.white

    private var wxApi: IWXAPI? = null
    /**
     * Holds the last successful account response. It stays null until loadAccountInfo answers, and
     * until then the withdraw buttons do nothing or report no balance.
     */
    private var accountInfo: AccountInfo? = null

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // Registration must happen before any authorization can return, or the WeChat callback
        // event is missed. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        viewModel.loadAccountInfo()
    }

    override fun initListener() {
        binding.titleBar.tvRight?.clickDebounced {
            val intent = Intent(this, WithDrawListActivity::class.java)
            IntentUtils.startIntent(this, intent)
        }
        binding.btnAllWithdraw.clickDebounced {
            val amount = binding.tvBalance.text.trim()
            // Only the exact text "0" is treated as empty. Any other balance text is copied into
            // the amount field.
            if (amount == "0") {
                TipsToast.showMessage("没有可提现余额")
                return@clickDebounced
            }
            accountInfo?.let {
                binding.etAmount.setText(amount)
            }
        }
        binding.tvSubmit.clickDebounced {
            accountInfo?.let { info ->
                if (!info.withdrawalAmount.isNullOrEmpty()) {
                    val text = binding.etAmount.text?.trim().toString()
                    if (text.isEmpty()) {
                        TipsToast.showMessage("请输入提现金额")
                        return@clickDebounced
                    }
                    // Text that is not a number, such as "abc", yields null and shows the same
                    // prompt as an empty field.
                    val amount = text.toFloatOrNull() ?: run {
                        TipsToast.showMessage("请输入提现金额")
                        return@clickDebounced
                    }
                    // For example, an entry of 0.05 is rejected here, while 0.1 passes.
                    if (amount < 0.1) {
                        TipsToast.showMessage("提现额度最小需大于0.1元")
                        return@clickDebounced
                    }
                    val available = accountInfo?.withdrawalAmount?.toFloat()
                    // For example, with a balance of "3.50" and an entry of 5, 3.5 < 5 fails the
                    // check. If the balance is missing, this limit is skipped.
                    if (available != null && available < amount) {
                        TipsToast.showMessage("超出可提现金额")
                        return@clickDebounced
                    }
                    // No money moves yet. This only starts WeChat authorization, and the flow
                    // resumes in onMessageEvent.
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "brarinia"
                    wxApi?.sendReq(req)
                    return@clickDebounced
                } else {
                    TipsToast.showMessage("无可提现余额")
                }
            } ?: kotlin.run {
                TipsToast.showMessage("无可提现余额")
            }
        }
        viewModel.getAccountInfoLiveData().observe(this) { resp ->
            if (resp?.success == true) {
                accountInfo = resp.result
                binding.tvBalance.text = accountInfo?.withdrawalAmount
            }
        }
        // Second stage: a non-empty openId leads straight to the withdrawal request. A successful
        // response with no openId shows an error instead.
        viewModel.getOpenIdLiveData().observe(this) { response ->
            if (response?.success == true) {
                if (!response.result.isNullOrEmpty()) {
                    withdraw(response.result)
                } else {
                    TipsToast.showMessage("微信获取openID失败，请稍后再试！")
                }
            }
        }
        viewModel.getWithdrawLiveData().observe(this) { response ->
            if (response?.success == true) {
                TipsToast.showMessage(response.message)
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        //微信授权登录返回
        if (messageEvent.code == MessageEventKt.WX_OAUTH_OK) {
            // The event's msg is expected to be the JSON of a WxRespInfo. Empty messages and
            // responses without a code are ignored silently.
            messageEvent.msg.let { string ->
                if (!string.isNullOrEmpty()) {
                    try {
                        Gson().fromJson(string, WxRespInfo::class.java).let { info ->
                            if (!info?.code.isNullOrEmpty()) requestOpenId(info?.code!!)
                        }
                    } catch (e: JsonParseException) {
                        e.printStackTrace()
                        TipsToast.showMessage("微信授权登录回调数据解析失败，请稍后再试！")
                    }
                }
            }
        }
    }

    private fun requestOpenId(code: String) {
        if (UserManager.isLogin()) {
            // The authorization code is exchanged for an openId, and the result arrives in the
            // getOpenIdLiveData observer. Users who are not logged in are sent to login instead.
            viewModel.loadOpenId(OpenIdParam(code))
        } else resultLauncher.launch(Intent(this, LoginActivity::class.java))
    }

    /**
     * 微信提现
     */
    private fun withdraw(openId: String?) {
        // The amount is read again from the input field at this point, so it is the field's
        // current text rather than a copy taken at submit time.
        val amount = binding.etAmount.text?.trim().toString()
        if (UserManager.isLogin()) {
            val params = WithdrawParam(openId, totalMoney = amount, userName = UserManager.getUserInfo()?.username)
            viewModel.submitWithdraw(params)
        }
    }
}
