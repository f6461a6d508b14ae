/*
 * Maps a page of contract templates from data.list, with one ListDTO per template. Every field is
 * kept as a string, including the price and sales figures. Nothing here converts or formats
 * numbers, so the text is shown or parsed exactly as the server wrote it.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of contract templates, under data.list.
 */
public class ModelAgreementCategoryRightResult {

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

        /**
         * goodsSn is the only identifier this row carries.
         */
        public static class ListDTO {

            @JSONField(name = "goodsSn")
            private String goodsSn;
            @JSONField(name = "name")
            private String name;
            @JSONField(name = "picUrl")
            private String picUrl;
            /**
             * retailPrice arrives as text and unit as a separate string; nothing here parses or
             * combines them.
             */
            @JSONField(name = "retailPrice")
            private String retailPrice;
            @JSONField(name = "unit")
            private String unit;
            /**
             * salesVolume is text too, so sorting by it as a number needs parsing; compared as
             * strings, "10" sorts before "9".
             */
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

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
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
}
