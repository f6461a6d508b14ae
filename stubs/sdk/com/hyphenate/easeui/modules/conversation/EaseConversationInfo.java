// Stand-in for the UI kit's conversation row model: wraps what one row of the list shows.
package com.hyphenate.easeui.modules.conversation;

import com.hyphenate.chat.EMConversation;

public class EaseConversationInfo {
    private final EMConversation conversation;

    EaseConversationInfo(EMConversation conversation) {
        this.conversation = conversation;
    }

    /** The row's object, an EMConversation. */
    public Object getInfo() {
        return conversation;
    }

    long lastMessageTime() {
        return conversation.getLastMessage().getMsgTime();
    }
}
