/*
 * Maps the home notices from a reply whose data key is a bare array, each element giving a title
 * and a content string.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The home notices.
 */
public class HomeNoticeResult {

    @JSONField(name = "data")
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        @JSONField(name = "title")
        private String title;
        /**
         * URL of the notice page.
         */
        @JSONField(name = "content")
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * content is a URL, so showing the notice means opening this address rather than
         * displaying the string.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
