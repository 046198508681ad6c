/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMConversation): the messages exchanged with
 * one other party, oldest first, and how many received ones are unread.
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String id;
    final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id) {
        this.id = id;
    }

    public String conversationId() {
        return id;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : messages) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public synchronized boolean isGroup() {
        // This is judged by the first message here; the SDK takes it from the conversation's own
        // type.
        return !messages.isEmpty() && messages.get(0).getChatType() == EMMessage.ChatType.GroupChat;
    }

    /** Marks the received messages read, on the device too. */
    public void markAllMessagesAsRead() {
        synchronized (this) {
            for (EMMessage message : messages) {
                message.unread = false;
            }
        }
        EMClient.getInstance().store().markRead(EMClient.getInstance().getCurrentUser(), id);
    }
}
