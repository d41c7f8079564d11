/*
 * Loads one page of joined chat threads under a parent from the thread repository, using the given
 * limit and cursor, and emits that page as a single value.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.chat.EMChatThread
import com.hyphenate.chat.EMCursorResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<EMCursorResult<EMChatThread>>.getJoinedChatThreadsFromServerPage(
    model: ChatUIKitThreadViewModel,
    parentId: String,
    limit: Int,
    cursor: String
) {
    emit(
        model.threadRepository.getJoinedChatThreadsFromServer(
        parentId,
        limit,
        cursor
    )
    )
}
