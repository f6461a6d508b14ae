/*
 * Models one page of contract-template orders: data wraps list, and each ListDTO gives the order's
 * id and number, a status code, the goods name, the paid price and a seen flag. Keys map by
 * @JSONField, and object fields whose keys are absent stay null.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of the user's contract-template orders, under data.list.
 */
public class ContractTemplateOrderListResult {

    @JSONField(name = "data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        @JSONField(name = "list")
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            /**
             * orderId and orderSn are two distinct identifiers kept as strings, and neither is
             * derived from the other here.
             */
            @JSONField(name = "orderId")
            private String orderId;
            @JSONField(name = "orderSn")
            private String orderSn;
            /**
             * 101 to pay, 201, 301 closed.
             */
            @JSONField(name = "orderStatus")
            private Integer orderStatus;
            @JSONField(name = "goodsName")
            private String goodsName;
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
             * orderStatus is a boxed Integer, so it is null when the key is absent. Unboxing it,
             * as in getOrderStatus() == 101 or a switch on it, then throws NullPointerException.
             * Check for null first, or compare with Integer.valueOf(101).equals(getOrderStatus()).
             */
            public Integer getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(Integer orderStatus) {
                this.orderStatus = orderStatus;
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

            /**
             * seeStatus is a primitive int, so an absent key gives 0, which reads the same as not
             * seen.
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
