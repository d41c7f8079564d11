/*
 * Captcha-check error handler that adds nothing to IApiErrorCallback's default handling.
 */
package top.brarinia.jishi.ui.user.login

import top.brarinia.jishi.network.callback.IApiErrorCallback

class CaptchaErrorCallback : IApiErrorCallback {

}
