/*
 * Maps the reply to LawyerService.getMoeFieldList(type). Here "data" is an array of fields, and
 * each field has a name and a nested "briefDtoTwo" array of sub-fields. Fastjson reads them into
 * the two nested DTO levels by their @JSONField keys.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The legal fields of one kind, each with its sub-fields.
 */
public class MoreFieldListResult {

    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        @JSONField(name = "name")
        private String name;
        /**
         * Null, not an empty list, when an element has no "briefDtoTwo" key.
         */
        @JSONField(name = "briefDtoTwo")
        private List<BriefDtoTwoDTO> briefDtoTwo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<BriefDtoTwoDTO> getBriefDtoTwo() {
            return briefDtoTwo;
        }

        public void setBriefDtoTwo(List<BriefDtoTwoDTO> briefDtoTwo) {
            this.briefDtoTwo = briefDtoTwo;
        }

        public static class BriefDtoTwoDTO {

            @JSONField(name = "name")
            private String name;
            /**
             * Has the same name as the parameter of LawyerService.getMoreFieldDetailList(String
             * parentId).
             */
            @JSONField(name = "parentId")
            private String parentId;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }
        }
    }
}
