/*
 * Asks the thread repository for the latest messages of the given thread ids and emits the
 * resulting map in one emission.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Map<String, EMMessage>>.getChatThreadLatestMessagePage(
    model: ChatUIKitThreadViewModel,
    chatThreadIds: List<String>
) {
    emit(model.threadRepository.getChatThreadLatestMessage(chatThreadIds))
}
