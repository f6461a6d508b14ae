/*
 * Holds the detail response for a single consultant package. data is one object, not a list, with
 * three image-related strings bound by their @JSONField keys.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One consultant package's images.
 */
public class ConsultantPackageDetailsResult {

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
         * productDetails, productPic and productPicTwo are separate fields, not a list, so another
         * image would need a new field and key.
         */
        @JSONField(name = "productDetails")
        private String productDetails;
        @JSONField(name = "productPic")
        private String productPic;
        @JSONField(name = "productPicTwo")
        private String productPicTwo;

        public String getProductDetails() {
            return productDetails;
        }

        public void setProductDetails(String productDetails) {
            this.productDetails = productDetails;
        }

        /**
         * Each getter returns its string unchanged, and an absent key gives null.
         */
        public String getProductPic() {
            return productPic;
        }

        public void setProductPic(String productPic) {
            this.productPic = productPic;
        }

        public String getProductPicTwo() {
            return productPicTwo;
        }

        public void setProductPicTwo(String productPicTwo) {
            this.productPicTwo = productPicTwo;
        }
    }
}
