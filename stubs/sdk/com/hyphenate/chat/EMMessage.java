/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMMessage): one chat message, sent or
 * received, with its text body and string attributes.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum ChatType { Chat, GroupChat }

    public enum Type { TXT }

    public enum Direct { SEND, RECEIVE }

    String msgId = UUID.randomUUID().toString();
    String from;
    String to;
    Direct direct;
    Type type;
    /**
     * Nothing here changes this, so every message is a one-to-one chat; the SDK lets a message be
     * set to a group chat.
     */
    ChatType chatType = ChatType.Chat;
    EMMessageBody body;
    long msgTime = System.currentTimeMillis();
    boolean unread;
    final Map<String, String> attributes = new HashMap<>();

    /** A text message from the signed-in account to username. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage message = new EMMessage();
        message.direct = Direct.SEND;
        message.type = Type.TXT;
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = username;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    /** A message that arrives for the signed-in account; sender and body are set next. */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage();
        message.direct = Direct.RECEIVE;
        message.type = type;
        message.to = EMClient.getInstance().getCurrentUser();
        message.unread = true;
        return message;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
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

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The id of the conversation the message belongs to: the other party. */
    public String conversationId() {
        return direct == Direct.SEND || chatType == ChatType.GroupChat ? to : from;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** The attribute's value; a message without it throws. */
    public String getStringAttribute(String name) throws HyphenateException {
        String value = attributes.get(name);
        if (value == null) {
            throw new HyphenateException("attribute " + name + " not found");
        }
        return value;
    }
}
