// Stand-in for the Hyphenate chat SDK's EMMessage (not served here): a text message of a one-to-one
// conversation kept on this device. Each account keeps its own copy; conversationId() is the other
// party as seen by the account holding the copy.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    String msgId = "";
    String from;
    String to;
    String conversationId;
    String text = "";
    long msgTime;
    boolean unread;
    Direct direct = Direct.SEND;
    Status status = Status.CREATE;
    private transient EMCallBack messageStatusCallback;

    EMMessage() {
    }

    /** A text message from the logged-in account to {@code to}, ready for EMChatManager.sendMessage. */
    public static EMMessage createTextSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.conversationId = to;
        message.text = content == null ? "" : content;
        message.msgTime = System.currentTimeMillis();
        message.direct = Direct.SEND;
        return message;
    }

    EMMessage copy() {
        EMMessage c = new EMMessage();
        c.msgId = msgId;
        c.from = from;
        c.to = to;
        c.conversationId = conversationId;
        c.text = text;
        c.msgTime = msgTime;
        c.unread = unread;
        c.direct = direct;
        c.status = status;
        return c;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String conversationId() {
        return conversationId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public EMMessageBody getBody() {
        return new EMTextMessageBody(text);
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", id:" + msgId + ", time:" + msgTime
                + ", body:" + getBody() + "}";
    }
}
