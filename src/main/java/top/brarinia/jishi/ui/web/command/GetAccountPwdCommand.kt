/*
 * Returns the account and password JSON that SetAccountPwdCommand saved under cache_account_pwd to
 * the page through the callback, under the request's callbackId.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class GetAccountPwdCommand: Command {

    override fun execute(
        activity: FragmentActivity,
        paramsMap: MutableMap<String, Any>,
        callback: ICallbackNativeToJsInterface
    ) {
        val callbackId = paramsMap["callbackId"].toString()
        val accountPwd = KvStore.getString("cache_account_pwd")
        // If KvStore returns null, handleCallback is skipped and the page gets no answer for this
        // id.
        accountPwd?.let{
            callback.handleCallback(callbackId, it)
        }
    }

    override fun name(): String {
        return "getAccountPwd"
    }

}
