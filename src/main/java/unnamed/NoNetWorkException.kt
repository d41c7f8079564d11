/*
 * IOException carrying an ERROR's code and message, copied at construction; ErrorMapper turns it
 * into NETWORD_ERROR.
 */
package unnamed

import java.io.IOException

class NoNetWorkException : IOException {
    var errCode: Int
    var errMsg: String

    constructor(error: ERROR, cause: Throwable? = null) : super(cause) {
        this.errCode = error.getCode()
        this.errMsg = error.getErrMsg()
    }
}
