/*
 * Maps the reply's data object into four independent int counters, one per order kind that can
 * carry an unread badge. Nothing here adds them up, so a combined badge has to sum the four
 * getters.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The unread order updates of the user, per Mine badge.
 */
public class GetMineUnreadMsgResult {

    @JSONField(name = "data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Each counter defaults to 0 when its key is missing, which reads the same as having nothing
     * unread.
     */
    public static class DataDTO {

        /**
         * Drafting orders.
         */
        @JSONField(name = "daishuCount")
        private int daishuCount;
        /**
         * Contract-template orders.
         */
        @JSONField(name = "hetongCount")
        private int hetongCount;
        /**
         * Lawsuit orders.
         */
        @JSONField(name = "susongCount")
        private int susongCount;
        /**
         * Adviser orders.
         */
        @JSONField(name = "guwenCount")
        private int guwenCount;

        public int getDaishuCount() {
            return daishuCount;
        }

        public void setDaishuCount(int daishuCount) {
            this.daishuCount = daishuCount;
        }

        public int getHetongCount() {
            return hetongCount;
        }

        public void setHetongCount(int hetongCount) {
            this.hetongCount = hetongCount;
        }

        public int getSusongCount() {
            return susongCount;
        }

        public void setSusongCount(int susongCount) {
            this.susongCount = susongCount;
        }

        public int getGuwenCount() {
            return guwenCount;
        }

        public void setGuwenCount(int guwenCount) {
            this.guwenCount = guwenCount;
        }
    }
}
