// Stand-in for the Hyphenate chat SDK's EMConversation (not served here): a live view of one
// conversation of an account in ChatLocalStore. The UIKit's notification conversation (friend
// requests to the account, one message each) is the same type, with kind NOTIFICATION.
package com.hyphenate.chat;

import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    enum Kind { CHAT, NOTIFICATION }

    private final String owner;
    private final String conversationId;
    private final Kind kind;

    EMConversation(String owner, String conversationId, Kind kind) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.kind = kind;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return EMConversationType.Chat;
    }

    public int getUnreadMsgCount() {
        if (owner == null) return 0;
        ChatLocalStore store = ChatLocalStore.getInstance();
        return kind == Kind.NOTIFICATION ? store.getUnreadRequestCount(owner)
                : store.getUnreadCount(owner, conversationId);
    }

    public int getAllMsgCount() {
        return getAllMessages().size();
    }

    /** The messages, oldest first (a copy). */
    public List<EMMessage> getAllMessages() {
        ChatLocalStore store = ChatLocalStore.getInstance();
        if (owner == null) return new java.util.ArrayList<>();
        return kind == Kind.NOTIFICATION ? store.getRequestMessages(owner)
                : store.getMessages(owner, conversationId);
    }

    public EMMessage getLastMessage() {
        List<EMMessage> all = getAllMessages();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    public void markAllMessagesAsRead() {
        if (owner == null) return;
        ChatLocalStore store = ChatLocalStore.getInstance();
        if (kind == Kind.NOTIFICATION) store.markRequestsRead(owner);
        else store.markConversationRead(owner, conversationId);
    }
}
