// Stand-in for the IM SDK's chat manager: conversations and their messages in memory. There is no
// server, so a sent message is stored in its conversation and every listener hears of it;
// receiveTextMessage stores what the server would push from another user.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** The conversations live in memory only, so they are always loaded. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** The conversation with this id, or null while it has no message. */
    public synchronized EMConversation getConversation(String conversationId) {
        return conversations.get(conversationId);
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void sendMessage(EMMessage message) {
        store(message.getTo(), message);
    }

    /** Stores a text from another user, unread, in the conversation with that user, as the server's push would. */
    public void receiveTextMessage(String from, String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, EMClient.getInstance().getCurrentUser());
        message.from = from;
        message.unread = true;
        store(from, message);
    }

    private void store(String conversationId, EMMessage message) {
        synchronized (this) {
            EMConversation conversation = conversations.get(conversationId);
            if (conversation == null) {
                conversation = new EMConversation(conversationId, message.getChatType());
                conversations.put(conversationId, conversation);
            }
            conversation.appendMessage(message);
        }
        List<EMMessage> stored = Collections.singletonList(message);
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(stored);
        }
    }

    synchronized void clear() {
        conversations.clear();
    }
}
