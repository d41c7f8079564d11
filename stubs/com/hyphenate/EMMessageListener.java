// Stand-in for the Hyphenate chat SDK's EMMessageListener (not served here): told of messages that
// reach the logged-in account (see com.hyphenate.chat.ChatLocalStore), on the thread that
// delivered them.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
