// Stand-in for the IM SDK's EMConversation: the messages exchanged with one user or group, in order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps messages only in this in-memory list, unlike the SDK's conversation, which stores them in
 * a local database.
 */
public class EMConversation {
    private final String conversationId;
    private final EMMessage.ChatType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId, EMMessage.ChatType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMMessage.ChatType getType() {
        return type;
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

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : messages) {
            message.unread = false;
        }
    }

    synchronized void appendMessage(EMMessage message) {
        messages.add(message);
    }
}
