/*
 * Runs the home screen's network requests: editing and reading home decoration, fetching an HX
 * token, a super service string, one user's info or a user list, and uploading an image. Each
 * request method passes an ApiManager call to launchUIWithBaseResult with an error callback and a
 * success lambda, and both paths write the outcome into that request's own LiveData. On failure or
 * a missing result, most paths store null and the upload path stores an empty string, so observers
 * always get an update. The getters hand out the MutableLiveData instances themselves, so callers
 * observe those objects and can also write to them.
 */
package top.brarinia.jishi.ui.home

import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.request.HXUserParam
import top.brarinia.jishi.entry.request.HomeDecorationParam
import top.brarinia.jishi.entry.request.SysLoginParam
import top.brarinia.jishi.entry.request.UsersParam
import top.brarinia.jishi.entry.result.GoodsImg
import top.brarinia.jishi.entry.result.HomeDecoration
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.manager.ApiManager
import top.brarinia.jishi.network.response.BaseResponse

/**
 * 首页相关接口请求viewmodel
 */
open class HomeViewModel : BaseViewModel() {

    private val homeDecorationData = MutableLiveData<BaseResponse<HomeDecoration>?>()
    private val editHomeData = MutableLiveData<BaseResponse<String>?>()
    private var upLoadFileData = MutableLiveData<String?>()
    private val hxTokenData = MutableLiveData<BaseResponse<String>?>()

    private val superServiceData = MutableLiveData<BaseResponse<String>?>()
    private val usersData = MutableLiveData<BaseResponse<ArrayList<UserInfo>>?>()
    private val userInfoData = MutableLiveData<BaseResponse<UserInfo>?>()


    /**
     * 对首页数据进行编辑
     */
    fun editHome(parma: HomeDecorationParam) {
        launchUIWithBaseResult({ ApiManager.api.userHomeAdd(parma) }, object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                // The interface's default onError runs first, then the LiveData is cleared, so
                // observers get null whatever that default does.
                super.onError(code, msg)
                // LiveData only allows assigning value on the main thread, so launchUIWithBaseResult must
                // deliver both callbacks there.
                editHomeData.value = null
            }
        }, {
            // A response whose result is null is published as null, the same as a failed call, so
            // observers cannot tell an empty success from an error or read its code or message.
            when {
                it?.result != null -> editHomeData.value = it
                else -> editHomeData.value = null
            }
        })
    }

    /**
     *DESC:查询首页装修信息
     */
    fun getHomeDecoration(parma: HomeDecorationParam) {
        // The param is handed to the API as is; the outcome goes only to homeDecorationData, read
        // through getHomeDecorationData.
        launchUIWithBaseResult({ ApiManager.api.userHome(parma) }, object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                homeDecorationData.value = null
            }
        }, {
            when {
                it?.result != null -> homeDecorationData.value = it
                else -> homeDecorationData.value = null
            }
        })
    }

    /**
     *DESC:获取环信用户token
     */
    fun getHxToken(param: HXUserParam) {
        // Stores the whole response, not just the token string, so observers read the token from
        // result.
        launchUIWithBaseResult({
            ApiManager.api.getHxToken(param)
        }, object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                hxTokenData.value = null
            }

        }, {
            when {
                it?.result != null -> hxTokenData.value = it
                else -> hxTokenData.value = null
            }
        })
    }

    /**
     * Returns the stored instance, so a value set by any caller reaches every observer of the
     * token.
     */
    fun getHxTokenData(): MutableLiveData<BaseResponse<String>?> {
        return hxTokenData
    }

    /**
     * DESC:获取首页装修信息data
     */
    fun getHomeDecorationData(): MutableLiveData<BaseResponse<HomeDecoration>?> {
        return homeDecorationData
    }

    /**
     * DESC:获取首页编辑结果data
     */
    fun getEditHomeData(): MutableLiveData<BaseResponse<String>?> {
        return editHomeData
    }

    /**
     * DESC: 获取文件上传data
     */
    fun getUpLoadFileData(): MutableLiveData<String?> {
        return upLoadFileData
    }

    /**
     * 返回超级服务称的LiveData
     */
    fun getSuperServiceData(): MutableLiveData<BaseResponse<String>?> {
        return superServiceData
    }

    /**
     * 获得超级服务称
     */
    fun getSuperService() {
        launchUIWithBaseResult({ ApiManager.api.getSuperService() }, object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                superServiceData.value = null
            }

        }, {
            // Unlike editHome or getUsers, the response is stored even when its result is null, so
            // observers must check result themselves.
            superServiceData.value = it
        })
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(showname: String) {
        // Only showname is set on the SysLoginParam; every other login field keeps its default.
        launchUIWithBaseResult({ ApiManager.api.getUserInfo(SysLoginParam(showname = showname)) }, object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                userInfoData.value = null
            }
        }, {
            // As with getSuperService, a response with a null result is still published, and only
            // a failed call yields null.
            userInfoData.value = it
        })
    }

    /**
     * 返回用户信息的LiveData
     */
    fun getUserInfoData(): MutableLiveData<BaseResponse<UserInfo>?> {
        return userInfoData
    }

    /**
     * 返回用户列表的LiveData
     */
    fun getUsersData(): MutableLiveData<BaseResponse<ArrayList<UserInfo>>?> {
        return usersData
    }

    /**
     * 拿取用户列表
     */
    fun getUsers(param: UsersParam) {
        // The list arrives wrapped in its BaseResponse, so an empty list with a non-null result is
        // still published as a success.
        launchUIWithBaseResult({ ApiManager.api.getUserList(param) }, object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                usersData.value = null
            }

        }, {
            when {
                it?.result != null -> usersData.value = it
                else -> usersData.value = null
            }
        })
    }

    //文件上传
    fun upLoadFile(goodsImg: GoodsImg) {
        //图片
        val mediaType = "image/*".toMediaTypeOrNull()
        // goodsImg.file must be non-null: the !! throws before any request starts, so the safe
        // call on the next line never sees null.
        val requestBody: RequestBody = RequestBody.create(mediaType, goodsImg.file!!)
        // The part is named "file" and carries the local file's name as its filename.
        val multipartBody =
            MultipartBody.Part.createFormData("file", goodsImg.file?.name, requestBody)

        // A second form part sends the fixed value "user_home" alongside the file.
        val key: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "user_home")

        // Both parts go into one multipart upload call, and the result string is its only output.
        launchUIWithBaseResult({ ApiManager.api.uploadFile(key, multipartBody) }, object : IApiErrorCallback {
            override fun onError(code: Int?, msg: String?) {
                super.onError(code, msg)
                // Failure is reported as an empty string rather than null, matching the success
                // path below.
                upLoadFileData.value = ""
            }

        }, {
            // A null or empty result both become "", so a result of "" or null gives "", and only
            // a non-empty string shows a successful upload.
            upLoadFileData.value = if (it?.result.isNullOrEmpty()) "" else it?.result
        })
    }

}
