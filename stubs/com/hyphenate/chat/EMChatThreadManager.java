// Stand-in for the Hyphenate chat SDK's EMChatThreadManager (not served here): threads hang under
// group messages and this device keeps no groups, so every list is empty and no thread is found.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatThreadManager {
    EMChatThreadManager() {
    }

    private static boolean loggedOut(EMValueCallBack<?> callback) {
        if (EMClient.getInstance().getCurrentUser() != null) return false;
        callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
        return true;
    }

    public void getChatThreadsFromServer(String parentId, int limit, String cursor,
                                         EMValueCallBack<EMCursorResult<EMChatThread>> callback) {
        if (loggedOut(callback)) return;
        callback.onSuccess(new EMCursorResult<>(new ArrayList<>(), ""));
    }

    public void getJoinedChatThreadsFromServer(String parentId, int limit, String cursor,
                                               EMValueCallBack<EMCursorResult<EMChatThread>> callback) {
        if (loggedOut(callback)) return;
        callback.onSuccess(new EMCursorResult<>(new ArrayList<>(), ""));
    }

    public void getChatThreadMembers(String chatThreadId, int limit, String cursor,
                                     EMValueCallBack<EMCursorResult<String>> callback) {
        if (loggedOut(callback)) return;
        callback.onError(EMError.THREAD_NOT_EXIST, "Thread " + chatThreadId + " does not exist");
    }

    /** The latest message of each thread found: none here, so the map is empty. */
    public void getChatThreadLatestMessage(List<String> chatThreadIds,
                                           EMValueCallBack<Map<String, EMMessage>> callback) {
        if (loggedOut(callback)) return;
        callback.onSuccess(new LinkedHashMap<>());
    }
}
