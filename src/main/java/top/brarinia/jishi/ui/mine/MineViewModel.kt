/*
 * Loads the current user's profile, a user list and a service string through ApiManager, and puts
 * each result into its own LiveData for observers. When the user list or the service call fails,
 * its holder is set to null, so observers see an error as a null value.
 */
package top.brarinia.jishi.ui.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import user.UserManager
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.entry.request.UsersParam
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.ui.user.login.LoginViewModel

open class MineViewModel: LoginViewModel(){

    val userInfoData = MutableLiveData<UserInfo>()
    val superServiceData = MutableLiveData<BaseResponse<String>>()
    val usersData = MutableLiveData<BaseResponse<ArrayList<UserInfo>>>()
    // 获取用户列表
    fun getUsers(param: UsersParam) {
        // A response whose result is null is also published as null, the same as an error, so
        // observers handle a single empty case.
        launchUIWithBaseResult({
            ApiManager.api.getUserList(param)
        },object : IApiErrorCallback {
            override fun onError(code: Int?, message: String?) {
                super.onError(code, message)
                usersData.value = null
            }
        }, { t ->
            usersData.value = if (t?.result != null) t else null
        })
    }

    fun getSuperService() {
        launchUIWithBaseResult({
            ApiManager.api.getSuperService()
        },object : IApiErrorCallback {
            override fun onError(code: Int?, message: String?) {
                super.onError(code, message)
                superServiceData.value = null
            }
        }, { t ->
            superServiceData.value = t
        })
    }
    //拿用户信息
    fun getUserInfo(): LiveData<UserInfo> {
        // If no user is logged in, id keeps its initial value and the request is still sent with
        // it.
        var id = ""
        if (UserManager.isLogin()){
            var info=UserManager.getUserInfo()
            // If getUserInfo returns null, this template produces the text "null" for the id.
            id="${info?.id}"
        }
        launchUIWithResult({
            var param =SysLoginParam(id = id)
            ApiManager.api.getUserInfo(param)
        },object : IApiErrorCallback {},{t->
            userInfoData.value=t
        })
        // Returns the same LiveData on every call, and its value is set later, when the request
        // completes.
        return userInfoData
    }

}
