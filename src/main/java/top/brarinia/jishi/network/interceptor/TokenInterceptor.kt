/*
 * Passes each request on unchanged and returns the server response as it is, whatever its status
 * code.
 */
package top.brarinia.jishi.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import unnamed.ERROR

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val response = chain.proceed(chain.request())
        if (response.code == ERROR.UNKNOWN_ERROR.code) {
            return response
        }
        //其他code直接返回给前台
        return response
    }


}
