/*
 * Maps a paged drafting-offer response in two levels: the data object wraps a list array, and each
 * ListDTO element describes one offer by a lawyer. fastjson binds each key named in @JSONField to
 * its field through the setters. Keys that are not named are ignored, and absent ones leave the
 * field null.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of drafting offers, under data.list.
 */
public class AllographListResult {

    /**
     * Items are reached through getData().getList(). Either step can be null when the response
     * lacks that level, so both need checking.
     */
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
            @JSONField(name = "lawyerId")
            private String lawyerId;
            @JSONField(name = "lawFirm")
            private String lawFirm;
            /**
             * type is an uninterpreted string, and this class defines no values for it.
             */
            @JSONField(name = "type")
            private String type;
            @JSONField(name = "photo")
            private String photo;
            /**
             * writePrice is kept as a string, exactly as sent, so any sum or comparison needs the
             * caller to parse it first.
             */
            @JSONField(name = "writePrice")
            private String writePrice;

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

            public String getLawFirm() {
                return lawFirm;
            }

            public void setLawFirm(String lawFirm) {
                this.lawFirm = lawFirm;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getWritePrice() {
                return writePrice;
            }

            public void setWritePrice(String writePrice) {
                this.writePrice = writePrice;
            }
        }
    }
}
