/*
 * Saves the page's storePwd flag under cache_handle_store_pwd without replying.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class HandleStorePwdCommand: Command {

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        // The cast throws if storePwd is missing or not a Boolean, so the page must send a real
        // true or false.
        val storePwd = paramsMap["storePwd"] as Boolean
        KvStore.putBoolean("cache_handle_store_pwd", storePwd)
    }

    override fun name(): String {
        return "handleStorePwd"
    }

}
