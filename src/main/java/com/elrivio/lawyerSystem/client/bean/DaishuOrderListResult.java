/*
 * Holds a parsed page of drafting orders: fastjson fills the outer object, its nested data object,
 * and one ListDTO for each element of the data.list array. Callers reach an order through
 * getData().getList(). A reply that lacks data or list leaves that reference null, so each step of
 * the chain needs its own check. Prices stay strings exactly as sent. The two status codes are
 * plain ints that stay 0 when their keys are missing.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of the user's drafting orders, under data.list.
 */
public class DaishuOrderListResult {

    /**
     * Null when the reply has no data key; getData() then returns null rather than an empty
     * object.
     */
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
         * Element order follows the JSON array; nothing here sorts or filters the rows.
         */
        @JSONField(name = "list")
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            @JSONField(name = "orderId")
            private String orderId;
            @JSONField(name = "orderSn")
            private String orderSn;
            /**
             * 101 to pay, 201, 401, 301 closed.
             */
            @JSONField(name = "orderStatus")
            private int orderStatus;
            @JSONField(name = "writeName")
            private String writeName;
            @JSONField(name = "lawyer")
            private String lawyer;
            @JSONField(name = "lawyerPhone")
            private String lawyerPhone;
            /**
             * Both prices keep the text the server sent, so any arithmetic or formatting needs
             * parsing first.
             */
            @JSONField(name = "writePrice")
            private String writePrice;
            @JSONField(name = "actualPrice")
            private String actualPrice;
            /**
             * 1 = seen.
             */
            @JSONField(name = "seeStatus")
            private int seeStatus;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            /**
             * Returns 0 when the reply omitted orderStatus, which is none of the documented codes.
             */
            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getWriteName() {
                return writeName;
            }

            public void setWriteName(String writeName) {
                this.writeName = writeName;
            }

            public String getLawyer() {
                return lawyer;
            }

            public void setLawyer(String lawyer) {
                this.lawyer = lawyer;
            }

            public String getLawyerPhone() {
                return lawyerPhone;
            }

            public void setLawyerPhone(String lawyerPhone) {
                this.lawyerPhone = lawyerPhone;
            }

            public String getWritePrice() {
                return writePrice;
            }

            public void setWritePrice(String writePrice) {
                this.writePrice = writePrice;
            }

            public String getActualPrice() {
                return actualPrice;
            }

            public void setActualPrice(String actualPrice) {
                this.actualPrice = actualPrice;
            }

            /**
             * Returns 0 when seeStatus was absent, which is not the seen value 1.
             */
            public int getSeeStatus() {
                return seeStatus;
            }

            public void setSeeStatus(int seeStatus) {
                this.seeStatus = seeStatus;
            }
        }
    }
}
