/*
 * Parses one page of replies to a comment. data carries total alongside list, so a caller can
 * compare how many entries it has loaded with the overall count: 10 loaded of a total of 25 means
 * more remain. Each ListDTO reply has the author's picture and nickname, the name replied to, the
 * text and a time.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of the replies to a comment, under data.list; data.total counts them all.
 */
public class CommentReplyListResult {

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
         * total is an int, so a missing key reads as 0, which cannot be told apart from a true
         * count of zero.
         */
        @JSONField(name = "total")
        private int total;
        @JSONField(name = "list")
        private List<ListDTO> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            @JSONField(name = "userPic")
            private String userPic;
            @JSONField(name = "nickName")
            private String nickName;
            /**
             * Name of the user replied to; empty for a reply to the comment.
             */
            @JSONField(name = "commentName")
            private String commentName;
            @JSONField(name = "content")
            private String content;
            /**
             * createTime is plain text, and no format is enforced here.
             */
            @JSONField(name = "createTime")
            private String createTime;

            public String getUserPic() {
                return userPic;
            }

            public void setUserPic(String userPic) {
                this.userPic = userPic;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            /**
             * Returns the target name as sent. Test for both null and empty, since an absent key
             * gives null while a reply to the comment gives an empty string.
             */
            public String getCommentName() {
                return commentName;
            }

            public void setCommentName(String commentName) {
                this.commentName = commentName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
