// Stand-in for the UI kit's EaseUser: a chat user as the kit's views show it.
package com.hyphenate.easeui.domain;

import android.text.TextUtils;

public class EaseUser {
    private final String username;
    private String nickname;

    public EaseUser(String username) {
        this.username = username;
    }

    /** The nickname, or the user name when there is none. */
    public String getNickname() {
        return TextUtils.isEmpty(nickname) ? username : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
