/*
 * Reports the saved app language to the page as {"lang": ...} after reapplying it to the activity.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.LocaleUtils
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class GetNativeLangCommand: Command {

    lateinit var callbackId: String

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        callbackId = paramsMap["callbackId"].toString()
        var langSaved: String? = LocaleUtils.getSavedLanguage(activity)
        if (!langSaved.isNullOrEmpty()) {
            LocaleUtils.setAppLanguage(activity, langSaved)
        }
        // Any saved code starting with "zh", such as "zh-TW" or plain "zh", is reported as
        // "zh-CN"; this runs after setAppLanguage, so the app keeps the original code.
        if (!langSaved.isNullOrEmpty() && langSaved.startsWith("zh")) {
            langSaved = "zh-CN"
        }
        // A null or empty saved language gives {"lang":""}.
        val data = "{\"lang\":\"${langSaved.orEmpty()}\"}"
        callback.handleCallback(callbackId, data)
    }

    override fun name(): String {
        return "getNativeLang"
    }

}
