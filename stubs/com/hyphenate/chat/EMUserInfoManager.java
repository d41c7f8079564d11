// Stand-in for the Hyphenate chat SDK's EMUserInfoManager (not served here): the users' own info
// (nickname, avatar, phone) kept in ChatLocalStore.
package com.hyphenate.chat;

import com.google.gson.Gson;
import com.hyphenate.EMValueCallBack;

public class EMUserInfoManager {
    private final ChatLocalStore store = ChatLocalStore.getInstance();

    EMUserInfoManager() {
    }

    /** Stores the logged-in account's info (null fields keep their value); answers it as JSON. */
    public void updateOwnInfo(EMUserInfo info, EMValueCallBack<String> callback) {
        String user = store.getCurrentUser();
        if (user == null) {
            if (callback != null) callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        if (info == null) {
            if (callback != null) callback.onError(EMError.INVALID_PARAM, "User info is null");
            return;
        }
        store.updateUserInfo(user, info);
        if (callback != null) callback.onSuccess(new Gson().toJson(store.getUserInfo(user)));
    }

    /** What {@code userId} last stored, or null. */
    public EMUserInfo getUserInfo(String userId) {
        return store.getUserInfo(userId);
    }
}
