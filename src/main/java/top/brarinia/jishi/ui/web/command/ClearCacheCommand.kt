/*
 * Handles the page's clearCache request by overwriting four KvStore entries with empty strings:
 * the token, user info, menu list and stored account credentials.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class ClearCacheCommand: Command {

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        // The callback is never called, so the page gets no reply.
        KvStore.putString("cache_token", "")
        KvStore.putString("user_info", "")
        KvStore.putString("cache_menu_list", "")
        KvStore.putString("cache_account_pwd", "")
    }

    override fun name(): String {
        return "clearCache"
    }

}
