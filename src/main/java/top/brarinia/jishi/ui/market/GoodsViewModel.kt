/*
 * Holds the state of a product screen: its detail, favorite status, favorite add and cancel,
 * comment posting, comment paging and reporting. Each public method sends one ApiManager.api
 * request through the inherited launchUIWithBaseResult, passing a request lambda, an
 * IApiErrorCallback and a block that receives the response. Each request writes its outcome into
 * its own private MutableLiveData, which observers read through a matching getter. Null posted to
 * a stream means the call failed or the response carried no result, so observers must handle null.
 * The methods share no state with each other and may be called in any order.
 */
package top.brarinia.jishi.ui.market

import androidx.lifecycle.MutableLiveData
import top.brarinia.jishi.entry.request.ProductCancelCollectParam
import top.brarinia.jishi.entry.request.ProductCollectParam
import top.brarinia.jishi.entry.request.ProductCommentPageParam
import top.brarinia.jishi.entry.request.ProductCommentParam
import top.brarinia.jishi.entry.request.ProductDetailParam
import top.brarinia.jishi.entry.request.ReportParam
import top.brarinia.jishi.entry.result.MessageInfo
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse

class GoodsViewModel : MarketViewModel() {

    // 为每个API调用定义专门的LiveData
    private val _productDetail = MutableLiveData<BaseResponse<Product>>()
    /**
     * The getter returns the backing instance itself, so observers see every value the matching
     * method posts, null included.
     */
    val productDetail: MutableLiveData<BaseResponse<Product>> get() = _productDetail

    private val _addCommentResult = MutableLiveData<BaseResponse<String>>()
    val addCommentResult: MutableLiveData<BaseResponse<String>> get() = _addCommentResult

    private val _addReportResult = MutableLiveData<BaseResponse<String>>()
    val addReportResult: MutableLiveData<BaseResponse<String>> get() = _addReportResult

    private val _commentsList = MutableLiveData<BaseResponse<PageBean<MessageInfo>>>()
    /**
     * Each load replaces the value with a single page, so keeping earlier pages is left to whoever
     * observes this.
     */
    val commentsList: MutableLiveData<BaseResponse<PageBean<MessageInfo>>> get() = _commentsList

    // true when the loaded page is the last one (current >= pages)
    private val _commentsLastPage = MutableLiveData<Boolean>()
    val commentsLastPage: MutableLiveData<Boolean> get() = _commentsLastPage

    private val _isCollected = MutableLiveData<BaseResponse<Boolean>>()
    val isCollected: MutableLiveData<BaseResponse<Boolean>> get() = _isCollected

    private val _favoritesAddResult = MutableLiveData<BaseResponse<String>>()
    val favoritesAddResult: MutableLiveData<BaseResponse<String>> get() = _favoritesAddResult

    private val _favoritesCancelResult = MutableLiveData<BaseResponse<Boolean>>()
    val favoritesCancelResult: MutableLiveData<BaseResponse<Boolean>> get() = _favoritesCancelResult

    /**
     * The response type is BaseResponse<String>, and only its presence matters here: the block
     * posts the whole response or null.
     */
    fun addToFavorites(param: ProductCollectParam) {
        launchUIWithBaseResult(
            { ApiManager.api.productFavoritesAdd(param) },
            object : IApiErrorCallback {
                // The interface's default onError runs first, then null is posted, the same value
                // an empty result produces below.
                override fun onError(integer: Int?, s: String?) {
                    super.onError(integer, s)
                    _favoritesAddResult.setValue(null)
                }
            }
        ) {
            // The response itself may be null, so the safe call treats a missing response and a
            // missing result alike and posts null for both.
            if (it?.result != null) {
                _favoritesAddResult.setValue(it)
            } else {
                _favoritesAddResult.setValue(null)
            }
        }
    }

