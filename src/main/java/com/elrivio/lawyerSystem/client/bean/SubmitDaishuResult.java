/*
 * Reads the top-level "code" and "message" keys of a drafting-order reply. A reply without "code"
 * leaves the int at 0, never the created value 601.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply to a drafting order: code 601 = created.
 */
public class SubmitDaishuResult {

    @JSONField(name = "code")
    private int code;
    @JSONField(name = "message")
    private String message;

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
}
