/*
 * Maps one lawyer's profile and a page of that lawyer's videos from a reply nested as data.lawyer
 * and data.list. data.list in turn holds a total count and the actual list of video rows. Reaching
 * a video takes getData().getList().getList(), and each step is null if its key is missing. Only
 * the innermost video row implements Serializable, so a single video can be serialized alone but
 * the lawyer and page wrappers cannot. The current user's like state is not a flag; it is the
 * presence of entries in communityLog.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A lawyer and a page of the lawyer's videos, under data.list.list.
 */
public class GetLawyerVideoListResult {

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
         * The profile of the lawyer whose videos are listed, held apart from the per-row lawyerId
         * and lawyerHead.
         */
        @JSONField(name = "lawyer")
        private LawyerDTO lawyer;
        /**
         * Despite its name this is a page object, not a list: it wraps total and the row list.
         */
        @JSONField(name = "list")
        private ListDTO list;

        public LawyerDTO getLawyer() {
            return lawyer;
        }

        public void setLawyer(LawyerDTO lawyer) {
            this.lawyer = lawyer;
        }

        public ListDTO getList() {
            return list;
        }

        public void setList(ListDTO list) {
            this.list = list;
        }

        /**
         * This class uses the camel-cased key userName, unlike username in
         * ExpertsLawyerListResult, and the JSON key has to match exactly.
         */
        public static class LawyerDTO {

            @JSONField(name = "describes")
            private String describes;
            @JSONField(name = "userName")
            private String userName;
            @JSONField(name = "headPortrait")
            private String headPortrait;

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public void setHeadPortrait(String headPortrait) {
                this.headPortrait = headPortrait;
            }
        }

        public static class ListDTO {

            /**
             * total comes from the server and is independent of list.size(); it stays 0 if the key
             * is missing.
             */
            @JSONField(name = "total")
            private int total;
            @JSONField(name = "list")
            private List<ListDTOs> list;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<ListDTOs> getList() {
                return list;
            }

            public void setList(List<ListDTOs> list) {
                this.list = list;
            }

            /**
             * Serializable without a serialVersionUID, so the JVM computes one from the class
             * structure and any field change alters it.
             */
            public static class ListDTOs implements Serializable {

                @JSONField(name = "id")
                private String id;
                @JSONField(name = "title")
                private String title;
                @JSONField(name = "videoUrl")
                private String videoUrl;
                /**
                 * picUrl is a JSON array of strings here, unlike the single picUrl string in
                 * ModelAgreementCategoryRightResult, and it is null when absent.
                 */
                @JSONField(name = "picUrl")
                private List<String> picUrl;
                @JSONField(name = "lawyerId")
                private String lawyerId;
                @JSONField(name = "lawyerHead")
                private String lawyerHead;
                /**
                 * Like count.
                 */
                @JSONField(name = "give")
                private int give;
                @JSONField(name = "comments")
                private int comments;
                /**
                 * The user's likes of this video; non-empty = liked.
                 */
                @JSONField(name = "communityLog")
                private List<Object> communityLog;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public void setVideoUrl(String videoUrl) {
                    this.videoUrl = videoUrl;
                }

                public List<String> getPicUrl() {
                    return picUrl;
                }

                public void setPicUrl(List<String> picUrl) {
                    this.picUrl = picUrl;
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

                /**
                 * An int, so a missing give key and zero likes both read as 0.
                 */
                public int getGive() {
                    return give;
                }

                public void setGive(int give) {
                    this.give = give;
                }

                /**
                 * The comment count is an int as well; an absent key and zero cannot be told
                 * apart.
                 */
                public int getComments() {
                    return comments;
                }

                public void setComments(int comments) {
                    this.comments = comments;
                }

                /**
                 * Elements are untyped Object values. A missing key gives null rather than an
                 * empty list, so test for null before isEmpty() when deciding whether the video is
                 * liked.
                 */
                public List<Object> getCommunityLog() {
                    return communityLog;
                }

                public void setCommunityLog(List<Object> communityLog) {
                    this.communityLog = communityLog;
                }
            }
        }
    }
}
