/*
 * Maps the profile JSON with fastjson: userId, nickname, headPortrait and role are read from keys
 * of the same name and kept as strings. A key that is absent leaves its field null, and the
 * setters let fastjson or callers fill the object.
 */
package com.elrivio.lawyersystem.common.service.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The logged-in user's own profile.
 */
public class LawyerSingleBean {

    @JSONField(name = "userId")
    private String userId;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "headPortrait")
    private String headPortrait;
    @JSONField(name = "role")
    private String role;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
