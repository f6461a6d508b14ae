// Stand-in for the IM SDK's EMMessage: a text, image, video or file message of the in-process chat
// store. Media messages keep the Uri of the picked file.
package com.hyphenate.chat;

import android.net.Uri;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, FILE }

    public enum ChatType { Chat, GroupChat }

    private final Type type;
    String from;
    private final String to;
    private final long msgTime = System.currentTimeMillis();
    private ChatType chatType = ChatType.Chat;
    private String text;
    private Uri uri;
    private int duration;
    /** Only a message from someone else (EMChatManager.receiveTextMessage) arrives unread. */
    boolean unread;

    private EMMessage(Type type, String to) {
        this.type = type;
        this.from = EMClient.getInstance().getCurrentUser();
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(Type.TXT, to);
        message.text = content;
        return message;
    }

    /** An IMAGE, VIDEO or FILE message; duration (seconds) counts for videos only. */
    public static EMMessage createUriSendMessage(Type type, Uri uri, int duration, String to) {
        EMMessage message = new EMMessage(type, to);
        message.uri = uri;
        message.duration = duration;
        return message;
    }

    public Type getType() {
        return type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getText() {
        return text;
    }

    public Uri getUri() {
        return uri;
    }

    public int getDuration() {
        return duration;
    }
}
