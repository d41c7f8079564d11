/*
 * Runs network requests for subclass ViewModels in viewModelScope and turns their failures into
 * callbacks. launchUI runs any block and hands mapped errors to a lambda. launchUIWithBaseResult
 * and launchUIWithResult start on Main and delegate to the private safe-call helpers. The helpers
 * run the block on IO with a 60-second limit, turn an unsuccessful BaseResponse into ApiException,
 * and route the mapped error by code. They return null on any failure, so callers only ever see a
 * value or null.
 */
package top.brarinia.jishi.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import user.UserManager
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.widget.TipsToast
import unnamed.ApiException
import unnamed.ERROR
import unnamed.ErrorMapper
import unnamed.LogUtil

open class BaseViewModel : ViewModel() {

    //loading
    val loading = MutableLiveData(false)

    fun launchUI(error: (Int, String) -> Unit, requestBlock: suspend () -> Unit) {
        // Cancellation is swallowed silently. Any other exception is logged and mapped to a code
        // and message for error.
        viewModelScope.launch {
            try {
                requestBlock()
            } catch (e: CancellationException) {

            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.logThrowable(e)
                val apiError = ErrorMapper.fromThrowable(e)
                // ErrorMapper supplies the code and message for every non-cancellation exception,
                // including ones not raised by the request.
                error(apiError.errCode, apiError.errMsg)
            }
        }
    }

    fun <T : Any?> launchUIWithBaseResult(
        block: suspend () -> BaseResponse<T>,
        errCallback: IApiErrorCallback?,
        successCallback: (BaseResponse<T>?) -> Unit
    )
    {
        // successCallback always runs on Main, and gets null when the request failed, timed out or
        // was cancelled.
        viewModelScope.launch(Dispatchers.Main) {
            // If the scope is already cancelled this throws, so neither the request nor
            // successCallback runs.
            ensureActive()
            val response = run {
                safeApiCallWithBaseResult(errCallback, block)
            }
            successCallback(response)
        }
    }

    fun <T: Any?> launchUIWithResult(
        block: suspend () -> BaseResponse<T>?,
        errCallback: IApiErrorCallback?,
        successCallback: (T?) -> Unit
    )
    {
        // successCallback also gets null for a null response or a null result, so null alone doesn't
        // mean an error was reported.
        viewModelScope.launch(Dispatchers.Main) {
            ensureActive()
            val response = run {
                safeApiCallWithResult(errCallback, block)
            }
            successCallback(response)
        }
    }

    private suspend fun <T: Any?> safeApiCallWithBaseResult( callback: IApiErrorCallback?, block: suspend () -> BaseResponse<T>?): BaseResponse<T>? {
        try {
            val response = withContext(Dispatchers.IO) {
                withTimeout(60000L) {
                    block()
                }
            }

            // A successful response is returned as is, an unsuccessful one throws
            // ApiException(code, message) into the catch below, and a null response yields null
            // without any callback. For example, success false with code 401 becomes an
            // ApiException that reaches the error routing.
            return response?.takeIf { it.success } ?: response?.let { throw ApiException(it.code, it.message) } ?:null

        } catch (e: CancellationException) {
            // withTimeout throws TimeoutCancellationException, a subclass of
            // CancellationException, so a 60-second timeout lands here and returns null without
            // calling errCallback.
            return null
        }catch (e: Exception) {
            e.printStackTrace()
            LogUtil.logThrowable(e)
            val error = ErrorMapper.fromThrowable(e)

            // UNLOGIN goes only to onLoginFail, TOKEN_INVALID is handled here without the
            // callback, and every other code goes to onError.
            if(ERROR.UNLOGIN.code == error.errCode) {
                callback?.onLoginFail(error.errCode, error.errMsg)
            } else if(ERROR.TOKEN_INVALID.code == error.errCode) {
                // The local user is cleared before the chat logout starts, and the logout result
                // is ignored because both callbacks are empty.
                UserManager.clearUser()
                EMClient.getInstance().logout(true, object : EMCallBack{
                    override fun onSuccess() {

                    }

                    override fun onError(code: Int, error: String?) {

                    }

                })
                TipsToast.showMessage(error.errMsg)
            } else {
                callback?.onError(error.errCode, error.errMsg)
            }
            return null
        }
    }

    /**
     * Works like safeApiCallWithBaseResult but unwraps result, so a successful response whose
     * result is null is indistinguishable from a failure.
     */
    private suspend fun <T: Any?> safeApiCallWithResult( callback: IApiErrorCallback?, block: suspend () -> BaseResponse<T>?): T? {
        return try {
            withContext(Dispatchers.IO) {
                withTimeout(60000L) {
                    val response = block()
                    // This when runs inside the timeout, so the ApiException thrown for an
                    // unsuccessful response reaches the outer catch and the same routing.
                    return@withTimeout when {
                        response == null -> null  // 网络无数据，返回 null，让 UI 处理
                        response.success -> response.result // 请求成功
                        else -> throw ApiException(response.code, response.message) // 让 `catch` 捕获
                    }
                }
            }
        } catch (e: CancellationException) {
            // Timeouts also arrive here, as with the other helper.
            null
        }catch (e: Exception) {
            e.printStackTrace()
            LogUtil.logThrowable(e)
            val error = ErrorMapper.fromThrowable(e)

            if(ERROR.UNLOGIN.code == error.errCode) {
                callback?.onLoginFail(error.errCode, error.errMsg)
            } else if(ERROR.TOKEN_INVALID.code == error.errCode) {
                UserManager.clearUser()
                EMClient.getInstance().logout(true, object : EMCallBack{
                    override fun onSuccess() {

                    }

                    override fun onError(code: Int, error: String?) {

                    }

                })
                TipsToast.showMessage(error.errMsg)
            } else {
                callback?.onError(error.errCode, error.errMsg)
            }
            null
        }
    }
}
