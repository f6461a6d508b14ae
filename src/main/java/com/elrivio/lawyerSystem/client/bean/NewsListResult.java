/*
 * Maps a news page reply. The items sit two levels down, so callers go through
 * getData().getList(), and either step is null when its key is missing from the reply. Each item
 * carries a name, a cover link and the page URL, each read by fastjson through its @JSONField key.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of news, under data.list.
 */
public class NewsListResult {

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
         * Null rather than empty when the reply has no "list" key.
         */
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
             * URL of the news page.
             */
            @JSONField(name = "deatils")
            private String deatils;
            @JSONField(name = "activityName")
            private String activityName;
            @JSONField(name = "coverLink")
            private String coverLink;

            /**
             * The accessors keep the name deatils. Only the annotation value has to match the
             * server's key, and if that value changes the field stays null.
             */
            public String getDeatils() {
                return deatils;
            }

            public void setDeatils(String deatils) {
                this.deatils = deatils;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public String getCoverLink() {
                return coverLink;
            }

            public void setCoverLink(String coverLink) {
                this.coverLink = coverLink;
            }
        }
    }
}
