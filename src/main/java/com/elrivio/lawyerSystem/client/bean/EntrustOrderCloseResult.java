/*
 * Carries the reply to closing an entrust order: a status code, a top-level message, and a nested
 * data object whose own data string holds the text for the user.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply to closing an entrust order: code 601 = closed, data.data the message to show.
 */
public class EntrustOrderCloseResult {

    @JSONField(name = "code")
    private int code;
    @JSONField(name = "message")
    private String message;
    @JSONField(name = "data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Wraps a single string, read as getData().getData(); check the outer data for null first.
     */
    public static class DataDTO {

        @JSONField(name = "data")
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
