package com.elrivio.lawyersystem.common.entity;

/**
 * Logged-in user that UserSP keeps as Gson JSON; a member id of 0 means not logged in.
 */
public class UserInfoResult {

    private Member member;

    public Member getMember() {
        return member;
    }

    public static class Member {
        private long id;

        public long getId() {
            return id;
        }
    }
}
