// Stand-in for the Hyphenate chat UIKit's OnSendCombineMessageCallback (not served here): told how
// sending a combined message ended. The stand-in chat screen offers no combining, so it is kept
// but never called.
package com.hyphenate.easeui.feature.chat.interfaces

import com.hyphenate.chat.EMMessage

interface OnSendCombineMessageCallback {
    fun onSendCombineSuccess(message: EMMessage?)

    fun onSendCombineError(message: EMMessage?, code: Int, error: String?)
}
