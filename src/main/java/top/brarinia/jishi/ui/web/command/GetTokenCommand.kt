/*
 * Returns the token JSON stored by SetTokenCommand under cache_token to the page through the
 * callback, keyed by the request's callbackId.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class GetTokenCommand: Command {

    lateinit var callbackId: String

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        // A missing callbackId becomes the text "null", because toString on a null value returns
        // "null".
        callbackId = paramsMap["callbackId"].toString()
        val token = KvStore.getString("cache_token")
        callback.handleCallback(callbackId, token)
    }

    override fun name(): String {
        return "getToken"
    }

}
