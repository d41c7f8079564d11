/*
 * Holds the LiveData for a market screen: product categories, a paged product list and a flag for
 * whether the last page has been reached. Each load method passes an API call, an error callback
 * and a success block to launchUIWithBaseResult from the base class. The success block publishes
 * the response, or null when it carries no result. The ordinary and recommended product lists
 * write to the same productListLiveData and isLastPageLiveData, so observers see whichever of the
 * two calls finished last.
 */
package top.brarinia.jishi.ui.market

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.request.ProductPageParam
import top.brarinia.jishi.entry.result.ClassInfo
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse

open class MarketViewModel : BaseViewModel() {

    val loadingLiveData = MutableLiveData<Any>()

    /**
     * Set to null both when the request errors and when the response has no result, so an observer
     * can treat null as "nothing to show".
     */
    val classListLiveData = MutableLiveData<BaseResponse<List<ClassInfo>>?>()
    /**
     * Null only for a response without a result; on a request error nothing is posted, so
     * observers keep the previous page.
     */
    val productListLiveData = MutableLiveData<BaseResponse<PageBean<Product>>?>()
    val isLastPageLiveData = MutableLiveData<Boolean>()

    /**
     * 房源类别
     */
    fun loadClassList() {
        launchUIWithBaseResult({ ApiManager.api.getProductClassList() }, object : IApiErrorCallback {
            override fun onLoginFail(code: Int?, message: String?) {
                super.onLoginFail(code, message)
            }
            override fun onError(code: Int?, message: String?) {
                super.onError(code, message)
                // Only the category loader clears its LiveData on error; the product loaders leave
                // theirs unchanged.
                classListLiveData.value = null
            }
        }) {
            // A successful call whose result is null is handled the same way as a failure.
            if (it?.result != null) {
                classListLiveData.value = it
            } else {
                classListLiveData.value = null
            }
        }
    }

    /**
     * 房源列表
     *
     * @param param 查询条件
     */
    fun loadProductList(param: ProductPageParam) {
        launchUIWithBaseResult({ ApiManager.api.getProductList(param) }, object : IApiErrorCallback {
            override fun onLoginFail(code: Int?, message: String?) {
                super.onLoginFail(code, message)
            }
            override fun onError(code: Int?, message: String?) {
                super.onError(code, message)
            }
        }) {
            if (it?.result != null) {
                productListLiveData.value = it
                // The last page is reached when current reaches pages, e.g. current 3 of pages 3
                // gives true. On error or a null result this flag keeps its previous value.
                isLastPageLiveData.value = it.result.current >= it.result.pages
            } else {
                productListLiveData.value = null
            }
        }
    }

    /**
     * 推荐房源列表
     *
     * @param param 查询条件
     */
    fun loadRecommendProductList(param: ProductPageParam) {
        launchUIWithBaseResult({ ApiManager.api.getRecommendProductList(param) }, object : IApiErrorCallback {
            override fun onLoginFail(code: Int?, message: String?) {
                super.onLoginFail(code, message)
            }
            override fun onError(code: Int?, message: String?) {
                super.onError(code, message)
            }
        }) {
            if (it?.result != null) {
                productListLiveData.value = it
                // Uses the same current-versus-pages rule as loadProductList, so a recommended
                // page of current 2 and pages 5 posts false.
                isLastPageLiveData.value = it.result.current >= it.result.pages
            } else {
                productListLiveData.value = null
            }
        }
    }

}
