// Stand-in for the Hyphenate chat UIKit's ChatUIKitNotificationMsgManager (not served here): the
// notification conversation of the logged-in user, whose messages are the friend requests to that
// user (ChatLocalStore); its unread count is the number of requests not yet seen on the requests
// screen, and zero when logged out.
package com.hyphenate.easeui.feature.invitation.helper;

import com.hyphenate.chat.ChatLocalStore;
import com.hyphenate.chat.EMConversation;

public class ChatUIKitNotificationMsgManager {
    public static final String NOTIFICATION_CONVERSATION_ID = "chat_uikit_notification";

    private static final ChatUIKitNotificationMsgManager INSTANCE = new ChatUIKitNotificationMsgManager();

    public static ChatUIKitNotificationMsgManager getInstance() {
        return INSTANCE;
    }

    private ChatUIKitNotificationMsgManager() {
    }

    public EMConversation getConversation() {
        return ChatLocalStore.getInstance().notificationConversation(null, NOTIFICATION_CONVERSATION_ID);
    }
}
