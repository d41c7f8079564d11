/*
 * Customises the chat screen inherited from UIKitChatActivity: after the parent's settings are
 * applied to the chat fragment builder, it attaches a message-forward callback and a
 * combined-message send callback, whose success and error handlers take no action.
 */
package top.brarinia.jishi.ui.home.contacts

import com.hyphenate.chat.EMMessage
import com.hyphenate.easeui.feature.chat.UIKitChatFragment
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.chat.interfaces.OnMessageForwardCallback
import com.hyphenate.easeui.feature.chat.interfaces.OnSendCombineMessageCallback

class ChartDetailActivity : UIKitChatActivity() {

    override fun setChildSettings(builder: UIKitChatFragment.Builder) {
        // The parent's settings go on first, so the callbacks set below are added to the builder
        // it has already configured.
        super.setChildSettings(builder)
        builder.setOnMessageForwardCallback(object : OnMessageForwardCallback {
            override fun onForwardSuccess(message: EMMessage?) {

            }

            override fun onForwardError(code: Int, error: String?) {

            }
        })
        builder.setOnSendCombineMessageCallback(object : OnSendCombineMessageCallback {
            override fun onSendCombineSuccess(message: EMMessage?) {

            }

            override fun onSendCombineError(message: EMMessage?, code: Int, error: String?) {

            }
        })
    }
}
