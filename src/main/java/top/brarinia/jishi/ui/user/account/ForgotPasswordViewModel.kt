/*
 * Adds a password-change request to the login view model and publishes its outcome through one
 * LiveData. The server response is posted on success and null on error, so the observer is called
 * in both cases.
 */
package top.brarinia.jishi.ui.user.account

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.ui.user.login.LoginViewModel

class ForgotPasswordViewModel : LoginViewModel() {
    val passwordChangeResult =
        MutableLiveData<BaseResponse<UserInfo>?>()

    fun changePassword(param: SysLoginParam) {
        launchUIWithBaseResult(
            block = {
                ApiManager.api.passwordChange(
                    param
                )
            },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // Posting null lets the screen dismiss its loading view even though the call
                    // failed.
                    passwordChangeResult.value = null
                }
            }
        ) {
            // The whole response is posted, and the screen checks its success flag itself.
            passwordChangeResult.value = it
        }
    }
}
