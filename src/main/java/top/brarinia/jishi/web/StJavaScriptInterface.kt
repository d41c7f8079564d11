/*
 * Receives JSON strings from page script and parses them into JsParams. It then forwards the
 * command name and the re-serialized parameter object to CommandDispatcher, along with the
 * callback held for replies to script.
 */
package top.brarinia.jishi.web

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import top.brarinia.jishi.web.command.CommandDispatcher
import unnamed.LogUtil

class StJavaScriptInterface (
    private var activity: FragmentActivity,
    private var callback: ICallbackNativeToJsInterface
){
    private val tag = "StJavaScriptInterface"
    @JavascriptInterface
    fun invokeNativeAction(jsParams: String) {
        LogUtil.debug("$tag-- invokeNativeAction:jsParams=$jsParams")
        if (jsParams.isEmpty()) {
            return
        }
        // Malformed JSON makes Gson throw here; a JSON null gives null and ends the call.
        val params = Gson().fromJson(jsParams, JsParams::class.java) ?: return
        CommandDispatcher.executeCommand(activity, params.name, Gson().toJson(params.param), callback)
    }
}
