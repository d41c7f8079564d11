/*
 * Holds registration and account-removal results for the register screen, built on
 * LoginViewModel's request helper. register and unRegister each run an API call through
 * launchUIWithBaseResult and publish the response to their own LiveData. The activity reads these
 * through the getters.
 */
package top.brarinia.jishi.ui.user.register

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.entry.result.RegisterResult
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.ui.user.login.LoginViewModel

class RegisterViewModel : LoginViewModel() {
    private val registerResultLiveData = MutableLiveData<BaseResponse<RegisterResult>>()
    fun getRegisterResult(): MutableLiveData<BaseResponse<RegisterResult>> = registerResultLiveData
    private val unRegisterResultLiveData = MutableLiveData<BaseResponse<String>>()
    fun getUnRegisterResult(): MutableLiveData<BaseResponse<String>> = unRegisterResultLiveData

    fun register(param: SysLoginParam) {
        // registerResultLiveData is set only in successCallback, so a failed request publishes
        // nothing new to it.
        launchUIWithBaseResult({
            ApiManager.api.register(param)
        }, object : IApiErrorCallback {}, successCallback = {
            registerResultLiveData.value = it
        })
    }
    /**
     * Publishes null both on error and on a null response, so observers must treat null as the
     * failure case.
     */
    fun unRegister() {
        launchUIWithBaseResult({
            ApiManager.api.unRegister()
        }, object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                unRegisterResultLiveData.value = null
            }
        }, successCallback = {
            if(it != null)
                unRegisterResultLiveData.value = it
            else
                unRegisterResultLiveData.value = null
        })
    }
}
