/*
 * Maps the reply for one community post. Under "data" it holds the lawyer's name and lawyerHead, a
 * description, a list of picture URLs and an HTML body, each read by fastjson through its
 * @JSONField key. Callers read getData() first, and that returns null when the reply has no "data"
 * key.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One community post in full.
 */
public class VideoDetailResult {

    @JSONField(name = "data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        @JSONField(name = "lawyerHead")
        private String lawyerHead;
        @JSONField(name = "lawyerName")
        private String lawyerName;
        @JSONField(name = "describes")
        private String describes;
        /**
         * Null, not an empty list, when the post's reply has no "picUrl" key.
         */
        @JSONField(name = "picUrl")
        private List<String> picUrl;
        /**
         * HTML.
         */
        @JSONField(name = "content")
        private String content;

        public String getLawyerHead() {
            return lawyerHead;
        }

        public void setLawyerHead(String lawyerHead) {
            this.lawyerHead = lawyerHead;
        }

        public String getLawyerName() {
            return lawyerName;
        }

        public void setLawyerName(String lawyerName) {
            this.lawyerName = lawyerName;
        }

        public String getDescribes() {
            return describes;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object.
         */
        public List<String> getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(List<String> picUrl) {
            this.picUrl = picUrl;
        }

        /**
         * Render this with an HTML-capable view; shown as plain text, the markup appears verbatim.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
