// Stand-in for the Hyphenate chat UIKit's conversation list fragment (not served here): the
// logged-in user's one-to-one conversations, latest first, built in code: the peer's name with the
// unread count and the last message. A row opens UIKitChatActivity. It refreshes when shown and
// when a message reaches the user. Views carry tags: TAG_TITLE, TAG_LIST, TAG_EMPTY.
package com.hyphenate.easeui.feature.conversation

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.common.ChatUIKitStandIn
import com.hyphenate.easeui.feature.chat.activities.UIKitChatActivity
import com.hyphenate.easeui.feature.chat.enums.ChatUIKitType

open class ChatUIKitConversationListFragment : Fragment() {

    companion object {
        const val TAG_TITLE = "conversation_title"
        const val TAG_LIST = "conversation_list"
        const val TAG_EMPTY = "conversation_empty"
    }

    class Builder {
        fun build(): ChatUIKitConversationListFragment = ChatUIKitConversationListFragment()
    }

    private val conversations = ArrayList<EMConversation>()
    private val adapter = ConversationAdapter()

    private val messageListener = EMMessageListener {
        ChatUIKitStandIn.onMain { if (isResumed) showConversations() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val pad = ChatUIKitStandIn.dp(context, 12)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(context).apply {
            tag = TAG_TITLE
            text = "消息"
            textSize = 18f
            gravity = Gravity.CENTER
            setTextColor(Color.BLACK)
            setPadding(pad, pad, pad, pad)
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val frame = FrameLayout(context)
        val list = ListView(context).apply {
            tag = TAG_LIST
            adapter = this@ChatUIKitConversationListFragment.adapter
            setOnItemClickListener { _, _, position, _ ->
                UIKitChatActivity.actionStart(context, conversations[position].conversationId(), ChatUIKitType.SINGLE_CHAT)
            }
        }
        val empty = TextView(context).apply {
            tag = TAG_EMPTY
            text = "暂无会话"
            gravity = Gravity.CENTER
            setTextColor(Color.GRAY)
        }
        frame.addView(list, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame.addView(empty, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.emptyView = empty
        root.addView(frame, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onResume() {
        super.onResume()
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
        showConversations()
    }

    override fun onPause() {
        super.onPause()
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
    }

    private fun showConversations() {
        conversations.clear()
        conversations.addAll(EMClient.getInstance().chatManager().allConversationsBySort)
        adapter.notifyDataSetChanged()
    }

    private inner class ConversationAdapter : BaseAdapter() {
        override fun getCount(): Int = conversations.size

        override fun getItem(position: Int): EMConversation = conversations[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val context = parent.context
            val conversation = getItem(position)
            val pad = ChatUIKitStandIn.dp(context, 12)
            val row = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad / 2, pad, pad / 2)
            }
            val unread = conversation.unreadMsgCount
            val name = ChatUIKitStandIn.displayName(conversation.conversationId())
            row.addView(TextView(context).apply {
                text = if (unread > 0) "$name ($unread)" else name
                textSize = 16f
                setTextColor(Color.BLACK)
            })
            row.addView(TextView(context).apply {
                text = (conversation.lastMessage?.body as? EMTextMessageBody)?.message.orEmpty()
                setTextColor(Color.GRAY)
                maxLines = 1
            })
            return row
        }
    }
}
