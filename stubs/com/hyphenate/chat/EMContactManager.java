// Stand-in for the Hyphenate chat SDK's EMContactManager (not served here): the logged-in account's
// contacts, remarks and friend requests in ChatLocalStore. Callbacks run on the calling thread
// before the call returns. The contact listener is one slot: setting it replaces the previous one.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {
    private final ChatLocalStore store = ChatLocalStore.getInstance();

    EMContactManager() {
    }

    private String requireUser() throws HyphenateException {
        String user = store.getCurrentUser();
        if (user == null) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        return user;
    }

    public void setContactListener(EMContactListener listener) {
        store.setContactListener(listener);
    }

    public void removeContactListener(EMContactListener listener) {
        store.removeContactListener(listener);
    }

    /** The logged-in account's contacts, each with its remark. */
    public List<EMContact> fetchAllContactsFromServer() throws HyphenateException {
        return store.getContacts(requireUser());
    }

    public void asyncFetchAllContactsFromServer(EMValueCallBack<List<EMContact>> callback) {
        List<EMContact> contacts;
        try {
            contacts = fetchAllContactsFromServer();
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess(contacts);
    }

    /** Sends a friend request with {@code reason} to {@code username}. */
    public void addContact(String username, String reason) throws HyphenateException {
        store.sendFriendRequest(requireUser(), username, reason);
    }

    public void asyncAddContact(String username, String reason, EMCallBack callback) {
        run(() -> addContact(username, reason), callback);
    }

    public void setContactRemark(String username, String remark) throws HyphenateException {
        store.setRemark(requireUser(), username, remark);
    }

    public void asyncSetContactRemark(String username, String remark, EMCallBack callback) {
        run(() -> setContactRemark(username, remark), callback);
    }

    public void deleteContact(String username) throws HyphenateException {
        store.deleteContact(requireUser(), username);
    }

    /** Accepts the pending friend request from {@code username}. */
    public void acceptInvitation(String username) throws HyphenateException {
        store.acceptFriendRequest(username, requireUser());
    }

    /** Declines the pending friend request from {@code username}. */
    public void declineInvitation(String username) throws HyphenateException {
        store.declineFriendRequest(username, requireUser());
    }

    interface Action {
        void run() throws HyphenateException;
    }

    static void run(Action action, EMCallBack callback) {
        try {
            action.run();
        } catch (HyphenateException e) {
            if (callback != null) callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        if (callback != null) callback.onSuccess();
    }
}
