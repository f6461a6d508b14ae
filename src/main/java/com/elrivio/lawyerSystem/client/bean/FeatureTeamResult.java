/*
 * Maps the home-page feature teams from a reply whose data key is a bare array, with one DataDTO
 * per team holding a display name, an icon URL and an int type.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The feature teams of the home page.
 */
public class FeatureTeamResult {

    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * type links a team to its detail images; a missing type key leaves it at 0.
     */
    public static class DataDTO {

        @JSONField(name = "name")
        private String name;
        /**
         * Key of the team's detail images (getFeatureTeamDetail).
         */
        @JSONField(name = "type")
        private int type;
        /**
         * The icon location is kept as sent and is not validated here.
         */
        @JSONField(name = "iconUrl")
        private String iconUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
