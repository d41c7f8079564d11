/*
 * Wraps four account API calls (account info, withdrawal history pages, open ID lookup and
 * withdrawal submission) and publishes each outcome to its own LiveData for the screen to observe.
 * Each load method passes launchUIWithBaseResult a request block, an IApiErrorCallback and a
 * result handler. The handler publishes the whole BaseResponse only when it carries a result, and
 * null otherwise. The withdrawal list also updates a separate last-page flag that paging code can
 * read after each successful page.
 */
package top.brarinia.jishi.ui.user.account

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.entry.request.OpenIdParam
import top.brarinia.jishi.entry.request.OrderPageParam
import top.brarinia.jishi.entry.request.WithdrawParam
import top.brarinia.jishi.entry.result.AccountInfo
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.entry.result.WithdrawInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.ui.mine.MineViewModel

/**
 * Inherits launchUIWithBaseResult and the other shared request handling from MineViewModel.
 */
class AccountViewModel: MineViewModel() {

    /**
     * Null in any of these holders means there is no usable result, so observers need to test only
     * for null rather than also checking the result inside the response.
     */
    private val accountInfoLiveData = MutableLiveData<BaseResponse<AccountInfo>?>()
    private val openIdLiveData = MutableLiveData<BaseResponse<String>?>()
    private val withdrawLiveData = MutableLiveData<BaseResponse<String>?>()
    private val withdrawListLiveData = MutableLiveData<BaseResponse<PageBean<WithdrawInfo>>?>()
    /**
     * Written only when a withdrawal page arrives with a result, so it keeps its last value after
     * a failed or empty page.
     */
    private val isLastPageLiveData = MutableLiveData<Boolean?>()

    fun loadAccountInfo() {
        launchUIWithBaseResult (
            {
                ApiManager.api.getAccountInfo()
            },
            object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    accountInfoLiveData.value = null
                }

                // A login failure adds nothing here; the success callback then posts null.
                override fun onLoginFail(code: Int?, msg: String?) {
                    super.onLoginFail(code, msg)
                }
            },
            {
                // A response whose result is null is treated like a failure and published as null.
                if (it?.result != null) {
                    accountInfoLiveData.value = it
                } else {
                    accountInfoLiveData.value = null
                }
            }
        )
    }

    /**
     * Hands out the mutable holder itself, so callers can both observe it and set its value.
     */
    fun getAccountInfoLiveData() : MutableLiveData<BaseResponse<AccountInfo>?> {
        return accountInfoLiveData
    }

    /**
     * Fetches one page of withdrawal records. The param controls which page is requested.
     */
    fun loadWithdrawList(param: OrderPageParam) {
        launchUIWithBaseResult (
            {
                ApiManager.api.getWithdrawalsList(param)
            },
            object : IApiErrorCallback {
                // Unlike the other loads, an error here does not clear withdrawListLiveData.
                // Observers keep the previously published page.
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                }

                override fun onLoginFail(code: Int?, msg: String?) {
                    super.onLoginFail(code, msg)
                }
            },
            {
                if (it?.result != null) {
                    withdrawListLiveData.value = it
                    // For example, current 3 and pages 3 gives true, and current 1 and pages 3
                    // gives false. With pages 0, any current of 1 or more also gives true.
                    isLastPageLiveData.value = it.result.current >= it.result.pages
                } else {
                    withdrawListLiveData.value = null
                }
            }
        )
    }

    fun getWithdrawListLiveData() : MutableLiveData<BaseResponse<PageBean<WithdrawInfo>>?> {
        return withdrawListLiveData
    }

    fun getIsLastPageLiveData() : MutableLiveData<Boolean?> {
        return isLastPageLiveData
    }

    /**
     * The open ID arrives as the response's String result.
     */
    fun loadOpenId(param: OpenIdParam) {
        launchUIWithBaseResult (
            {
                ApiManager.api.getOpenId(param)
            },
            object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    openIdLiveData.value = null
                }

                override fun onLoginFail(code: Int?, msg: String?) {
                    super.onLoginFail(code, msg)
                }
            },
            {
                if (it?.result != null) {
                    openIdLiveData.value = it
                } else {
                    openIdLiveData.value = null
                }
            }
        )
    }

    fun getOpenIdLiveData() : MutableLiveData<BaseResponse<String>?> {
        return openIdLiveData
    }

    fun getWithdrawLiveData() : MutableLiveData<BaseResponse<String>?> {
        return withdrawLiveData
    }

    /**
     * The outcome lands in withdrawLiveData, which has the same type as openIdLiveData but is a
     * separate holder. Observers of one never see the other's responses.
     */
    fun submitWithdraw(param: WithdrawParam) {
        launchUIWithBaseResult (
            {
                ApiManager.api.withdrawals(param)
            },
            object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    withdrawLiveData.value = null
                }

                override fun onLoginFail(code: Int?, msg: String?) {
                    super.onLoginFail(code, msg)
                }
            },
            {
                if (it?.result != null) {
                    withdrawLiveData.value = it
                } else {
                    withdrawLiveData.value = null
                }
            }
        )
    }

}
