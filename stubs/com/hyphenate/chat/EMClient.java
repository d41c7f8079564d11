// Stand-in for the Hyphenate chat SDK's EMClient (not served here; its cloud can't be had): login
// state and the managers, all over ChatLocalStore on this device. A token is whatever the app's
// server handed out (easemob/getUserToken); any non-empty one is accepted. Callbacks run on the
// calling thread before the call returns.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    private final ChatLocalStore store = ChatLocalStore.getInstance();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatThreadManager chatThreadManager = new EMChatThreadManager();
    private volatile EMOptions options;
    private volatile boolean inited;
    private volatile String hmsPushToken;
    private volatile String honorPushToken;

    private EMClient() {
    }

    /** Reads this device's store; without autoLogin the last login is forgotten. */
    public void init(Context context, EMOptions options) {
        this.options = options == null ? new EMOptions() : options;
        store.attach(context);
        if (!this.options.getAutoLogin() && store.getCurrentUser() != null) store.logout();
        inited = true;
    }

    public boolean isSdkInited() {
        return inited;
    }

    public EMOptions getOptions() {
        return options;
    }

    public void loginWithToken(String username, String token, EMCallBack callback) {
        if (username == null || username.isEmpty()) {
            if (callback != null) callback.onError(EMError.INVALID_USER_NAME, "Username is empty");
            return;
        }
        if (token == null || token.isEmpty()) {
            if (callback != null) callback.onError(EMError.INVALID_PASSWORD, "Token is empty");
            return;
        }
        String current = store.getCurrentUser();
        if (current != null && !current.equals(username)) {
            if (callback != null) callback.onError(EMError.USER_ALREADY_LOGIN, "User " + current + " is already logged in");
            return;
        }
        store.login(username);
        if (callback != null) callback.onSuccess();
    }

    /** Logs out at once; answers EMError.EM_NO_ERROR. */
    public int logout(boolean unbindToken) {
        store.logout();
        if (unbindToken) {
            hmsPushToken = null;
            honorPushToken = null;
        }
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedIn() {
        return store.getCurrentUser() != null;
    }

    public boolean isLoggedInBefore() {
        return store.getCurrentUser() != null;
    }

    public String getCurrentUser() {
        return store.getCurrentUser();
    }

    /** No Google Play services here. */
    public boolean isFCMAvailable() {
        return false;
    }

    public void sendHMSPushTokenToServer(String token) {
        hmsPushToken = token;
    }

    public void sendHonorPushToken(String token, EMCallBack callback) {
        if (!isLoggedIn()) {
            if (callback != null) callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        honorPushToken = token;
        if (callback != null) callback.onSuccess();
    }

    /** The push token last sent for Huawei (HMS) or Honor, or null. */
    public String getPushToken(boolean honor) {
        return honor ? honorPushToken : hmsPushToken;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMUserInfoManager userInfoManager() {
        return userInfoManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatThreadManager chatThreadManager() {
        return chatThreadManager;
    }
}
