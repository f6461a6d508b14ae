/*
 * Maps the JSON reply for one contract template, whose fields sit under a "data" object. Fastjson
 * reads each JSON key named in an @JSONField annotation into its field. The outer class only wraps
 * DataDTO, so callers read getData() and then its getters.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One contract template.
 */
public class ModelAgreementDetailResult {

    /**
     * Stays null when the reply has no "data" key, so getData() can return null and the template
     * getters must not be reached through it unchecked.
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

        @JSONField(name = "name")
        private String name;
        /**
         * Image URLs.
         */
        @JSONField(name = "gallery")
        private List<String> gallery;
        /**
         * Both prices are kept as the text the server sends, so parse them before doing any
         * arithmetic on them.
         */
        @JSONField(name = "counterPrice")
        private String counterPrice;
        @JSONField(name = "retailPrice")
        private String retailPrice;
        @JSONField(name = "unit")
        private String unit;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getGallery() {
            return gallery;
        }

        public void setGallery(List<String> gallery) {
            this.gallery = gallery;
        }

        public String getCounterPrice() {
            return counterPrice;
        }

        public void setCounterPrice(String counterPrice) {
            this.counterPrice = counterPrice;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
