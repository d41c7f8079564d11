/*
 * Runs the order, refund, payment, address, logistics and image-upload requests through
 * ApiManager.api and publishes each outcome in its own MutableLiveData for screens to observe.
 * Every public method hands a request block, an error handler and a success handler to a launcher
 * inherited from BaseViewModel. Most handlers set their LiveData to null on error, and on success
 * they post the response only when its result is non-null. The two paged lists also update a
 * last-page flag. Uploaded image URLs all go into the single uploadedFileUrl, so its observer has
 * to gather them one value at a time.
 */
package top.brarinia.jishi.ui.mine.order

import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.request.LogisticsParam
import top.brarinia.jishi.entry.request.OrderConfirmParam
import top.brarinia.jishi.entry.request.OrderDetailParam
import top.brarinia.jishi.entry.request.OrderPageParam
import top.brarinia.jishi.entry.request.OrderParam
import top.brarinia.jishi.entry.request.PageParam
import top.brarinia.jishi.entry.request.RefundDetailParam
import top.brarinia.jishi.entry.request.RefundEditParam
import top.brarinia.jishi.entry.request.RefundParam
import top.brarinia.jishi.entry.result.AddressInfo
import top.brarinia.jishi.entry.result.GoodsImg
import top.brarinia.jishi.entry.result.Order
import top.brarinia.jishi.entry.result.OrderPayInfo
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.entry.result.PayResultInfo
import top.brarinia.jishi.entry.result.RefundInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse

/**
 * Open, so screens with their own needs can subclass it and still use these LiveData fields and
 * request methods.
 */
open class OrderViewModel : BaseViewModel() {
    /**
     * Success posts the whole response without checking its result, so a non-null response here
     * can still carry a null OrderPayInfo.
     */
    val createOrderResult = MutableLiveData<BaseResponse<OrderPayInfo?>?>()
    /**
     * Like createOrderResult, success stores the response as returned. Only the error path sets it
     * to null.
     */
    val payResult = MutableLiveData<BaseResponse<PayResultInfo>?>()
    val addressList = MutableLiveData<List<AddressInfo>?>()

    /**
     * Holds the latest page response. On error it keeps the previous page, and it is null after a
     * success whose result is null.
     */
    val orderList = MutableLiveData<BaseResponse<PageBean<Order>>?>()
    /**
     * Written only when a page arrives, so it has no value until the first successful page.
     */
    val orderListLastPage = MutableLiveData<Boolean>()
    val refundList = MutableLiveData<BaseResponse<PageBean<RefundInfo>>?>()
    val refundListLastPage = MutableLiveData<Boolean>()
    /**
     * Null after an error and after a success without a result, so an observer cannot tell those
     * two cases apart.
     */
    val orderDetail = MutableLiveData<BaseResponse<Order>?>()
    val refundDetail = MutableLiveData<BaseResponse<RefundInfo>?>()
    val cancelRefundResult = MutableLiveData<BaseResponse<String>?>()
    val cancelOrderResult = MutableLiveData<BaseResponse<String>?>()
    val confirmOrderResult = MutableLiveData<BaseResponse<String>?>()
    val payInfo = MutableLiveData<BaseResponse<OrderPayInfo>?>()
    val refundOrderResult = MutableLiveData<BaseResponse<String>?>()
    /**
     * Shared by every upload, so one value is posted per finished image. An empty string, not
     * null, marks a failed upload.
     */
    var uploadedFileUrl = MutableLiveData<String?>()
    val logisticsDetail = MutableLiveData<BaseResponse<String>?>()

