/*
 * Loads contact data from the API into LiveData for observers. getList fetches a page of strings
 * from getHXFriends, and getUsers fetches a list of UserInfo. Both run through the base class's
 * launchUIWithBaseResult and share one rule: an API error and a success whose result is null both
 * post null. Observers therefore see either null or a response that carries a result.
 */
package top.brarinia.jishi.ui.home.contacts

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.request.HXFriendPageParam
import top.brarinia.jishi.entry.request.UsersParam
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse

class HXViewModel : BaseViewModel() {
    val friendLiveData: MutableLiveData<BaseResponse<PageBean<String>>?> = MutableLiveData()

    // Declared but not read or written anywhere in this view model
    private val pendingLiveData: MutableLiveData<Any?> = MutableLiveData()

    val usersLiveData: MutableLiveData<BaseResponse<ArrayList<UserInfo>>?> = MutableLiveData()

    fun getList(hxFriendPageParam: HXFriendPageParam) {
        launchUIWithBaseResult(block = { ApiManager.api.getHXFriends(hxFriendPageParam) }, errCallback = object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                // Runs the interface's default error handling first, then posts null so observers
                // are told the request ended without data.
                super.onError(code, msg)
                friendLiveData.value = null
            }
        }, successCallback = {
            if (it?.result != null) {
                // This branch runs only when it?.result is non-null, which means it is non-null,
                // so the !! cannot throw.
                friendLiveData.value = it!!
            } else {
                friendLiveData.value = null
            }
        })
    }

    /**
     * Mirrors getList with the same null rules, but fills usersLiveData from getUserList.
     */
    fun getUsers(usersParam: UsersParam) {
        launchUIWithBaseResult(block = { ApiManager.api.getUserList(usersParam) }, errCallback = object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                usersLiveData.value = null
            }
        }, successCallback = {
            if (it?.result != null) {
                usersLiveData.value = it!!
            } else {
                usersLiveData.value = null
            }
        })
    }
}
