// Stand-in for the UI kit's EaseCommonUtils: chat types as ints and the texts the kit's lists show.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;

public class EaseCommonUtils {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;

    public static int getChatType(EMConversation conversation) {
        return conversation.getType() == EMMessage.ChatType.GroupChat ? CHATTYPE_GROUP : CHATTYPE_SINGLE;
    }

    /** A one-line summary of a message. */
    public static String getMessageDigest(EMMessage message) {
        switch (message.getType()) {
            case IMAGE:
                return "[图片]";
            case VIDEO:
                return "[视频] " + message.getDuration() + "秒";
            case FILE:
                return "[文件] " + message.getUri().getLastPathSegment();
            default:
                return message.getText();
        }
    }

    /** The name the app's profile provider gives the user, or the user name itself. */
    public static String getNickname(String username) {
        EaseUser user = EaseIM.getInstance().getUserProvider() == null ? null
                : EaseIM.getInstance().getUserProvider().getUser(username);
        return user == null ? username : user.getNickname();
    }
}
