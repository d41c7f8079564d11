// Stand-in for the Hyphenate chat SDK's EMContactListener (not served here): told of contact and
// friend-request changes that concern the logged-in account, on the thread that made them.
package com.hyphenate;

public interface EMContactListener {
    default void onContactAdded(String username) {
    }

    default void onContactDeleted(String username) {
    }

    default void onContactInvited(String username, String reason) {
    }

    default void onFriendRequestAccepted(String username) {
    }

    default void onFriendRequestDeclined(String username) {
    }
}
