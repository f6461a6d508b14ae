/*
 * Parses the drafting-tab response: data is a bare array of DataDTO entries with only an id and a
 * writeName. These are the same two keys the category list uses, but without its icon.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The drafting tabs.
 */
public class AllographTabsResult {

    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * id stays a string, and no numeric meaning is applied to it here.
         */
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "writeName")
        private String writeName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWriteName() {
            return writeName;
        }

        public void setWriteName(String writeName) {
            this.writeName = writeName;
        }
    }
}
