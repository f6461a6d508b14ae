/*
 * Maps the followed lawyers from a JSON object whose top-level key is followList itself, with no
 * data wrapper. It must therefore be parsed from the unwrapped payload; parsing the full reply
 * would leave the list null.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The lawyers the user follows (unwrapped).
 */
public class GetFollowListResult {

    /**
     * Null when followList is absent, which is also the result of parsing a still-wrapped reply.
     */
    @JSONField(name = "followList")
    private List<FollowListDTO> followList;

    public List<FollowListDTO> getFollowList() {
        return followList;
    }

    public void setFollowList(List<FollowListDTO> followList) {
        this.followList = followList;
    }

    /**
     * One followed lawyer. lawyerId is a string, not a number, so compare ids with equals.
     */
    public static class FollowListDTO {

        @JSONField(name = "lawyerId")
        private String lawyerId;
        @JSONField(name = "nickname")
        private String nickname;
        @JSONField(name = "headPortrait")
        private String headPortrait;
        @JSONField(name = "phone")
        private String phone;

        public String getLawyerId() {
            return lawyerId;
        }

        public void setLawyerId(String lawyerId) {
            this.lawyerId = lawyerId;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
