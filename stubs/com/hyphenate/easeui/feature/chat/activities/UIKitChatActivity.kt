// Stand-in for the Hyphenate chat UIKit's UIKitChatActivity (not served here): hosts the stand-in
// UIKitChatFragment for one conversation. Subclasses add their settings to the fragment's builder in
// setChildSettings. Needs a manifest entry (as does any subclass that is started).
package com.hyphenate.easeui.feature.chat.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hyphenate.easeui.common.ChatUIKitStandIn
import com.hyphenate.easeui.feature.chat.UIKitChatFragment
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType

open class UIKitChatActivity : AppCompatActivity() {

    companion object {
        const val KEY_CONVERSATION_ID = UIKitChatFragment.KEY_CONVERSATION_ID
        const val KEY_CHAT_TYPE = UIKitChatFragment.KEY_CHAT_TYPE
        private const val FRAGMENT_TAG = "uikit_chat_fragment"

        /** Opens the chat with [conversationId] (a username for SINGLE_CHAT). */
        @JvmStatic
        @JvmOverloads
        fun actionStart(context: Context, conversationId: String, chatType: ChatUIKitType = ChatUIKitType.SINGLE_CHAT) {
            val intent = Intent(context, UIKitChatActivity::class.java)
                .putExtra(KEY_CONVERSATION_ID, conversationId)
                .putExtra(KEY_CHAT_TYPE, chatType.name)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    protected val conversationId: String
        get() = intent.getStringExtra(KEY_CONVERSATION_ID).orEmpty()

    protected val chatType: ChatUIKitType
        get() = intent.getStringExtra(KEY_CHAT_TYPE)
            ?.let { name -> ChatUIKitType.values().firstOrNull { it.name == name } }
            ?: ChatUIKitType.SINGLE_CHAT

    override fun onCreate(savedInstanceState: Bundle?) {
        ChatUIKitStandIn.ensureAppCompatTheme(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        if (conversationId.isEmpty()) {
            finish()
            return
        }
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            val builder = UIKitChatFragment.Builder(conversationId, chatType)
            setChildSettings(builder)
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, builder.build(), FRAGMENT_TAG)
                .commitNow()
        }
    }

    /** Lets a subclass add its settings to the chat fragment before it is built. */
    protected open fun setChildSettings(builder: UIKitChatFragment.Builder) {
    }
}
