/*
 * Maps the reply to a like toggle, keeping only the resulting likeStatus from the data object.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The like state after a like toggle.
 */
public class LikeResult {

    @JSONField(name = "data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * 1 = liked, 0 = not liked.
         */
        @JSONField(name = "likeStatus")
        private int likeStatus;

        /**
         * A missing likeStatus key gives 0, the same value as not liked.
         */
        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }
    }
}
