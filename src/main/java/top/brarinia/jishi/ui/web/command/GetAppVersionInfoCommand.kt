/*
 * Answers the page's getAppVersionInfo request with the installed app's version code and name,
 * read through AppInfoUtils and sent back as a small JSON object under the request's callbackId.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.AppInfoUtils
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class GetAppVersionInfoCommand: Command {

    lateinit var callbackId: String

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        callbackId = paramsMap["callbackId"].toString()
        val versionCode: Int = AppInfoUtils.getVersionCode(activity)
        val versionName: String = AppInfoUtils.getVersionName(activity)
        // Both values are quoted, so versionCode reaches the page as a string, e.g.
        // {"versionCode":"12", "versionName":"1.2.0"}.
        val data = "{\"versionCode\":\"$versionCode\", \"versionName\":\"$versionName\"}"
        callback.handleCallback(callbackId, data)
    }

    override fun name(): String {
        return "getAppVersionInfo"
    }

}
