/*
 * Builds one shared Retrofit instance with Gson conversion on top of a configured OkHttp client,
 * and creates service interfaces from it. The client's interceptors run in the order they are
 * added: logging, headers, token, then a connectivity check. Because logging runs first, the
 * logged request lacks the headers added later, and requests are still logged when there is no
 * network.
 */
package top.brarinia.jishi.network.manager

import java.util.ArrayList
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import top.brarinia.jishi.network.interceptor.TokenInterceptor
import top.brarinia.jishi.network.interceptor.header.HeaderInterceptor
import top.brarinia.jishi.network.interceptor.logging.HttpLogger
import top.brarinia.jishi.utils.AppContext
import top.brarinia.jishi.utils.NetworkUtils
import unnamed.ERROR
import unnamed.NoNetWorkException

object HttpManager {

    /**
     * The base URL comes from the jishi.api.url system property, with the shown default as
     * fallback; Retrofit rejects a base URL that does not end in a slash.
     */
    private val mRetrofit: Retrofit =
        Retrofit.Builder().client(initOkHttpClient()).baseUrl(System.getProperty("jishi.api.url", "http://console.example:8080/api/")).addConverterFactory(
            GsonConverterFactory.create()
        ).build()

    private fun initOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).readTimeout(
            60,
            TimeUnit.SECONDS
        )
        val list: ArrayList<Interceptor> = ArrayList()
        val interceptor = HttpLoggingInterceptor(HttpLogger())
        // BODY level logs the headers and full bodies of both requests and responses.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(interceptor)
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(TokenInterceptor())
        // Runs last, so when there is no connection the call fails with NoNetWorkException before
        // anything is sent to the server.
        builder.addInterceptor { chain ->
            if (!NetworkUtils.instance.isInternetAvailable(AppContext.instance.getApplication)) {
                throw NoNetWorkException(ERROR.NETWORD_ERROR)
            }
            chain.proceed(chain.request())
        }

        return builder.build()
    }

    /**
     * 创建Api接口
     */
    fun <T> create(service: Class<T>): T {
        return mRetrofit.create(service)
    }
}
