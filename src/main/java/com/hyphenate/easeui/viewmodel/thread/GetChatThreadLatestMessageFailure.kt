/*
 * Sends a failed latest-message lookup's error code and description to the view, if attached.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.exceptions.HyphenateException

internal fun getChatThreadLatestMessageFailure(
    model: ChatUIKitThreadViewModel,
    e: HyphenateException
) {
    model.view?.getChatThreadLatestMessageFail(e.errorCode, e.description)
}
