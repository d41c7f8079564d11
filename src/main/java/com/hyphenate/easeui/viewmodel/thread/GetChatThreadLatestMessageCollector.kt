/*
 * Hands the string-keyed map of latest messages to the model's view as a success callback; skipped
 * when no view is attached.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.flow.FlowCollector

internal class GetChatThreadLatestMessageCollector(
    private val model: ChatUIKitThreadViewModel
) : FlowCollector<Map<String, EMMessage>> {
    override suspend fun emit(value: Map<String, EMMessage>) {
        model.view?.getChatThreadLatestMessageSuccess(value)
    }
}
