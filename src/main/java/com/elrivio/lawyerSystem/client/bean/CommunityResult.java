/*
 * Maps a page of community posts, read through getList with no getData step. Each ListDTO post
 * carries its author lawyer, a title and summary, a review status, view, comment and like
 * counters, a creation time, the user's like records, and any pictures or a video.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of community posts (unwrapped: no data envelope).
 */
public class CommunityResult {

    /**
     * The JSON given to the parser must have list as a top-level key, or this field stays null.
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

        @JSONField(name = "id")
        private String id;
        @JSONField(name = "lawyerId")
        private String lawyerId;
        @JSONField(name = "lawyerHead")
        private String lawyerHead;
        @JSONField(name = "lawyerName")
        private String lawyerName;
        @JSONField(name = "title")
        private String title;
        @JSONField(name = "brief")
        private String brief;
        /**
         * Review state: 0, 1, 2.
         */
        @JSONField(name = "status")
        private int status;
        /**
         * see and comments are ints, so an absent key gives 0, the same as a real zero.
         */
        @JSONField(name = "see")
        private int see;
        @JSONField(name = "comments")
        private int comments;
        /**
         * Like count.
         */
        @JSONField(name = "give")
        private int give;
        /**
         * "yyyy-MM-dd HH:mm:ss".
         */
        @JSONField(name = "createTime")
        private String createTime;
        /**
         * The user's likes of this post; non-empty = liked.
         */
        @JSONField(name = "communityLog")
        private List<Object> communityLog;
        /**
         * picUrl is a real array of strings, unlike the message images elsewhere that arrive as
         * one comma-joined string. It is null when the key is absent.
         */
        @JSONField(name = "picUrl")
        private List<String> picUrl;
        /**
         * videoUrl is a single string, so a post holds at most one video address.
         */
        @JSONField(name = "videoUrl")
        private String videoUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLawyerId() {
            return lawyerId;
        }

        public void setLawyerId(String lawyerId) {
            this.lawyerId = lawyerId;
        }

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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBrief() {
            return brief;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        /**
         * Returns the raw code. An absent key reads as 0, which is itself one of the listed
         * states, so a missing status cannot be told apart from state 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSee() {
            return see;
        }

        public void setSee(int see) {
            this.see = see;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Can be null if the key is missing, so check for null before checking size. The elements
         * are untyped Object and are not read as beans.
         */
        public List<Object> getCommunityLog() {
            return communityLog;
        }

        public void setCommunityLog(List<Object> communityLog) {
            this.communityLog = communityLog;
        }

        public List<String> getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(List<String> picUrl) {
            this.picUrl = picUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
