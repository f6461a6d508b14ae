/*
 * Holds a parsed drafting-category response. fastjson fills data with one DataDTO per category,
 * and each DataDTO carries an id, a display name and an icon address, all as strings.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The drafting ("代书") categories.
 */
public class AllographCategoryResult {

    /**
     * The top-level data key is a JSON array here, not an object. If the key is absent, the list
     * stays null rather than empty.
     */
    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        @JSONField(name = "id")
        private String id;
        @JSONField(name = "writeName")
        private String writeName;
        @JSONField(name = "iconUrl")
        private String iconUrl;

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

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