    /**
     * Publishes one URL for the given image, either straight from its path or from the upload
     * response.
     */
    private fun upLoadFile(img: GoodsImg) {
        // An image with no local file skips the request, and its path is published synchronously,
        // before any network upload in the same batch ends.
        if (img.file == null) {
            uploadedFileUrl.value = img.path
            return
        }
        val requestFile: RequestBody = RequestBody.create("image/*".toMediaTypeOrNull(), img.file!!)
        // The form part is named file and takes the local file's name, which the server sees as
        // the uploaded filename.
        val filePart: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", img.file?.name, requestFile)
        // A second multipart field carries the literal text refund_info alongside the file.
        val biz = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "refund_info")
        // Login failure runs only the default handler and posts nothing, so that image adds no
        // value to uploadedFileUrl.
        launchUIWithBaseResult(block = {
            ApiManager.api.uploadFile(biz, filePart)
        }, errCallback = object : IApiErrorCallback {
            override fun onError(code: Int?, message: String?) {
                super.onError(code, message)
                // An error posts an empty string, so the observer still receives one value for
                // this image.
                uploadedFileUrl.value = ""
            }

            override fun onLoginFail(code: Int?, message: String?) {
                super.onLoginFail(code, message)
            }
        }, successCallback = {
            if (it?.result.isNullOrEmpty()) {
                // A success with a null or empty result is treated like an error and also posts an
                // empty string.
                uploadedFileUrl.value = ""
            } else {
                uploadedFileUrl.value = it?.result
            }
        })
    }

    /**
     * Wraps the id in RefundDetailParam and posts the response only if it carries a result.
     */
    fun getRefundDetail(id: String) {
        launchUIWithBaseResult(
            block = {
                ApiManager.api.getRefundDetail(
                    RefundDetailParam(
                        id = id
                    )
                )
            },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    refundDetail.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            }, successCallback = {
                if (it?.result != null) {
                    refundDetail.value = it
                } else {
                    refundDetail.value = null
                }
            }
        )
    }

    /**
     * Fetches one page of the user's refunds. The paging fields come from the caller's
     * OrderPageParam.
     */
    fun getRefundList(param: OrderPageParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.getMyRefundList(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    // Unlike the detail methods, an error leaves refundList and its last-page flag
                    // as they were.
                    super.onError(code, message)
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    refundList.value = it
                    // The last page is reached when the current page reaches the page count, e.g.
                    // current 3 of pages 3 gives true and current 2 of 3 gives false. This is left
                    // unchanged on error or a null result, so it can still hold the previous
                    // page's value.
                    refundListLastPage.value = it.result.current >= it.result.pages
                } else {
                    // A success without a result clears the list but leaves refundListLastPage
                    // unchanged.
                    refundList.value = null
                }
            }
        )
    }

    /**
     * Requests payment information for the order in param. Error and missing result both leave
     * payInfo null.
     */
    fun gotoPay(param: OrderDetailParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.goToPay(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    payInfo.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    payInfo.value = it
                } else {
                    payInfo.value = null
                }
            }
        )
    }

    /**
     * Polls the payment result for the given order. Success posts even a response with a null
     * result.
     */
    fun queryPayResult(orderParam: OrderDetailParam) {
        launchUIWithBaseResult(
            block = {
                ApiManager.api.payResultQry(orderParam)
            },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    payResult.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                payResult.value = it
            }
        )
    }

    /**
     * Submits a refund request. refundOrderResult becomes the response only when its result is
     * non-null.
     */
    fun refundOrder(param: RefundParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.refundOrder(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    refundOrderResult.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    refundOrderResult.value = it
                } else {
                    refundOrderResult.value = null
                }
            }
        )
    }

    /**
     * Starts one upload per image through upLoadFile. The list built by map is discarded, and an
     * empty list posts nothing to uploadedFileUrl.
     */
    fun uploadImages(list: List<GoodsImg>) {
        list.map { upLoadFile(it) }
    }

    /**
     * Cancels the order in param. A null in cancelOrderResult stands for both an error and an
     * empty result.
     */
    fun cancelOrder(param: OrderDetailParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.cancelOrder(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    cancelOrderResult.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    cancelOrderResult.value = it
                } else {
                    cancelOrderResult.value = null
                }
            }
        )
    }

    /**
     * Withdraws a refund. The outcome goes to cancelRefundResult by the same non-null-result rule
     * as the other actions.
     */
    fun cancelRefund(param: RefundEditParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.cancelRefund(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    cancelRefundResult.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    cancelRefundResult.value = it
                } else {
                    cancelRefundResult.value = null
                }
            }
        )
    }

    /**
     * Confirms the order, posting the response only when it carries a result.
     */
    fun confirmOrder(param: OrderConfirmParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.confirmOrder(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    confirmOrderResult.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    confirmOrderResult.value = it
                } else {
                    confirmOrderResult.value = null
                }
            }
        )
    }

    /**
     * Creates an order and posts the response as returned, which is the only place
     * createOrderResult is filled.
     */
    fun createOrder(orderParam: OrderParam) {
        launchUIWithBaseResult(
            block = {
                ApiManager.api.createOrder(orderParam)
            }, errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    createOrderResult.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            }, successCallback = {
                createOrderResult.value = it
            }
        )
    }

    /**
     * Uses launchUIWithResult rather than the base-result launcher, so the success handler
     * receives the page itself and reads its records.
     */
    fun getAddressList(pageNum: Int, pageSize: Int) {
        launchUIWithResult(
            block = { ApiManager.api.getAddressList(PageParam(pageNum, pageSize)) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    // Unlike the other handlers, this one sets the list to null without calling
                    // the default onError.
                    addressList.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it == null) {
                    addressList.value = null
                } else {
                    // Only the page's records are kept. Its paging fields are dropped, so no
                    // last-page flag exists for addresses.
                    addressList.value = it.records
                }
            }
        )
    }

    /**
     * Fetches one page of the user's orders using the caller's paging and filter values.
     */
    fun getList(param: OrderPageParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.getMyOrderList(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    // An error leaves orderList and orderListLastPage holding the previous page.
                    super.onError(code, message)
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    orderList.value = it
                    // The same last-page rule as the refund list: current >= pages. It is only
                    // updated when a page arrives.
                    orderListLastPage.value = it.result.current >= it.result.pages
                } else {
                    // A success with no result clears orderList while orderListLastPage keeps its
                    // last value.
                    orderList.value = null
                }
            }
        )
    }

    /**
     * Fetches the logistics details as a single string response, which is null on error or when
     * the result is empty.
     */
    fun getLogisticsDetail(param: LogisticsParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.getLogisticsList(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    logisticsDetail.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    logisticsDetail.value = it
                } else {
                    logisticsDetail.value = null
                }
            }
        )
    }

    /**
     * Loads one order's detail into orderDetail. Both an error and a result-less response leave it
     * null, which the screen cannot tell apart.
     */
    fun getOrder(param: OrderDetailParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.getOrderDetail(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    orderDetail.value = null
                }

                override fun onLoginFail(code: Int?, message: String?) {
                    super.onLoginFail(code, message)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    orderDetail.value = it
                } else {
                    orderDetail.value = null
                }
            }
        )
    }
}
