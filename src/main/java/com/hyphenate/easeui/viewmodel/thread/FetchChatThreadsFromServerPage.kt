/*
 * Loads one page of chat threads under a parent from the thread repository and emits it as a
 * single value to the receiving collector.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.chat.EMChatThread
import com.hyphenate.chat.EMCursorResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<EMCursorResult<EMChatThread>>.fetchChatThreadsFromServerPage(
    model: ChatUIKitThreadViewModel,
    parentId: String,
    limit: Int,
    cursor: String
) {
    // The repository call completes before emit runs, so if it throws, nothing is emitted.
    emit(
        model.threadRepository.fetchChatThreadsFromServer(
            parentId,
            limit,
            cursor
        )
    )
}
