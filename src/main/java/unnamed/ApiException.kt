/*
 * Exception holding a mutable error code and message, taken from an ERROR or given directly, with
 * an optional cause.
 */
package unnamed

open class ApiException : Exception {
    var errCode: Int
    var errMsg: String

    constructor(error: ERROR, cause: Throwable? = null) : super(cause) {
        this.errCode = error.getCode()
        this.errMsg = error.getErrMsg()
    }

    constructor(errCode: Int, msg: String, cause: Throwable? = null) : super(cause) {
        this.errCode = errCode
        this.errMsg = msg
    }
}
