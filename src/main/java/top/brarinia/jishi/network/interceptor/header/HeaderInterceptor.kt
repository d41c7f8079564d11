/*
 * Rewrites each outgoing request so it carries a JSON content type and, when a user is logged in
 * and has a token, an X-Access-Token header, then passes it down the chain.
 */
package top.brarinia.jishi.network.interceptor.header

import user.UserManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import unnamed.LogUtil

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Content-type", "application/json; charset=utf-8")
        if(UserManager.isLoggedIn()){
            val userInfo= UserManager.getUserInfo()
            // The header is skipped without error if the stored user info or its token is null.
            userInfo?.let { user->
                user.token?.let { token->
                    LogUtil.debug("okhttp;header:X-Access-Token")
                    builder.addHeader("X-Access-Token", token)
                }
            }
        }

        return chain.proceed(builder.build())
    }
}
