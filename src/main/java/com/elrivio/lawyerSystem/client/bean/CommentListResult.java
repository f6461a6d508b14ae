/*
 * Models a page of a post's comments: data wraps list, and each ListDTO holds the commenter's
 * picture and nickname, the text, a time, a like count, the user's like records and a nested list
 * of replies. Each nested reply, a CommentReplyDtoDTO, carries only a nickname and text. That is
 * lighter than the entries of CommentReplyListResult, which add a picture, a target name and a
 * time.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of the comments of a post, under data.list.
 */
public class CommentListResult {

    @JSONField(name = "data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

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
            @JSONField(name = "userPic")
            private String userPic;
            @JSONField(name = "nickName")
            private String nickName;
            @JSONField(name = "content")
            private String content;
            @JSONField(name = "createTime")
            private String createTime;
            /**
             * likeNum is an int, so an absent key reads as 0. This class does not tie it to the
             * size of commentLog.
             */
            @JSONField(name = "likeNum")
            private int likeNum;
            /**
             * The user's likes of this comment; non-empty = liked.
             */
            @JSONField(name = "commentLog")
            private List<Object> commentLog;
            /**
             * commentReplyDto nests the replies inside each comment, and its element type is a
             * further static nested class.
             */
            @JSONField(name = "commentReplyDto")
            private List<CommentReplyDtoDTO> commentReplyDto;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }

            /**
             * May return null when the key is absent, so test for null before testing emptiness.
             * The elements are plain Object and are not mapped to any bean.
             */
            public List<Object> getCommentLog() {
                return commentLog;
            }

            public void setCommentLog(List<Object> commentLog) {
                this.commentLog = commentLog;
            }

            /**
             * Returns the nested replies as parsed, which is null rather than empty when the key
             * is absent.
             */
            public List<CommentReplyDtoDTO> getCommentReplyDto() {
                return commentReplyDto;
            }

            public void setCommentReplyDto(List<CommentReplyDtoDTO> commentReplyDto) {
                this.commentReplyDto = commentReplyDto;
            }

            /**
             * Has no id or time, so two replies with the same nickname and text cannot be told
             * apart.
             */
            public static class CommentReplyDtoDTO {

                @JSONField(name = "nickName")
                private String nickName;
                @JSONField(name = "content")
                private String content;

                public String getNickName() {
                    return nickName;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
