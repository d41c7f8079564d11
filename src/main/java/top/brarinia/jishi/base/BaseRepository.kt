/*
 * Runs a suspending request on the IO dispatcher with a 30-second timeout and unwraps its
 * response: a null response gives null, and a successful one gives its result.
 */
package top.brarinia.jishi.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.widget.TipsToast
import unnamed.ApiException

abstract class BaseRepository {
    suspend fun <T : Any> requestNet(requestCall: suspend () -> BaseResponse<T>?): T? {
        val response = withContext(Dispatchers.IO) {
            withTimeout(30000L) {
                requestCall.invoke()
            }
        } ?: return null

        // On failure, the server message is shown as a toast and then thrown as ApiException, so
        // the caller must catch it.
        if (!response.success) {
            TipsToast.showMessage(response.message)
            throw ApiException(response.code, response.message)
        }
        return response.result
    }

}
