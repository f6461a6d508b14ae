/*
 * Maps the home banners from a reply nested as data.queryvoid. Each element gives an image URL and
 * a name string that decides which screen a click opens.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The home banners, under data.queryvoid.
 */
public class HomeBannerResult {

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
         * The JSON key is literally queryvoid, and parsing fills this list only when the name
         * matches.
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

            @JSONField(name = "imageUrl")
            private String imageUrl;
            /**
             * Names the screen a click opens, e.g. "合同模板", "律师库", "财税服务".
             */
            @JSONField(name = "name")
            private String name;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            /**
             * Returned exactly as sent, so matching it against screen names needs identical text,
             * including spacing.
             */
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
