/*
 * Turns failures from network calls into ApiException values. fromThrowable tests the throwable's
 * type in a fixed order and maps known network, HTTP and parsing errors to ERROR entries. For one
 * HTTP status it hands off to fromHttpException, which reads the server's JSON error body. Both
 * paths call UserManager.logout() for token failures, so mapping an error can end the session as a
 * side effect.
 */
package unnamed

import android.net.ParseException
import android.text.TextUtils
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import user.UserManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

object ErrorMapper {

    /**
     * Prefers the status and message from the JSON error body. When there is no body, or a field
     * is unreadable, it falls back to the HTTP code and reason phrase. None of its results carries
     * a cause.
     */
    fun fromHttpException(httpException: HttpException): ApiException {
        var apiException: ApiException
        val responseBody = httpException.response()
        var responseString: String? = null
        if (responseBody?.errorBody() != null) {
            // string() reads and consumes the body, so it can be read only once.
            responseString = responseBody.errorBody()?.string()
            try { //{"status":000,"message":"error"}
                val jsonObject = JSONObject(responseString)
                val status = jsonObject.getInt("status")
                var message = jsonObject.getString("message")
                if (!TextUtils.isEmpty(message)) {
                    // One exact server message is swapped for different display text and given
                    // ERROR.TOKEN_INVALID's code in place of status.
                    if ("Token失效，请重新登录" == message) {
                        message = "你的xj号已在其他设备登录"
                        apiException = ApiException(
                            ERROR.TOKEN_INVALID.getCode(), message
                        )
                        UserManager.logout()
                    } else {
                        apiException = ApiException(status, message)
                    }
                } else {
                    apiException = ApiException(status, message)
                }
            } catch (jsonException: JSONException) {
                apiException = ApiException(
                    httpException.code(),
                    httpException.message()
                )
            }
        } else {
            apiException = ApiException(
                httpException.code(),
                httpException.message()
            )
        }
        return apiException
    }

    fun fromThrowable(throwable: Throwable): ApiException {
        val apiException: ApiException
        if (throwable is ApiException) {
            // An existing ApiException is rewrapped with the same code and message and the
            // original as its cause. The user is logged out when that code equals
            // ERROR.TOKEN_INVALID's.
            apiException = ApiException(
                throwable.errCode,
                throwable.errMsg, throwable
            )
            if (apiException.errCode == ERROR.TOKEN_INVALID.getCode()) {

                UserManager.logout()
            }
        } else if (throwable is NoNetWorkException) {
            // Only the ERROR entry is used; the exception's own errCode and errMsg are ignored.
            apiException = ApiException(
                ERROR.NETWORD_ERROR, throwable
            )
        } else if (throwable is HttpException) {
            // A status equal to one of the listed ERROR codes takes that entry's code and message;
            // the first match wins.
            val httpCode = throwable.code()
            if (httpCode == ERROR.UNAUTHORIZED.getCode()) {
                apiException = ApiException(
                    ERROR.UNAUTHORIZED, throwable
                )
            } else if (httpCode == ERROR.FORBIDDEN.getCode()) {
                apiException = ApiException(
                    ERROR.FORBIDDEN, throwable
                )
            } else if (httpCode == ERROR.NOT_FOUND.getCode()) {
                apiException = ApiException(
                    ERROR.NOT_FOUND, throwable
                )
            } else if (httpCode == ERROR.REQUEST_TIMEOUT.getCode()) {
                apiException = ApiException(
                    ERROR.REQUEST_TIMEOUT, throwable
                )
            } else if (httpCode == ERROR.GATEWAY_TIMEOUT.getCode()) {
                apiException = ApiException(
                    ERROR.GATEWAY_TIMEOUT, throwable
                )
            } else if (httpCode == ERROR.BAD_GATEWAY.getCode()) {
                apiException = ApiException(
                    ERROR.BAD_GATEWAY, throwable
                )
            } else if (httpCode == ERROR.SERVICE_UNAVAILABLE.getCode()) {
                apiException = ApiException(
                    ERROR.SERVICE_UNAVAILABLE, throwable
                )
            } else if (httpCode == ERROR.UNKNOWN_ERROR.getCode()) {
                // Only this status reads the server's error body, and the result has no cause
                // attached.
                apiException = fromHttpException(throwable)
            } else {
                // Any other status keeps its raw HTTP code and reason phrase.
                apiException = ApiException(
                    throwable.code(), throwable.message(), throwable
                )
            }
        } else if (throwable is JsonParseException
            || throwable is JSONException
            || throwable is ParseException
            || throwable is MalformedJsonException
        ) {
            // Gson and org.json parse failures and android.net.ParseException all become
            // ERROR.PARSE_ERROR.
            apiException = ApiException(
                ERROR.PARSE_ERROR, throwable
            )
        } else if (throwable is ConnectException) {
            // ConnectException is a subclass of SocketException, so it must be tested first to map
            // to NETWORD_ERROR instead of TIMEOUT_ERROR.
            apiException = ApiException(
                ERROR.NETWORD_ERROR, throwable
            )
        } else if (throwable is SSLException) {
            apiException = ApiException(
                ERROR.SSL_ERROR, throwable
            )
        } else if (throwable is SocketException) {
            apiException = ApiException(
                ERROR.TIMEOUT_ERROR, throwable
            )
        } else if (throwable is SocketTimeoutException) {
            apiException = ApiException(
                ERROR.TIMEOUT_ERROR, throwable
            )
        } else if (throwable is UnknownHostException) {
            apiException = ApiException(
                ERROR.UNKNOW_HOST, throwable
            )
        } else {
            val message = throwable.message
            // TextUtils.isEmpty treats null as empty, so the !! runs only on a non-empty message,
            // which is kept with the fixed code 1000; otherwise ERROR.UNKNOWN is used.
            if (!TextUtils.isEmpty(message)) {
                apiException = ApiException(
                    1000, throwable.message!!, throwable
                )
            } else {
                apiException = ApiException(
                    ERROR.UNKNOWN, throwable
                )
            }

        }
        return apiException
    }
}
