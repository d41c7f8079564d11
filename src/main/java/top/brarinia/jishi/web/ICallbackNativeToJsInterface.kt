package top.brarinia.jishi.web

/**
 * Hands a command's answer back to the page: [callbackId] is the id the page sent with the
 * command, [data] the answer (a JSON or plain string).
 */
interface ICallbackNativeToJsInterface {
    fun handleCallback(callbackId: String?, data: String?)
}
