// Stand-in for the Hyphenate chat UIKit's thread result view (not served here): what
// ChatUIKitThreadViewModel reports to; every method does nothing unless overridden.
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.chat.EMChatThread
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMMessage

interface IChatThreadResultView {
    fun fetchChatThreadsFromServerSuccess(result: EMCursorResult<EMChatThread>) {}

    fun fetchChatThreadsFromServerFail(code: Int, error: String?) {}

    fun getChatThreadLatestMessageSuccess(map: Map<String, EMMessage>) {}

    fun getChatThreadLatestMessageFail(code: Int, error: String?) {}

    fun getChatThreadMembersSuccess(result: EMCursorResult<String>) {}

    fun getChatThreadMembersFail(code: Int, error: String?) {}
}