    /**
     * Mirrors addToFavorites, but the response carries a Boolean, and it is posted to a separate
     * stream.
     */
    fun cancelFavorites(param: ProductCancelCollectParam) {
        launchUIWithBaseResult(
            { ApiManager.api.productFavoritesCancel(param) },
            object : IApiErrorCallback {
                override fun onError(integer: Int?, s: String?) {
                    super.onError(integer, s)
                    _favoritesCancelResult.setValue(null)
                }
            }
        ) {
            if (it?.result != null) {
                _favoritesCancelResult.setValue(it)
            } else {
                _favoritesCancelResult.setValue(null)
            }
        }
    }

    /**
     * Follows the same request, error and null pattern as the favorite calls, writing to
     * addCommentResult.
     */
    fun addProductComment(param: ProductCommentParam) {
        launchUIWithBaseResult(
            { ApiManager.api.productCommentsAdd(param) },
            object : IApiErrorCallback {
                override fun onError(integer: Int?, s: String?) {
                    super.onError(integer, s)
                    _addCommentResult.setValue(null)
                }
            }
        ) {
            if (it?.result != null) {
                _addCommentResult.setValue(it)
            } else {
                _addCommentResult.setValue(null)
            }
        }
    }

    /**
     * Same pattern again; a report that returns no result is posted as null, exactly like a failed
     * one.
     */
    fun addProductReport(param: ReportParam) {
        launchUIWithBaseResult(
            { ApiManager.api.productReportAdd(param) },
            object : IApiErrorCallback {
                override fun onError(integer: Int?, s: String?) {
                    super.onError(integer, s)
                    _addReportResult.setValue(null)
                }
            }
        ) {
            if (it?.result != null) {
                _addReportResult.setValue(it)
            } else {
                _addReportResult.setValue(null)
            }
        }
    }

    fun loadProductComments(param: ProductCommentPageParam) {
        launchUIWithBaseResult(
            { ApiManager.api.getProductCommentsList(param) },
            object : IApiErrorCallback {
                // Unlike the other methods, nothing is posted on error, so commentsList and
                // commentsLastPage keep whatever the previous successful load left.
                override fun onError(integer: Int?, s: String?) {
                    super.onError(integer, s)
                }
            }
        ) {
            if (it?.result != null) {
                _commentsList.setValue(it)
                // This is updated only when a page arrives. On error or a null result it keeps its
                // previous value. Example: current 3 and pages 3 gives true; current 1 and pages 0
                // (no comments) gives true too.
                _commentsLastPage.setValue(
                    it.result.current >= it.result.pages
                )
            } else {
                // An observer can then see null in commentsList while commentsLastPage still holds
                // the flag from an earlier page.
                _commentsList.setValue(null)
            }
        }
    }

    /**
     * 供UI调用以获取产品详情
     */
    fun loadProductDetail(param: ProductDetailParam) {
        // Posts the full response, so observers read the Product from its result field after
        // checking for null.
        launchUIWithBaseResult(
            { ApiManager.api.productDetail(param) },
            object : IApiErrorCallback {
                override fun onError(integer: Int?, s: String?) {
                    super.onError(integer, s)
                    _productDetail.setValue(null)
                }
            }
        ) {
            if (it?.result != null) {
                _productDetail.setValue(it)
            } else {
                _productDetail.setValue(null)
            }
        }
    }

    /**
     * Takes the same ProductDetailParam as loadProductDetail, so one parameter object can drive
     * both requests. isCollected receives the Boolean response, or null when the request fails or
     * returns no result.
     */
    fun checkCollected(param: ProductDetailParam) {
        launchUIWithBaseResult(
            { ApiManager.api.getProductIsFavorites(param) },
            object : IApiErrorCallback {
                override fun onError(integer: Int?, s: String?) {
                    super.onError(integer, s)
                    _isCollected.setValue(null)
                }
            }
        ) {
            if (it?.result != null) {
                _isCollected.setValue(it)
            } else {
                _isCollected.setValue(null)
            }
        }
    }
}
