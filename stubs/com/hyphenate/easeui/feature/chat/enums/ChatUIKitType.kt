// Stand-in for the Hyphenate chat UIKit's ChatUIKitType (not served here): the kind of chat. The
// stand-in keeps one-to-one chats only.
package com.hyphenate.easeui.feature.chat.enums

enum class ChatUIKitType {
    SINGLE_CHAT,
    GROUP_CHAT,
    CHATROOM
}
