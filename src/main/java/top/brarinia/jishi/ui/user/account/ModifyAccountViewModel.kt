/*
 * Holds the results of two account-editing requests as LiveData for the screen to observe, running
 * both through launchUIWithBaseResult inherited from MineViewModel. Each call passes a block that
 * hits ApiManager.api, plus error and success callbacks that alone write the matching LiveData.
 * Failure is signalled in-band: null for userInfoResult and an empty string for avatarResult.
 */
package top.brarinia.jishi.ui.user.account

import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.brarinia.jishi.entry.request.ModifyUserParam
import top.brarinia.jishi.entry.result.GoodsImg
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.ui.mine.MineViewModel

class ModifyAccountViewModel : MineViewModel() {

    val userInfoResult = MutableLiveData<BaseResponse<String>?>()
    fun modifyUserInfo(param: ModifyUserParam) {
        launchUIWithBaseResult(
            block = {
                ApiManager.api.modifyUserInfo(param)
            },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    // The parent's default error handling runs first, then null marks the failure
                    // for observers.
                    super.onError(code, message)
                    userInfoResult.value = null
                }

            },
            successCallback = {
                userInfoResult.value = it
            }
        )
    }

    val avatarResult = MutableLiveData<String?>()
    fun upLoadFile(goodsImg: GoodsImg) {
        val mediaType = "image/*".toMediaTypeOrNull()
        // The file!! throws before any request is built if the GoodsImg carries no file.
        val requestBody: RequestBody = RequestBody.create(mediaType, goodsImg.file!!)
        val filePart = MultipartBody.Part.createFormData("file", goodsImg.file?.name, requestBody)
        // A second form part whose body is the text user_avatar, sent as biz alongside the image
        // part named file.
        val biz = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "user_avatar")
        launchUIWithBaseResult(
            block = {
                ApiManager.api.uploadFile(biz, filePart)
            },
            errCallback = object : IApiErrorCallback {
                override fun onError(code: Int?, message: String?) {
                    super.onError(code, message)
                    avatarResult.value = ""
                }
            },
            successCallback = {
                if (it?.result.isNullOrEmpty()) {
                    avatarResult.value = ""
                } else {
                    avatarResult.value = it?.result
                }
            }
        )
    }

}
