/*
 * Applies the language sent by the page to the app through LocaleUtils, without replying.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.utils.LocaleUtils
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class SetLangByWebCommand: Command {

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {

        var lang = paramsMap["lang"].toString()

        if (lang.isNotEmpty()) {
            // A code starting with "zh-CN" becomes "zh" before it is applied; other codes,
            // including an empty one, pass unchanged.
            if (lang.startsWith("zh-CN")) {
                lang = "zh"
            }
        }

        // 设置App语言
        LocaleUtils.setAppLanguage(activity, lang)
    }

    override fun name(): String {
        return "setLangByWeb"
    }

}
