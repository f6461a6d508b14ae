/*
 * Holds the reply of AccountHttpImp.easeLogin, which fastjson maps as a whole onto this class. The
 * body's top-level "userInfo" object becomes a UserInfo carrying username, password, headPortrait
 * and nickname, each read from the JSON key of the same name.
 */
package com.elrivio.lawyersystem.common.service.account.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The IM account of the logged-in user.
 */
public class EaseLoginResult {

    /**
     * Null when the reply has no "userInfo" key.
     */
    @JSONField(name = "userInfo")
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static class UserInfo {
        @JSONField(name = "username")
        private String username;
        /**
         * Held as the plain string the reply carries.
         */
        @JSONField(name = "password")
        private String password;
        @JSONField(name = "headPortrait")
        private String headPortrait;
        @JSONField(name = "nickname")
        private String nickname;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
