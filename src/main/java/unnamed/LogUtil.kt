/*
 * Logging wrapper over android.util.Log. debug, info, error and logThrowable each pass a fixed
 * priority to printLog, which picks the tag, the output format and the level.
 */
package unnamed

import android.util.Log
import network.NetworkConfig

object LogUtil {
    /**
     * Returns the object itself, so instance and LogUtil are the same object.
     */
    val instance: LogUtil get() = this
        @JvmField
        var delegate: NetworkConfig = NetworkConfig()

        fun noop() {}

        fun debug(
            message: String,
            throwable: Throwable? = null,
            tag: String? = null,
            includeStackTrace: Boolean = false
        ) {
            printLog(Log.DEBUG, tag, message, throwable, includeStackTrace)
        }

        fun info(
            message: String,
            throwable: Throwable? = null,
            tag: String? = null,
            includeStackTrace: Boolean = false
        ) {
            printLog(Log.INFO, tag, message, throwable, includeStackTrace)
        }

        fun error(
            message: String,
            throwable: Throwable? = null,
            tag: String? = null,
            includeStackTrace: Boolean = false
        ) {
            printLog(Log.ERROR, tag, message, throwable, includeStackTrace)
        }

        fun logThrowable(
            throwable: Throwable? = null,
            includeStackTrace: Boolean = false
        ) {
            // The empty tag is not null, so printLog keeps it and does not substitute the default.
            printLog(Log.ERROR, "", "", throwable, includeStackTrace)
        }

        /**
         * 打印日志
         *
         * @param priority 日志等级
         * @param tag 日志Tag
         */
        fun printLog(
            priority: Int, tag: String?, message: String, throwable: Throwable?,
            includeStackTrace: Boolean
        ) {
            var tag = tag
            if (tag == null) tag = "LogUtil"

            // Without a throwable, any priority other than the four named ones, such as
            // Log.ASSERT, goes to Log.v.
            if (throwable == null) {
                when (priority) {
                    Log.ERROR -> Log.e(tag, message)
                    Log.WARN -> Log.w(tag, message)
                    Log.INFO -> Log.i(tag, message)
                    Log.DEBUG -> Log.d(tag, message)
                    else -> Log.v(tag, message)
                }
            } else {
                // With includeStackTrace, the full trace follows on a new line; otherwise only the
                // throwable's toString() is appended after a space.
                val text = if (includeStackTrace) message + "\n" + Log.getStackTraceString(throwable) else "$message $throwable"
                // Levels outside DEBUG..ERROR, for example Log.ASSERT (7), are printed as VERBOSE.
                Log.println(if (priority in Log.DEBUG..Log.ERROR) priority else Log.VERBOSE, tag, text)
            }
        }
}
