/*
 * Sends a failed thread fetch's error code and description to the view, if attached.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.exceptions.HyphenateException

internal fun fetchChatThreadsFromServerFailure(
    model: ChatUIKitThreadViewModel,
    e: HyphenateException
) {
    model.view?.fetchChatThreadsFromServerFail(e.errorCode, e.description)
}
