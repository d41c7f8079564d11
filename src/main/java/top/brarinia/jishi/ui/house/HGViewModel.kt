/*
 * Wraps product, category and image-upload requests in a view model that publishes each reply into
 * a LiveData field for the screen to observe. Every public method starts one request through
 * launchUIWithBaseResult and fills exactly one field, except page loading, which also sets
 * lastPage. Most failures post null so observers can tell a failed or empty reply from real data.
 * Image uploads instead post a URL, the existing path, or an empty string into the shared
 * uploadResult.
 */
package top.brarinia.jishi.ui.house

import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.request.ProductDetailParam
import top.brarinia.jishi.entry.request.ProductPageParam
import top.brarinia.jishi.entry.request.ProductParam
import top.brarinia.jishi.entry.request.UpOrDownProductParam
import top.brarinia.jishi.entry.result.ClassInfo
import top.brarinia.jishi.entry.result.GoodsImg
import top.brarinia.jishi.entry.result.PageBean
import top.brarinia.jishi.entry.result.Product
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse

class HGViewModel : BaseViewModel() {
    // 添加结果
    val addResult = MutableLiveData<BaseResponse<String>?>()
    // 我的房源
    val pageResult = MutableLiveData<BaseResponse<PageBean<Product>>?>()
    // 是否是最后一页数据
    val lastPage = MutableLiveData<Boolean>()
    // 照片地址
    var uploadResult= MutableLiveData<String?>()
    // 详情
    val productDetailResult= MutableLiveData<BaseResponse<Product>?>()
    // 类型列表
    val classList = MutableLiveData<BaseResponse<List<ClassInfo>>?>()
    // 上下架结果
    val upOrDownResult = MutableLiveData<BaseResponse<String>?>()
    // 删除商品的结果
    val deleteResult = MutableLiveData<BaseResponse<String>?>()

    /**
     * Uploads one image and posts its URL, an empty string on any failure or blank result, or the
     * stored path when there is no local file.
     */
    private fun uploadImage(img: GoodsImg) {
        val file = img.file
        if (file == null) {
            // With no local file the stored path is posted immediately, with no request made.
            uploadResult.value = img.path
            return
        }
        val filePart =
            MultipartBody.Part.createFormData(
                "file",
                file.name,
                file.asRequestBody("image/*".toMediaTypeOrNull())
            )

        // A fixed text part sent beside the file in the same multipart request.
        val bizPart =
            "product_info".toRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
        launchUIWithBaseResult(
            block = { ApiManager.api.uploadFile(bizPart, filePart) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // Failures post an empty string rather than null, so observers should treat a
                    // blank value as a failed upload.
                    uploadResult.value = ""
                }

            },
            successCallback = {
                if (it?.result.isNullOrEmpty()) {
                    uploadResult.value = ""
                } else {
                    uploadResult.value = it?.result
                }
            }
        )
    }

    // 添加商品
    fun addProduct(productParam: ProductParam) {
        // Errors go to DefaultErrorCallback and a null reply is ignored, so addResult only ever
        // changes on success.
        launchUIWithBaseResult(
            block = { ApiManager.api.addProduct(productParam) },
            errCallback = DefaultErrorCallback(),
            successCallback = {
                if (it != null) {
                    addResult.value = it
                }
            }
        )
    }
    fun deleteProduct(id: Long) {
        launchUIWithBaseResult(
            block = { ApiManager.api.deleteProduct(id) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // null marks failure here, and also when the reply carries no result.
                    deleteResult.value = null
                }
            },
            successCallback = {
                if (it?.result != null) {
                    deleteResult.value = it
                } else {
                    deleteResult.value = null
                }
            })
    }

    // 获取商品分类列表
    fun loadClassList() {
        launchUIWithBaseResult(
            block = { ApiManager.api.getProductClassList() },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // Like the other loaders, an error or missing result both post null.
                    classList.value = null
                }
            },
            successCallback = {
                if (it?.result != null) {
                    classList.value = it
                } else {
                    classList.value = null
                }
            })
    }

    // 我的房源列表
    fun loadProductPage(param: ProductPageParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.getMyProductList(param) },
            errCallback = object : IApiErrorCallback {
                // Unlike the other loaders, an error leaves pageResult and lastPage unchanged.
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                }
            },
            successCallback = {
                if (it?.result != null) {
                    pageResult.value = it
                    // For example, current 3 of 3 pages gives true and current 1 of 3 gives false.
                    // With 0 pages and current 1 it is also true, so an empty list counts as the
                    // last page.
                    lastPage.value = it.result!!.current >= it.result!!.pages
                } else {
                    // lastPage is not reset here, so it keeps its previous value.
                    pageResult.value = null
                }
            })
    }

    // 商品详情
    fun loadProductDetail(param: ProductDetailParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.productDetail(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // Posting null lets a detail screen tell that the load failed.
                    productDetailResult.value = null
                }
            },
            successCallback = {
                if (it?.result != null) {
                    productDetailResult.value = it
                } else {
                    productDetailResult.value = null
                }
            })
    }

    //房源上下架
    fun toggleProductStatus(param: UpOrDownProductParam) {
        launchUIWithBaseResult(
            block = { ApiManager.api.upOrDownProduct(param) },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, msg: String?) {
                    super.onError(code, msg)
                    // The same null signal is used for a failed status toggle.
                    upOrDownResult.value = null
                }
            },
            successCallback = {
                if (it?.result != null) {
                    upOrDownResult.value = it
                } else {
                    upOrDownResult.value = null
                }
            })
    }

    /**
     * Starts one upload per image in list order, and each result lands in uploadResult. An empty
     * list posts nothing.
     */
    fun uploadImages(list: List<GoodsImg>) {
        // map is used only to iterate, and its resulting list is discarded.
        list.map {
            uploadImage(it)
        }
    }

    /**
     * Only defers to the interface's default error and login-failure handling, adding no behaviour
     * of its own.
     */
    class DefaultErrorCallback : IApiErrorCallback {
        override fun onError(code: Int?, msg: String?) {
            super.onError(code, msg)
        }
        override fun onLoginFail(code: Int?, msg: String?) {
            super.onLoginFail(code, msg)
        }
    }

}
