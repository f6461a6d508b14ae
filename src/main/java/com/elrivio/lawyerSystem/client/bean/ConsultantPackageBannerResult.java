/*
 * Parses the banner list for consultant packages: data is a bare array, and each DataDTO pairs an
 * image with content.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The banners of the consultant packages.
 */
public class ConsultantPackageBannerResult {

    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        @JSONField(name = "image")
        private String image;
        /**
         * URL of the banner's page.
         */
        @JSONField(name = "content")
        private String content;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        /**
         * Returns the page address as sent. The banner image and its target are independent
         * strings, and either may be null when its key is absent.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
