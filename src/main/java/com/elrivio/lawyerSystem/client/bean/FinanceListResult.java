/*
 * Maps a reply whose data key is a bare array into DataDTO items, each holding only the
 * backgroundUrl string of one service image.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The business and tax service images.
 */
public class FinanceListResult {

    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * backgroundUrl is null when the element lacks that key.
     */
    public static class DataDTO {

        @JSONField(name = "backgroundUrl")
        private String backgroundUrl;

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }
    }
}
