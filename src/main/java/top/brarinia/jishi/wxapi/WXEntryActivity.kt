/*
 * Receives WeChat SDK callbacks and shows the outcome in tvWxResult. onCreate and onNewIntent hand
 * the launching intent to the IWXAPI, which reports back through onReq and onResp. onResp judges
 * response type 26 by the text in extMsg and every other response by errCode; only ERR_OK posts a
 * WX_OAUTH_OK event carrying the response as JSON and closes the screen.
 */
package top.brarinia.jishi.wxapi

import android.content.Intent
import android.os.Bundle

import app.res.DrawableIds

import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.EventBus

import top.brarinia.jishi.base.BaseMvvmActivity
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.databinding.ActivityWxEntryBinding
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt

import unnamed.LogUtil

/**
 *@summary 微信回调
 */
class WXEntryActivity : BaseMvvmActivity<ActivityWxEntryBinding, BaseViewModel>(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun initListener() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the newest callback when the
        // running activity is reused.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
        LogUtil.instance.debug("@@@wx:onReq$baseReq")
    }

    override fun onResp(baseResp: BaseResp?) {
        LogUtil.instance.debug("@@@wx:onResp type=${baseResp?.type} errCode=${baseResp?.errCode}")
        val errorCode=baseResp?.errCode

        // 26: 打开业务页面（提现）的回调
        if(baseResp!=null && baseResp.type== 26){
            val resp = baseResp as WXOpenBusinessView.Resp
            // cancel is tested before success, so an extMsg containing both reads as cancelled;
            // any other text counts as a failed withdrawal.
            if(resp.extMsg.contains("cancel")){
                binding.tvWxResult.text="用户取消"
                binding.tvWxResult.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(DrawableIds.pay_fail),null,null)

            }else if(resp.extMsg.contains("success")){
                binding.tvWxResult.text="提现成功"
                binding.tvWxResult.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(DrawableIds.pay_success),null,null)
            }else{
                binding.tvWxResult.text="提现失败"
                binding.tvWxResult.setCompoundDrawablesWithIntrinsicBounds(null,getDrawable(DrawableIds.pay_fail),null,null)
            }

        }else{
            // A null response gives a null errorCode, which falls through to the else branch.
            when (errorCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    binding.tvWxResult.text = "用户拒绝授权"
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    binding.tvWxResult.text = "用户取消"
                }
                BaseResp.ErrCode.ERR_OK -> {
                    binding.tvWxResult.text = "用户同意授权登录"

                    // Gson serialises the whole response object, so subscribers receive its fields
                    // as JSON text.
                    EventBus.getDefault().post(MessageEvent(MessageEventKt.WX_OAUTH_OK, Gson().toJson(baseResp)))

                    // Only this path finishes the activity; denial, cancel and failure stay on
                    // screen with their message.
                    finish()
                }
                else -> {
                    binding.tvWxResult.text = "授权失败"
                }
            }
        }



    }
}
