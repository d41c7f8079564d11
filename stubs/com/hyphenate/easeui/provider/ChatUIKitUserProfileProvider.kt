// Stand-in for the Hyphenate chat UIKit's ChatUIKitUserProfileProvider (not served here): the app
// tells the stand-in screens the name, avatar and remark of a user.
package com.hyphenate.easeui.provider

import com.hyphenate.easeui.model.ChatUIKitProfile

interface ChatUIKitUserProfileProvider {
    fun getUser(userId: String?): ChatUIKitProfile?

    fun fetchUsers(userIds: List<String>, onValueSuccess: (List<ChatUIKitProfile>) -> Unit)
}
