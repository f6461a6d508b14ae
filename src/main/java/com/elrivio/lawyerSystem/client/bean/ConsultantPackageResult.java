/*
 * Parses a page of consultant packages: data wraps an array under the key queryvoid, and each
 * QueryvoidDTO lists one package's id, name, cover image and two prices. All values are strings,
 * so the prices stay as sent and need parsing before any arithmetic.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of consultant packages, under data.queryvoid.
 */
public class ConsultantPackageResult {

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
         * The array key is queryvoid, not list, so this field stays null unless that exact key is
         * present.
         */
        @JSONField(name = "queryvoid")
        private List<QueryvoidDTO> queryvoid;

        public List<QueryvoidDTO> getQueryvoid() {
            return queryvoid;
        }

        public void setQueryvoid(List<QueryvoidDTO> queryvoid) {
            this.queryvoid = queryvoid;
        }

        public static class QueryvoidDTO {

            @JSONField(name = "id")
            private String id;
            @JSONField(name = "packageName")
            private String packageName;
            @JSONField(name = "coverLink")
            private String coverLink;
            /**
             * originalPrice and presentPrice are kept side by side as text. A discount has to be
             * computed by the caller after parsing both: an original of 200 and a present price of
             * 150 give 50 off.
             */
            @JSONField(name = "originalPrice")
            private String originalPrice;
            @JSONField(name = "presentPrice")
            private String presentPrice;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getCoverLink() {
                return coverLink;
            }

            public void setCoverLink(String coverLink) {
                this.coverLink = coverLink;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getPresentPrice() {
                return presentPrice;
            }

            public void setPresentPrice(String presentPrice) {
                this.presentPrice = presentPrice;
            }
        }
    }
}
