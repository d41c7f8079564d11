/*
 * Stores the whole parameter map, serialised to JSON with Gson, under cache_account_pwd, where
 * GetAccountPwdCommand reads it back.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson

import top.brarinia.jishi.utils.KvStore
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class SetAccountPwdCommand: Command {

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        // Every key is kept, including callbackId if the page sent one.
        val accountPwd: String = Gson().toJson(paramsMap)
        KvStore.putString("cache_account_pwd", accountPwd)
    }

    override fun name(): String {
        return "setAccountPwd"
    }

}
