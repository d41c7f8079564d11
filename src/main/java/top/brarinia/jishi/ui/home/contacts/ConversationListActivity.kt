package top.brarinia.jishi.ui.home.contacts

import android.os.Bundle
import app.res.ViewIds
import com.hyphenate.easeui.feature.conversation.ChatUIKitConversationListFragment
import top.brarinia.jishi.base.BaseDatabindActivity
import top.brarinia.jishi.databinding.ActivityConversationListBinding

// 会话列表: hosts the chat UIKit's conversation list in fl_fragment. The fragment lists the
// logged-in user's conversations (latest first, with unread counts) and a row opens
// UIKitChatActivity for that conversation.
class ConversationListActivity : BaseDatabindActivity<ActivityConversationListBinding>() {

    override fun onAfterCreate(savedInstanceState: Bundle?) {
        // After recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fl_fragment, ChatUIKitConversationListFragment.Builder().build())
                .commit()
        }
    }
}
