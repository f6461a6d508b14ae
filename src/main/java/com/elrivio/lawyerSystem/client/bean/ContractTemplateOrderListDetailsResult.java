/*
 * Parses the detail response for one contract-template order: data holds an orderDetail object
 * and, beside it, fileUrl for the order's file. OrderDetailDTO carries the order number, a time,
 * the goods name, the paid price, the lawyer's name and phone, and a status code. Unlike the list
 * entry's boxed status, orderStatus here is a primitive int.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One contract-template order and its file.
 */
public class ContractTemplateOrderListDetailsResult {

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
         * orderDetail can be null when absent, so calls on it need a null check first.
         */
        @JSONField(name = "orderDetail")
        private OrderDetailDTO orderDetail;
        /**
         * fileUrl sits on data itself, next to orderDetail rather than inside it, so it is read
         * with getData().getFileUrl().
         */
        @JSONField(name = "fileUrl")
        private String fileUrl;

        public OrderDetailDTO getOrderDetail() {
            return orderDetail;
        }

        public void setOrderDetail(OrderDetailDTO orderDetail) {
            this.orderDetail = orderDetail;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public static class OrderDetailDTO {

            @JSONField(name = "orderSn")
            private String orderSn;
            @JSONField(name = "createTime")
            private String createTime;
            @JSONField(name = "goodsName")
            private String goodsName;
            /**
             * actualPrice is text as sent, so parse it before any arithmetic.
             */
            @JSONField(name = "actualPrice")
            private String actualPrice;
            @JSONField(name = "lawyer")
            private String lawyer;
            /**
             * lawyerPhone is a plain string, and no format is checked here.
             */
            @JSONField(name = "lawyerPhone")
            private String lawyerPhone;
            /**
             * orderStatus is an int, so an absent key reads as 0. That is not one of the codes the
             * order list documents (101, 201, 301).
             */
            @JSONField(name = "orderStatus")
            private int orderStatus;

            public String getOrderSn() {
                return orderSn;
            }

            public void setOrderSn(String orderSn) {
                this.orderSn = orderSn;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getActualPrice() {
                return actualPrice;
            }

            public void setActualPrice(String actualPrice) {
                this.actualPrice = actualPrice;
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

            public int getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }
        }
    }
}
