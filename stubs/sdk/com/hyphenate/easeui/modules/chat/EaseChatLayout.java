// Stand-in for the UI kit's chat layout: the message list over the input menu; sends messages of one
// conversation into the in-process chat store and shows them.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * Sending stores the message in the chat store at once and redraws the list, with none of the
 * kit's send callbacks or delivery status.
 */
public class EaseChatLayout extends LinearLayout {
    final EaseChatFragment fragment;
    final String conversationId;
    final EMMessage.ChatType chatType;
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;

    EaseChatLayout(Context context, EaseChatFragment fragment, String conversationId, EMMessage.ChatType chatType) {
        super(context);
        this.fragment = fragment;
        this.conversationId = conversationId;
        this.chatType = chatType;
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context, this);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputMenu = new EaseChatInputMenu(context, this);
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public void sendTextMessage(String content) {
        send(EMMessage.createTxtSendMessage(content, conversationId));
    }

    /** duration in seconds. */
    public void sendVideoMessage(Uri videoUri, int duration) {
        send(EMMessage.createUriSendMessage(EMMessage.Type.VIDEO, videoUri, duration, conversationId));
    }

    void sendUriMessage(EMMessage.Type type, Uri uri) {
        send(EMMessage.createUriSendMessage(type, uri, 0, conversationId));
    }

    /** Puts "@username " into the input; without autoAddAtSymbol the user has typed the "@" already. */
    public void inputAtUsername(String username, boolean autoAddAtSymbol) {
        inputMenu.insertText((autoAddAtSymbol ? "@" : "") + username + " ");
    }

    private void send(EMMessage message) {
        message.setChatType(chatType);
        EMClient.getInstance().chatManager().sendMessage(message);
        messageListLayout.refreshMessages();
    }
}
