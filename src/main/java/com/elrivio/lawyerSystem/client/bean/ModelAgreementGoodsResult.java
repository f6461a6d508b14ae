/*
 * Maps the JSON reply that lists the featured contract templates. Here "data" is an array, and
 * fastjson reads each element into a DataDTO through its @JSONField keys.
 * LawyerService.getModelAgreementGoods() returns an Observable of this type.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The featured contract templates.
 */
public class ModelAgreementGoodsResult {

    @JSONField(name = "data")
    private List<DataDTO> data;

    /**
     * Returns null, not an empty list, when the reply has no "data" key.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Has the same name as the goodsSn parameter of getModelAgreementDetail and
         * getModelAgreementSubmit in LawyerService.
         */
        @JSONField(name = "goodsSn")
        private String goodsSn;
        @JSONField(name = "name")
        private String name;
        /**
         * The price and salesVolume arrive as strings, so parse them before sorting or summing.
         */
        @JSONField(name = "retailPrice")
        private String retailPrice;
        @JSONField(name = "unit")
        private String unit;
        @JSONField(name = "salesVolume")
        private String salesVolume;

        public String getGoodsSn() {
            return goodsSn;
        }

        public void setGoodsSn(String goodsSn) {
            this.goodsSn = goodsSn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }
    }
}
