// Stand-in for the Hyphenate chat SDK's EMChatManager (not served here): the logged-in account's
// one-to-one conversations in ChatLocalStore, and the listeners of messages that reach it.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMChatManager {
    private final ChatLocalStore store = ChatLocalStore.getInstance();

    EMChatManager() {
    }

    public void addMessageListener(EMMessageListener listener) {
        store.addMessageListener(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        store.removeMessageListener(listener);
    }

    /** Everything is kept on this device already, so this only rereads it. */
    public void loadAllConversations() {
        store.reload();
    }

    /** The logged-in account's conversations, the one with the latest message first. */
    public List<EMConversation> getAllConversationsBySort() {
        List<EMConversation> list = new ArrayList<>();
        String user = store.getCurrentUser();
        if (user == null) return list;
        for (String id : store.getConversationIds(user)) {
            list.add(new EMConversation(user, id, EMConversation.Kind.CHAT));
        }
        return list;
    }

    /** The conversation with {@code id}, or null when the logged-in account has none. */
    public EMConversation getConversation(String id) {
        return getConversation(id, EMConversation.EMConversationType.Chat, false);
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        String user = store.getCurrentUser();
        if (user == null || id == null || id.isEmpty()) return null;
        if (!store.hasConversation(user, id)) {
            if (!createIfNotExists) return null;
            store.createConversation(user, id);
        }
        return new EMConversation(user, id, EMConversation.Kind.CHAT);
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        String user = store.getCurrentUser();
        if (user == null) return false;
        store.deleteConversation(user, id);
        return true;
    }

    public int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : getAllConversationsBySort()) n += c.getUnreadMsgCount();
        return n;
    }

    /**
     * Sends a message made by EMMessage.createTextSendMessage from the logged-in account. On return
     * the message has its id, time and status, and its status callback (if any) has been called.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        try {
            EMMessage sent = store.sendTextMessage(store.getCurrentUser(), message.to, message.text);
            message.msgId = sent.msgId;
            message.from = sent.from;
            message.msgTime = sent.msgTime;
            message.status = EMMessage.Status.SUCCESS;
            if (callback != null) callback.onSuccess();
        } catch (HyphenateException e) {
            message.status = EMMessage.Status.FAIL;
            if (callback != null) callback.onError(e.getErrorCode(), e.getDescription());
        }
    }
}
