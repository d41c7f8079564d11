// Stand-in for the Hyphenate chat UIKit's OnMessageForwardCallback (not served here): told how a
// forward ended. The stand-in chat screen offers no forwarding, so it is kept but never called.
package com.hyphenate.easeui.feature.chat.interfaces

import com.hyphenate.chat.EMMessage

interface OnMessageForwardCallback {
    fun onForwardSuccess(message: EMMessage?)

    fun onForwardError(code: Int, error: String?)
}
