/*
 * Loads one page of a chat thread's members from the repository, using the given limit and cursor,
 * and emits it once.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.chat.EMCursorResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<EMCursorResult<String>>.getChatThreadMembersPage(
    model: ChatUIKitThreadViewModel,
    chatThreadId: String,
    limit: Int,
    cursor: String
) {
    emit(model.threadRepository.getChatThreadMembers(chatThreadId, limit, cursor))
}
