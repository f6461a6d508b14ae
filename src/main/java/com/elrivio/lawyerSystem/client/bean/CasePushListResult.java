/*
 * Holds one page of the user's case pushes: data wraps pushList, and each PushListDTO names the
 * order, both parties, a type and the contract. Every field is a string bound by its @JSONField
 * key, so an absent key gives null.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of the user's case pushes, under data.pushList.
 */
public class CasePushListResult {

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
         * The list sits under pushList, not under list as in the other paged results, so this key
         * must match the server exactly.
         */
        @JSONField(name = "pushList")
        private List<PushListDTO> pushList;

        public List<PushListDTO> getPushList() {
            return pushList;
        }

        public void setPushList(List<PushListDTO> pushList) {
            this.pushList = pushList;
        }

        public static class PushListDTO {

            @JSONField(name = "orderId")
            private String orderId;
            /**
             * party and otherParty are two separate strings for the two sides, and neither is
             * checked against the other.
             */
            @JSONField(name = "party")
            private String party;
            /**
             * type is free text here, and this class defines no allowed values or mapping for it.
             */
            @JSONField(name = "type")
            private String type;
            @JSONField(name = "otherParty")
            private String otherParty;
            @JSONField(name = "contractName")
            private String contractName;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getParty() {
                return party;
            }

            public void setParty(String party) {
                this.party = party;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getOtherParty() {
                return otherParty;
            }

            public void setOtherParty(String otherParty) {
                this.otherParty = otherParty;
            }

            public String getContractName() {
                return contractName;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }
        }
    }
}
