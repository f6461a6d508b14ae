/*
 * Maps the version reply with fastjson: the top-level "app" object becomes an App holding apkUrl,
 * code and describe, each read from the key of the same name.
 */
package com.elrivio.lawyersystem.common.service.account.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The latest published apk of the app.
 */
public class ApkVersionn {

    @JSONField(name = "app")
    private App app;

    public App getApp() {
        return app;
    }

    public void setApp(App app) {
        this.app = app;
    }

    public static class App {
        @JSONField(name = "apkUrl")
        private String apkUrl;
        /**
         * The version code, as a decimal string.
         */
        @JSONField(name = "code")
        private String code;
        @JSONField(name = "describe")
        private String describe;

        public String getApkUrl() {
            return apkUrl;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
