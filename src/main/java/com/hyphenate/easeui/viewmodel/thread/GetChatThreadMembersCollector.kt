/*
 * Passes each emitted cursor page of thread member strings to the model's view as a success
 * callback, skipped when no view exists.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.chat.EMCursorResult
import kotlinx.coroutines.flow.FlowCollector

internal class GetChatThreadMembersCollector(
    private val model: ChatUIKitThreadViewModel
) : FlowCollector<EMCursorResult<String>> {
    override suspend fun emit(value: EMCursorResult<String>) {
        model.view?.getChatThreadMembersSuccess(value)
    }
}
