/*
 * Backs the login screens with observable LiveData for the captcha check, image code, SMS code, HX
 * token, password login and pLogin requests. Each request method hands an API or repository call
 * to a BaseViewModel launcher and writes the result, or a fallback such as null or an empty
 * string, into its own LiveData. checkCaptcha and getImgCode return that same LiveData object on
 * every call, so observers can attach once. pLogin first reads a device id from KvStore, creating
 * one if needed, then stamps it and the stored push client id onto the param before sending.
 */
package top.brarinia.jishi.ui.user.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.random.Random
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.request.HXUserParam
import top.brarinia.jishi.entry.request.SmsParam
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.entry.result.LoginResult
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.utils.KvStore

open class LoginViewModel: BaseViewModel() {

    open val loginResult = MutableLiveData<LoginResult?>()
    open val imgCodeResult = MutableLiveData<String>()
    open val captchaResult = MutableLiveData<Boolean>()
    open val pLoginResponse = MutableLiveData<BaseResponse<LoginResult>>()
    private val loginRepository: LoginRepository by lazy {
        LoginRepository()
    }
    val smsCodeResponse = MutableLiveData<BaseResponse<Unit>>()
    private val hxTokenResponse = MutableLiveData<BaseResponse<String>?>()
    /**
     * 判断验证码是否正确
     */
    fun checkCaptcha(param: SysLoginParam): LiveData<Boolean> {
        // Only the success block writes captchaResult; errors go to CaptchaErrorCallback, which
        // cannot reach this LiveData, so a failed check leaves the previous value in place.
        launchUIWithResult(
            block = {
                ApiManager.api.checkCaptcha(param)
            },
            errCallback = CaptchaErrorCallback()
        ){
            captchaResult.value = it
        }
        return captchaResult
    }

    fun getHxToken(param: HXUserParam){
        launchUIWithBaseResult(
            block = {
                ApiManager.api.getHxToken(param)
            },
            errCallback = object : IApiErrorCallback{
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    // A failure posts null, the same value as a success without a result, so
                    // observers cannot tell the two apart.
                    hxTokenResponse.value = null
                }
            },
            successCallback = {
                if (it?.result == null) hxTokenResponse.value = null
                else hxTokenResponse.value = it
            }
        )
    }
    fun getHxTokenResult(): MutableLiveData<BaseResponse<String>?>{
        return hxTokenResponse
    }

    /**
     * 获取验证码
     */
    fun getImgCode(key: String): MutableLiveData<String>{
        launchUIWithResult(
            block = {
                ApiManager.api.getImgCode(key)
            },
            errCallback = object : IApiErrorCallback{
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    // An empty string marks failure here, matching the null-result case below.
                    imgCodeResult.value = ""
                }
            }
        ){
            if (it == null) imgCodeResult.value = ""
            else imgCodeResult.value = it

        }
        return imgCodeResult
    }

    fun getMsmCode(sms: SmsParam){
        launchUIWithBaseResult(
            block = {
                ApiManager.api.getSmsCode(sms)
            },
            errCallback = SmsErrorCallback(),
            successCallback = {
                smsCodeResponse.value = it
            }
        )
    }

    /**
     * 用户登录
     */
    fun requestLogin(name: String, password: String){
        launchUI(
            error = { _, _ ->
                loginResult.value = null
            }
        ){
            val data = loginRepository.login(name, password)
            loginResult.value = data
        }
    }

    fun pLogin(param: SysLoginParam){
        val kvStore = KvStore
        // The id is generated once and stored under device_id_local, so later logins send the same
        // value.
        var deviceId = kvStore.getString("device_id_local", "")
        if (deviceId.isNullOrEmpty()){
            // A timestamp of 1000 and a random value of -42 concatenate to "1000-42"; nextInt can
            // be negative.
            deviceId = """${System.currentTimeMillis()}${Random.nextInt()}"""
            kvStore.putString("device_id_local", deviceId)
        }
        // Without a stored push client id, an empty string is sent as cid.
        val pushClientId = kvStore.getString("key_push_client_id", "")
        param.clientId = deviceId
        param.cid = pushClientId
        launchUIWithBaseResult(
            block = {
                ApiManager.api.pLogin(param)
            },
            errCallback = PLoginErrorCallback(),
            successCallback = {
                pLoginResponse.value = it
            }
        )
    }
}
