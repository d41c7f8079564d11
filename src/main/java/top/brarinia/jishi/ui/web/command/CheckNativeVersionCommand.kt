/*
 * Forwards a web request for a version check to the rest of the app: execute keeps the caller's
 * activity, callback id and callback on the instance, then posts a CHECK_APP_VERSION event with an
 * empty message on the default EventBus and returns without answering the page.
 */
package top.brarinia.jishi.ui.web.command

import androidx.fragment.app.FragmentActivity

import org.greenrobot.eventbus.EventBus

import top.brarinia.jishi.entry.event.MessageEvent
import top.brarinia.jishi.entry.event.MessageEventKt
import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command

class CheckNativeVersionCommand: Command {

    lateinit var callbackId: String
    lateinit var callback: ICallbackNativeToJsInterface
    lateinit var activity: FragmentActivity

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        this.activity = activity
        this.callbackId = paramsMap["callbackId"].toString()
        this.callback = callback

        // 通知APP检测版本
        EventBus.getDefault().post(MessageEvent(MessageEventKt.CHECK_APP_VERSION, ""))
    }

    override fun name(): String {
        return "checkNativeVersion"
    }

}
