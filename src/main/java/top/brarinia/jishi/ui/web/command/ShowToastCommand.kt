/*
 * Shows the page's message text as a TipsToast, posting the work to the main thread.
 */
package top.brarinia.jishi.ui.web.command

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity

import top.brarinia.jishi.web.ICallbackNativeToJsInterface
import top.brarinia.jishi.web.command.Command
import top.brarinia.jishi.widget.TipsToast

class ShowToastCommand: Command {

    private fun showMessage(paramsMap: MutableMap<String, Any>) {
        // A missing message key shows the text "null".
        val message = paramsMap["message"].toString()
        TipsToast.showMessage(message)
    }

    override fun execute(activity: FragmentActivity, paramsMap: MutableMap<String, Any>, callback: ICallbackNativeToJsInterface) {
        // Posting to the main looper lets execute be called from any thread; the map is read when
        // the post runs.
        Handler(Looper.getMainLooper()).post {
            showMessage(paramsMap)
        }
    }

    override fun name(): String {
        return "showToast"
    }

}
