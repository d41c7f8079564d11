/*
 * Returns the menu list cached by SetMenuListCommand under cache_menu_list to the page, passing
 * KvStore's value straight to the callback under the request's callbackId.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class GetMenuListCommand: Command {

    lateinit var callbackId: String

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        callbackId = paramsMap["callbackId"].toString()
        val menuList = KvStore.getString("cache_menu_list")
        // The stored JSON text is passed as is, without wrapping or parsing.
        callback.handleCallback(callbackId, menuList)
    }

    override fun name(): String {
        return "getMenuList"
    }

}
