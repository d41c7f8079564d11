/*
 * Delivers each emitted page of server-fetched chat threads to the model's view as a success
 * callback.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.chat.EMChatThread
import com.hyphenate.chat.EMCursorResult
import kotlinx.coroutines.flow.FlowCollector

internal class FetchChatThreadsFromServerCollector(
    private val model: ChatUIKitThreadViewModel
) : FlowCollector<EMCursorResult<EMChatThread>> {
    override suspend fun emit(value: EMCursorResult<EMChatThread>) {
        // Skipped silently when no view is attached.
        model.view?.fetchChatThreadsFromServerSuccess(value)
    }
}
