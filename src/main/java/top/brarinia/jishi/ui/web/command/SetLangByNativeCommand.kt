/*
 * Opens LanguageActivity from the application context in a new task and reports the chosen
 * language to the page. execute keeps the callback and registers this instance on the default
 * EventBus; a later LANG event makes onMessageEvent send {"lang": ...} and unregister the
 * instance.
 */
package top.brarinia.jishi.ui.web.command

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import top.brarinia.jishi.base.StApplication
import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.ui.setting.LanguageActivity
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class SetLangByNativeCommand: Command {

    lateinit var callbackId: String
    lateinit var callback: ICallbackNativeToJsInterface

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        callbackId = paramsMap["callbackId"].toString()
        this.callback = callback
        // The check avoids EventBus's error on registering the same subscriber twice when the page
        // asks again before a reply arrives.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val intent = Intent(StApplication.instance, LanguageActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        StApplication.instance?.startActivity(intent)
    }

    @Subscribe
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Only the command that opened the screen answers (the bridge makes one for each web view).
        if (messageEvent.code == MessageEventKt.LANG && ::callback.isInitialized) {
            // A Chinese choice such as "zh-TW" is reported as "zh-CN"; other codes pass through as
            // sent.
            val lang = if (messageEvent.msg.startsWith("zh")) "zh-CN" else messageEvent.msg
            callback.handleCallback(callbackId, "{\"lang\":\"$lang\"}")
            EventBus.getDefault().unregister(this)
        }
    }

    override fun name(): String {
        return "setLangByNative"
    }

}
