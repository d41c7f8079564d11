/*
 * Fetches one page of favourites through ApiManager and publishes the outcome on two LiveData
 * fields that the list screen observes. A response with a page goes to resultLiveData together
 * with a no-more-data flag. Any other response publishes null, which the screen treats as a failed
 * load.
 */
package top.brarinia.jishi.ui.mine.collect

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.request.CollectPageParam
import top.brarinia.jishi.entry.result.CollectInfo
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse

/**
 * Description 收藏列表ViewModel
 */
class CollectViewModel : BaseViewModel() {
    /**
     * Nullable so that null can tell observers a request produced no page.
     */
    val resultLiveData = MutableLiveData<BaseResponse<PageBean<CollectInfo>?>?>()
    val noMoreLiveData = MutableLiveData<Boolean>()

    /**
     * 获取列表
     */
    fun getList(param: CollectPageParam) {
        launchUIWithBaseResult({
            ApiManager.api.getProductFavoritesList(param)
        }, object : IApiErrorCallback {
            override fun onError(code: Int?, message: String?) {
                super.onError(code, message)
            }

            override fun onLoginFail(code: Int?, message: String?) {
                super.onLoginFail(code, message)
            }
        }) {
            // Only this null check decides success; both error callbacks just defer to their
            // default handling.
            if (it?.result != null) {
                resultLiveData.value = it
                // Example: current 3 with pages 3 gives true, and so does an empty list with current
                // 1 and pages 0.
                noMoreLiveData.value = it.result.current >= it.result.pages
            } else {
                resultLiveData.value = null
            }
        }
    }
}
