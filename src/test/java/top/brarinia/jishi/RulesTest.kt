/*
 * Checks the app's shared rules directly, without going through screens. ErrorMapper turns
 * retrofit errors and NoNetWorkException into the codes screens read.
 * BaseViewModel.launchUIWithResult routes a failed answer to one of two callback methods.
 * DecimalInputFilter limits the decimals typed, and LogisticsParser reads a courier trace. The
 * first two tests call AppHost.launch before they touch UserManager or a view model.
 */
package top.brarinia.jishi

import android.text.SpannableStringBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import top.brarinia.jishi.base.BaseViewModel
import top.brarinia.jishi.entry.result.UserInfo
import top.brarinia.jishi.network.callback.IApiErrorCallback
import top.brarinia.jishi.network.response.BaseResponse
import top.brarinia.jishi.utils.DecimalInputFilter
import top.brarinia.jishi.utils.LogisticsParser
import unnamed.ERROR
import unnamed.ErrorMapper
import unnamed.NoNetWorkException
import user.UserManager

/** The rules the jobs rest on: error mapping and routing, price input, the courier trace. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Builds a retrofit HttpException from an HTTP status and a JSON body, so the mapper sees both
     * the HTTP code and the body's own "status" and "message".
     */
    private fun http(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun errorsMapToTheCodesTheScreensReadAndAnExpiredTokenLogsOut() {
        AppHost.launch()
        // A token is saved first so that the logout caused by the expired-token answer shows up in
        // isLogin.
        UserManager.saveUserInfo(UserInfo().apply { token = "t" })
        // Only the body's status and message differ from the next case, yet this one maps to
        // TOKEN_INVALID and clears the login.
        val expired = ErrorMapper.fromThrowable(http(500, """{"status":500,"message":"Token失效，请重新登录"}"""))
        assertEquals(ERROR.TOKEN_INVALID.code, expired.errCode)
        assertTrue(!UserManager.isLogin())

        // With HTTP 500 but body status 400, the result carries the body's status and message, not
        // the HTTP code.
        val refused = ErrorMapper.fromThrowable(http(500, """{"status":400,"message":"库存不足"}"""))
        assertEquals(400 to "库存不足", refused.errCode to refused.errMsg)
        // An empty body still maps by the HTTP status alone: 404 gives NOT_FOUND.
        assertEquals(ERROR.NOT_FOUND.code, ErrorMapper.fromThrowable(http(404, "")).errCode)
        assertEquals(ERROR.NETWORD_ERROR.code, ErrorMapper.fromThrowable(NoNetWorkException(ERROR.NETWORD_ERROR)).errCode)
    }

    @Test
    fun aFailedAnswerGoesToLoginFailWhenLoggedOutElseToOnError() {
        AppHost.launch()
        val calls = mutableListOf<String>()
        val callback = object : IApiErrorCallback {
            override fun onError(code: Int?, message: String?) { calls += "error $code" }
            override fun onLoginFail(code: Int?, message: String?) { calls += "login $code" }
        }
        val results = mutableListOf<Any?>()
        val model = BaseViewModel()
        // The three calls run concurrently, so calls are compared as a set. The result block runs
        // for every call: three results with one non-null means each failure passes null.
        model.launchUIWithResult({ BaseResponse("x", ERROR.UNLOGIN.code, "请先登录", false) }, callback) { results += it }
        model.launchUIWithResult({ BaseResponse("x", 500, "失败", false) }, callback) { results += it }
        model.launchUIWithResult({ BaseResponse("ok", 200, "", true) }, callback) { results += it }
        AppHost.waitFor { results.size == 3 }
        assertEquals(setOf("login ${ERROR.UNLOGIN.code}", "error 500"), calls.toSet())
        assertEquals(listOf("ok"), results.filterNotNull())
    }

    @Test
    fun aPriceTakesAtMostTwoDecimals() {
        // The filter is called as if added were typed at the end of before. A null return keeps
        // the typed text, and an empty string rejects it.
        val filter = DecimalInputFilter(2)
        fun typed(before: String, added: String) =
            filter.filter(added, 0, added.length, SpannableStringBuilder(before), before.length, before.length)
        // "12.3" plus "4" makes two decimals and is kept. "12.34" plus "5" would make three, and a
        // second dot or a leading dot is refused.
        assertNull(typed("12.3", "4"))
        assertEquals("", typed("12.34", "5"))
        assertEquals("", typed("12.3", "."))
        assertEquals("", typed("", "."))
    }

    @Test
    fun theCourierTraceIsReadFromTheAnswerAndABadOneGivesNoRecords() {
        // Two entries in "data" give two records, and input that is not JSON gives an empty list
        // instead of throwing.
        val trace = LogisticsParser.parseLogistics("""{"message":"ok","nu":"SF1","com":"sf","status":200,"data":[{"context":"已签收"},{"context":"已发货"}]}""")
        assertEquals(2, trace.size)
        assertTrue(LogisticsParser.parseLogistics("<html>").isEmpty())
    }
}
