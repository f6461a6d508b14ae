/*
 * Maps a reply whose data key is a bare array of objects, each reduced to one imageUrl string,
 * giving the ordered images of one feature team.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The detail images of one feature team.
 */
public class FeatureTeamDetailResult {

    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Only imageUrl is read; fastjson ignores any other keys in each element.
     */
    public static class DataDTO {

        @JSONField(name = "imageUrl")
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
