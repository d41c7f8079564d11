// Stand-in for the Hyphenate chat SDK's EMChatThread (not served here): a thread under a group
// message. This device keeps no groups, so EMChatThreadManager never finds one; the type is here
// for the UIKit's thread view model.
package com.hyphenate.chat;

public class EMChatThread {
    private final String chatThreadId;
    private final String chatThreadName;
    private final String parentId;
    private final String owner;

    public EMChatThread(String chatThreadId, String chatThreadName, String parentId, String owner) {
        this.chatThreadId = chatThreadId;
        this.chatThreadName = chatThreadName;
        this.parentId = parentId;
        this.owner = owner;
    }

    public String getChatThreadId() {
        return chatThreadId;
    }

    public String getChatThreadName() {
        return chatThreadName;
    }

    public String getParentId() {
        return parentId;
    }

    public String getOwner() {
        return owner;
    }
}
