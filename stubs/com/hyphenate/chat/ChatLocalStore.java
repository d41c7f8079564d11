// Stand-in for the Hyphenate chat SDK (not served here) and its cloud, which can't be had: this
// device's "chat server". It keeps every account that used this device: the login, contacts with
// remarks, friend requests, one-to-one conversations and the users' own info, as JSON in the app's
// SharedPreferences, so they survive a restart. EMClient and its managers act as the logged-in
// account; the public methods below take the acting account explicitly, so a test (or a server
// bridge) can play the other party: a message or request addressed to the logged-in account is
// passed to its EMMessageListener / EMContactListener on the calling thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatLocalStore {
    public static final String PREFS_NAME = "hyphenate_chat_standin";
    private static final String KEY_STATE = "state";

    public static final String REQUEST_PENDING = "pending";
    public static final String REQUEST_ACCEPTED = "accepted";
    public static final String REQUEST_DECLINED = "declined";

    /** A friend request from one account to another. */
    public static final class FriendRequest {
        String from;
        String to;
        String reason;
        long time;
        String status = REQUEST_PENDING;
        boolean unread = true;

        FriendRequest copy() {
            FriendRequest c = new FriendRequest();
            c.from = from;
            c.to = to;
            c.reason = reason;
            c.time = time;
            c.status = status;
            c.unread = unread;
            return c;
        }

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }

        public String getReason() {
            return reason == null ? "" : reason;
        }

        public long getTime() {
            return time;
        }

        /** One of REQUEST_PENDING, REQUEST_ACCEPTED, REQUEST_DECLINED. */
        public String getStatus() {
            return status;
        }

        public boolean isUnread() {
            return unread;
        }
    }

    static final class Account {
        LinkedHashMap<String, String> contacts = new LinkedHashMap<>();
        LinkedHashMap<String, List<EMMessage>> conversations = new LinkedHashMap<>();
        EMUserInfo info;
    }

    static final class State {
        String currentUser;
        LinkedHashMap<String, Account> accounts = new LinkedHashMap<>();
        List<FriendRequest> requests = new ArrayList<>();
        long seq;
        long lastTime;
    }

    private static final ChatLocalStore INSTANCE = new ChatLocalStore();

    public static ChatLocalStore getInstance() {
        return INSTANCE;
    }

    private final Gson gson = new Gson();
    private final CopyOnWriteArrayList<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private volatile EMContactListener contactListener;
    private SharedPreferences prefs;
    private State state = new State();

    private ChatLocalStore() {
    }

    // ---- persistence ----

    /** Binds the store to the app's SharedPreferences and reads what they hold; listeners start empty. */
    synchronized void attach(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        messageListeners.clear();
        contactListener = null;
        reload();
    }

    /** Reads the state again from SharedPreferences (in memory only when not attached). */
    public synchronized void reload() {
        State loaded = null;
        if (prefs != null) {
            String json = prefs.getString(KEY_STATE, null);
            if (json != null) {
                try {
                    loaded = gson.fromJson(json, State.class);
                } catch (RuntimeException e) {
                    loaded = null;
                }
            }
        }
        state = loaded == null ? new State() : repair(loaded);
    }

    /** Forgets every account, request and message, on this device too. */
    public synchronized void clearAll() {
        state = new State();
        save();
    }

    private static State repair(State s) {
        if (s.accounts == null) s.accounts = new LinkedHashMap<>();
        if (s.requests == null) s.requests = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (a.contacts == null) a.contacts = new LinkedHashMap<>();
            if (a.conversations == null) a.conversations = new LinkedHashMap<>();
        }
        return s;
    }

    private void save() {
        if (prefs != null) prefs.edit().putString(KEY_STATE, gson.toJson(state)).apply();
    }

    private Account account(String user) {
        Account a = state.accounts.get(user);
        if (a == null) {
            a = new Account();
            state.accounts.put(user, a);
        }
        return a;
    }

    private long nextTime() {
        // Message and request times come from this device's clock, raised to at least one
        // millisecond after the last time handed out, so messages and requests stay in order even
        // when the clock stalls or steps back; the real SDK gives messages the server's time.
        long now = Math.max(System.currentTimeMillis(), state.lastTime + 1);
        state.lastTime = now;
        return now;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ---- login ----

    public synchronized String getCurrentUser() {
        return state.currentUser;
    }

    /**
     * Any username logs in here, with no password or server check, and its account is made on
     * first use; the real EMClient login takes a username and password.
     */
    synchronized void login(String username) {
        state.currentUser = username;
        account(username);
        save();
    }

    synchronized void logout() {
        state.currentUser = null;
        save();
    }

    // ---- listeners ----

    void addMessageListener(EMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
    }

    void removeMessageListener(EMMessageListener listener) {
        messageListeners.remove(listener);
    }

    void setContactListener(EMContactListener listener) {
        contactListener = listener;
    }

    void removeContactListener(EMContactListener listener) {
        if (contactListener == listener) contactListener = null;
    }

    private void deliver(List<EMMessage> messages) {
        for (EMMessageListener l : messageListeners) l.onMessageReceived(new ArrayList<>(messages));
    }

    // ---- contacts ----

    public synchronized List<EMContact> getContacts(String owner) {
        List<EMContact> list = new ArrayList<>();
        Account a = state.accounts.get(owner);
        if (a != null) {
            for (Map.Entry<String, String> e : a.contacts.entrySet()) list.add(new EMContact(e.getKey(), e.getValue()));
        }
        return list;
    }

    public synchronized boolean isContact(String owner, String other) {
        Account a = state.accounts.get(owner);
        return a != null && a.contacts.containsKey(other);
    }

    public synchronized String getRemark(String owner, String other) {
        Account a = state.accounts.get(owner);
        String r = a == null ? null : a.contacts.get(other);
        return r == null ? "" : r;
    }

    public void setRemark(String owner, String contact, String remark) throws HyphenateException {
        synchronized (this) {
            if (empty(owner)) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
            Account a = account(owner);
            if (!a.contacts.containsKey(contact)) {
                throw new HyphenateException(EMError.USER_NOT_FOUND, contact + " is not a contact");
            }
            a.contacts.put(contact, remark == null ? "" : remark);
            save();
        }
    }

    /** {@code from} asks {@code to} to be friends; a newer request replaces a pending one between them. */
    public void sendFriendRequest(String from, String to, String reason) throws HyphenateException {
        boolean notifyInvited;
        synchronized (this) {
            if (empty(from)) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
            if (empty(to)) throw new HyphenateException(EMError.INVALID_USER_NAME, "Username is empty");
            if (from.equals(to)) throw new HyphenateException(EMError.INVALID_PARAM, "Can't add yourself");
            if (account(from).contacts.containsKey(to)) {
                throw new HyphenateException(EMError.USER_ALREADY_EXIST, to + " is already a contact");
            }
            account(to);
            for (int i = state.requests.size() - 1; i >= 0; i--) {
                FriendRequest r = state.requests.get(i);
                if (from.equals(r.from) && to.equals(r.to) && REQUEST_PENDING.equals(r.status)) state.requests.remove(i);
            }
            FriendRequest r = new FriendRequest();
            r.from = from;
            r.to = to;
            r.reason = reason == null ? "" : reason;
            r.time = nextTime();
            state.requests.add(r);
            save();
            notifyInvited = to.equals(state.currentUser);
        }
        if (notifyInvited) {
            EMOptions options = EMClient.getInstance().getOptions();
            if (options != null && options.getAcceptInvitationAlways()) {
                acceptFriendRequest(from, to);
                return;
            }
            EMContactListener l = contactListener;
            if (l != null) l.onContactInvited(from, reason);
        }
    }

    /** {@code to} accepts the pending request from {@code from}: each becomes the other's contact. */
    public void acceptFriendRequest(String from, String to) throws HyphenateException {
        String current;
        synchronized (this) {
            FriendRequest r = pendingRequest(from, to);
            r.status = REQUEST_ACCEPTED;
            r.unread = false;
            Account a = account(from);
            if (!a.contacts.containsKey(to)) a.contacts.put(to, "");
            Account b = account(to);
            if (!b.contacts.containsKey(from)) b.contacts.put(from, "");
            save();
            current = state.currentUser;
        }
        EMContactListener l = contactListener;
        if (l == null || current == null) return;
        if (current.equals(from)) {
            l.onFriendRequestAccepted(to);
            l.onContactAdded(to);
        } else if (current.equals(to)) {
            l.onContactAdded(from);
        }
    }

    /** {@code to} declines the pending request from {@code from}. */
    public void declineFriendRequest(String from, String to) throws HyphenateException {
        String current;
        synchronized (this) {
            FriendRequest r = pendingRequest(from, to);
            r.status = REQUEST_DECLINED;
            r.unread = false;
            save();
            current = state.currentUser;
        }
        EMContactListener l = contactListener;
        if (l != null && from.equals(current)) l.onFriendRequestDeclined(to);
    }

    /** {@code owner} removes {@code other}, and is removed from {@code other}'s contacts. */
    public void deleteContact(String owner, String other) throws HyphenateException {
        String current;
        synchronized (this) {
            if (empty(owner)) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
            if (account(owner).contacts.remove(other) == null) {
                throw new HyphenateException(EMError.USER_NOT_FOUND, other + " is not a contact");
            }
            account(other).contacts.remove(owner);
            save();
            current = state.currentUser;
        }
        EMContactListener l = contactListener;
        if (l != null && current != null) {
            if (current.equals(owner)) l.onContactDeleted(other);
            else if (current.equals(other)) l.onContactDeleted(owner);
        }
    }

    private FriendRequest pendingRequest(String from, String to) throws HyphenateException {
        if (empty(to)) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
        for (int i = state.requests.size() - 1; i >= 0; i--) {
            FriendRequest r = state.requests.get(i);
            if (r.from.equals(from) && r.to.equals(to) && REQUEST_PENDING.equals(r.status)) return r;
        }
        throw new HyphenateException(EMError.USER_NOT_FOUND, "No pending request from " + from);
    }

    /** Requests addressed to {@code user}, newest first (copies). */
    public synchronized List<FriendRequest> getRequestsTo(String user) {
        List<FriendRequest> list = new ArrayList<>();
        for (FriendRequest r : state.requests) if (r.to.equals(user)) list.add(r.copy());
        Collections.reverse(list);
        return list;
    }

    /** Requests sent by {@code user}, newest first (copies). */
    public synchronized List<FriendRequest> getRequestsFrom(String user) {
        List<FriendRequest> list = new ArrayList<>();
        for (FriendRequest r : state.requests) if (r.from.equals(user)) list.add(r.copy());
        Collections.reverse(list);
        return list;
    }

    public synchronized int getUnreadRequestCount(String user) {
        int n = 0;
        for (FriendRequest r : state.requests) if (r.to.equals(user) && r.unread) n++;
        return n;
    }

    public synchronized void markRequestsRead(String user) {
        for (FriendRequest r : state.requests) if (r.to.equals(user)) r.unread = false;
        save();
    }

    /**
     * The UIKit's notification conversation of {@code user} (the logged-in account when null): its
     * messages are the friend requests to that account, its unread count the unseen ones.
     */
    public EMConversation notificationConversation(String user, String conversationId) {
        return new EMConversation(user != null ? user : getCurrentUser(), conversationId, EMConversation.Kind.NOTIFICATION);
    }

    /** Requests to {@code user} as the UIKit's notification messages, oldest first. */
    synchronized List<EMMessage> getRequestMessages(String user) {
        List<EMMessage> list = new ArrayList<>();
        for (FriendRequest r : state.requests) {
            if (!r.to.equals(user)) continue;
            EMMessage m = new EMMessage();
            m.msgId = "request-" + r.from + "-" + r.time;
            m.from = r.from;
            m.to = r.to;
            m.conversationId = r.from;
            m.text = r.reason == null ? "" : r.reason;
            m.msgTime = r.time;
            m.unread = r.unread;
            m.direct = EMMessage.Direct.RECEIVE;
            m.status = EMMessage.Status.SUCCESS;
            list.add(m);
        }
        return list;
    }

    // ---- messages ----

    /**
     * {@code from} sends {@code text} to {@code to}: it is appended to both accounts' conversations
     * (unread for {@code to}) and, when {@code to} is logged in here, passed to the message
     * listeners. Returns the sender's copy.
     */
    public EMMessage sendTextMessage(String from, String to, String text) throws HyphenateException {
        EMMessage sent;
        EMMessage received = null;
        synchronized (this) {
            if (empty(from)) throw new HyphenateException(EMError.USER_NOT_LOGIN, "User is not logged in");
            if (empty(to)) throw new HyphenateException(EMError.INVALID_USER_NAME, "Receiver is empty");
            if (text == null || text.isEmpty()) throw new HyphenateException(EMError.MESSAGE_INVALID, "Message is empty");
            long time = nextTime();
            state.seq++;
            // The id is made here from a running counter and the time, for example
            // "local-3-1700000000000" for the third message; the real SDK has the server assign a
            // message id once the message is sent.
            String id = "local-" + state.seq + "-" + time;
            sent = new EMMessage();
            sent.msgId = id;
            sent.from = from;
            sent.to = to;
            sent.conversationId = to;
            sent.text = text;
            sent.msgTime = time;
            sent.unread = false;
            sent.direct = EMMessage.Direct.SEND;
            sent.status = EMMessage.Status.SUCCESS;
            conversation(account(from), to).add(sent);
            if (!from.equals(to)) {
                received = sent.copy();
                received.conversationId = from;
                received.unread = true;
                received.direct = EMMessage.Direct.RECEIVE;
                conversation(account(to), from).add(received);
            }
            save();
            if (received == null || !to.equals(state.currentUser)) received = null;
            else received = received.copy();
        }
        if (received != null) deliver(Collections.singletonList(received));
        return sent.copy();
    }

    private static List<EMMessage> conversation(Account a, String id) {
        List<EMMessage> list = a.conversations.get(id);
        if (list == null) {
            list = new ArrayList<>();
            a.conversations.put(id, list);
        }
        return list;
    }

    /** The conversation's messages, oldest first (copies). */
    public synchronized List<EMMessage> getMessages(String owner, String conversationId) {
        List<EMMessage> out = new ArrayList<>();
        Account a = state.accounts.get(owner);
        List<EMMessage> list = a == null ? null : a.conversations.get(conversationId);
        if (list != null) for (EMMessage m : list) out.add(m.copy());
        return out;
    }

    public synchronized boolean hasConversation(String owner, String conversationId) {
        Account a = state.accounts.get(owner);
        return a != null && a.conversations.containsKey(conversationId);
    }

    /** Creates an empty conversation, as opening a chat does. */
    synchronized void createConversation(String owner, String conversationId) {
        if (empty(owner) || empty(conversationId)) return;
        if (!account(owner).conversations.containsKey(conversationId)) {
            conversation(account(owner), conversationId);
            save();
        }
    }

    /** Ids of the owner's conversations, the one with the latest message first. */
    public synchronized List<String> getConversationIds(String owner) {
        Account a = state.accounts.get(owner);
        List<String> ids = new ArrayList<>();
        if (a == null) return ids;
        List<Map.Entry<String, List<EMMessage>>> entries = new ArrayList<>(a.conversations.entrySet());
        Collections.sort(entries, (x, y) -> Long.compare(lastTime(y.getValue()), lastTime(x.getValue())));
        for (Map.Entry<String, List<EMMessage>> e : entries) ids.add(e.getKey());
        return ids;
    }

    private static long lastTime(List<EMMessage> list) {
        return list.isEmpty() ? 0 : list.get(list.size() - 1).msgTime;
    }

    public synchronized int getUnreadCount(String owner, String conversationId) {
        int n = 0;
        for (EMMessage m : getMessages(owner, conversationId)) if (m.unread) n++;
        return n;
    }

    public synchronized void markConversationRead(String owner, String conversationId) {
        Account a = state.accounts.get(owner);
        List<EMMessage> list = a == null ? null : a.conversations.get(conversationId);
        if (list == null) return;
        for (EMMessage m : list) m.unread = false;
        save();
    }

    synchronized void deleteConversation(String owner, String conversationId) {
        Account a = state.accounts.get(owner);
        if (a != null && a.conversations.remove(conversationId) != null) save();
    }

    // ---- user info ----

    synchronized void updateUserInfo(String user, EMUserInfo info) {
        EMUserInfo stored = new EMUserInfo();
        stored.setUserId(user);
        EMUserInfo old = account(user).info;
        stored.setNickname(info.getNickname() != null ? info.getNickname() : old == null ? null : old.getNickname());
        stored.setAvatarUrl(info.getAvatarUrl() != null ? info.getAvatarUrl() : old == null ? null : old.getAvatarUrl());
        stored.setPhoneNumber(info.getPhoneNumber() != null ? info.getPhoneNumber() : old == null ? null : old.getPhoneNumber());
        account(user).info = stored;
        save();
    }

    /** The info {@code user} last stored with updateOwnInfo, or null. */
    public synchronized EMUserInfo getUserInfo(String user) {
        Account a = state.accounts.get(user);
        if (a == null || a.info == null) return null;
        EMUserInfo copy = new EMUserInfo();
        copy.setUserId(a.info.getUserId());
        copy.setNickname(a.info.getNickname());
        copy.setAvatarUrl(a.info.getAvatarUrl());
        copy.setPhoneNumber(a.info.getPhoneNumber());
        return copy;
    }
}
