/*
 * Maps a page of expert lawyers from a reply shaped as data.list, with one ListDTO per array
 * element and every profile field kept as a string. The list rows implement Serializable but the
 * two wrappers do not. A single row can therefore go through Java serialization on its own, while
 * the enclosing objects cannot.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A page of expert lawyers, under data.list.
 */
public class ExpertsLawyerListResult {

    @JSONField(name = "data")
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The list is null when the key is missing and empty when the server sends an empty array.
     */
    public static class DataDTO {

        @JSONField(name = "list")
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        /**
         * Serializable without a declared serialVersionUID, so the JVM derives one from the class
         * shape, and adding or removing a field changes it.
         */
        public static class ListDTO implements Serializable {

            @JSONField(name = "artPhoto")
            private String artPhoto;
            @JSONField(name = "backgroundPic")
            private String backgroundPic;
            @JSONField(name = "username")
            private String username;
            @JSONField(name = "lawFirm")
            private String lawFirm;
            /**
             * type stays a raw string; nothing in this class limits its values.
             */
            @JSONField(name = "type")
            private String type;
            /**
             * phone and licenseNumber are plain strings, and this class applies no format check to
             * either.
             */
            @JSONField(name = "phone")
            private String phone;
            @JSONField(name = "licenseNumber")
            private String licenseNumber;
            @JSONField(name = "describes")
            private String describes;

            public String getArtPhoto() {
                return artPhoto;
            }

            public void setArtPhoto(String artPhoto) {
                this.artPhoto = artPhoto;
            }

            public String getBackgroundPic() {
                return backgroundPic;
            }

            public void setBackgroundPic(String backgroundPic) {
                this.backgroundPic = backgroundPic;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getLicenseNumber() {
                return licenseNumber;
            }

            public void setLicenseNumber(String licenseNumber) {
                this.licenseNumber = licenseNumber;
            }

            public String getDescribes() {
                return describes;
            }

            public void setDescribes(String describes) {
                this.describes = describes;
            }
        }
    }
}
