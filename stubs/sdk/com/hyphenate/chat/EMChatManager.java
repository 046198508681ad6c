/*
 * Stand-in for the Hyphenate chat SDK (com.hyphenate.chat.EMChatManager): the signed-in account's
 * conversations, kept on the device, sending text messages and telling the registered listeners of
 * the messages that arrive. The chat cloud is not rebuilt: a sent message stays on this device, and
 * an arriving one is handed in through deliver(...).
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new Hashtable<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    /** Loads the signed-in account's conversations from the device. */
    public void loadAllConversations() {
        synchronized (conversations) {
            conversations.clear();
            String owner = EMClient.getInstance().getCurrentUser();
            if (owner != null) {
                for (EMMessage message : EMClient.getInstance().store().load(owner)) {
                    add(message);
                }
            }
        }
    }

    /** The loaded conversations by id (lock the map to walk it). */
    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with username, made empty when there is none yet. */
    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Sends a message of the signed-in account: it joins its conversation, on the device too. */
    public void sendMessage(EMMessage message) {
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner == null) {
            return;
        }
        message.from = owner;
        EMClient.getInstance().store().save(owner, message);
        add(message);
    }

    /**
     * Stand-in for the chat cloud delivering a message to the signed-in account: it is kept unread in
     * its conversation and handed to the message listeners.
     */
    public void deliver(EMMessage message) {
        String owner = EMClient.getInstance().getCurrentUser();
        if (owner == null) {
            return;
        }
        message.to = owner;
        EMClient.getInstance().store().save(owner, message);
        add(message);
        List<EMMessage> arrived = Collections.singletonList(message);
        // Listeners run on the thread that calls deliver here, while the SDK calls them on a
        // background thread, so a listener should not touch views directly.
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(arrived);
        }
    }

    void clear() {
        conversations.clear();
    }

    void reset() {
        conversations.clear();
        listeners.clear();
    }

    private void add(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId());
        synchronized (conversation) {
            conversation.messages.add(message);
        }
    }
}
