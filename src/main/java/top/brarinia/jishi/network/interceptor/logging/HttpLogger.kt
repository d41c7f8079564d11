/*
 * Sends every OkHttp log line to the debug log with an okhttp prefix.
 */
package top.brarinia.jishi.network.interceptor.logging

import okhttp3.logging.HttpLoggingInterceptor
import unnamed.LogUtil

class HttpLogger: HttpLoggingInterceptor.Logger{
    override fun log(message: String) {
        LogUtil.debug("okhttp;${message}")
    }
}
