/*
 * SMS-code error handler relying entirely on IApiErrorCallback's default handling.
 */
package top.brarinia.jishi.ui.user.login

import top.brarinia.jishi.network.callback.IApiErrorCallback

class SmsErrorCallback : IApiErrorCallback {

}
