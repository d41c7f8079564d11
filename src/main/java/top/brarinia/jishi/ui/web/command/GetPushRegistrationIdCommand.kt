/*
 * Sends the push client id stored under key_push_client_id back to the page as {"registrationId":
 * ...} under the request's callbackId.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class GetPushRegistrationIdCommand: Command {

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        val callbackId = paramsMap["callbackId"].toString()
        val pushRegistrationId = KvStore.getString("key_push_client_id")
        // The id is inserted as is; if KvStore returns null, the string template writes the word
        // null inside the quotes.
        val data = "{\"registrationId\":\"$pushRegistrationId\"}"
        callback.handleCallback(callbackId, data)
    }

    override fun name(): String {
        return "getPushRegistrationId"
    }

}
