/*
 * Sends a failed member lookup's error code and description to the view, if attached.
 */
package com.hyphenate.easeui.viewmodel.thread

import com.hyphenate.exceptions.HyphenateException

internal fun getChatThreadMembersFailure(
    model: ChatUIKitThreadViewModel,
    e: HyphenateException
) {
    model.view?.getChatThreadMembersFail(e.errorCode, e.description)
}
