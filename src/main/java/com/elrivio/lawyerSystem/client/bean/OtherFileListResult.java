/*
 * Maps a page of other signed files, with the items under data.list. Fastjson reads each ListDTO
 * field that carries an @JSONField annotation from the reply key of that name. isQianzi is the
 * only field without such a key. It stays false until setQianzi is called.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of the user's other signed files, under data.list.
 */
public class OtherFileListResult {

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
         * Null rather than an empty list when the reply has no "list" key.
         */
        @JSONField(name = "list")
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public static class ListDTO {

            @JSONField(name = "contractName")
            private String contractName;
            @JSONField(name = "username")
            private String username;
            @JSONField(name = "name")
            private String name;
            @JSONField(name = "partName")
            private String partName;
            /**
             * Kept as the server's text; it is not parsed into a date.
             */
            @JSONField(name = "createTime")
            private String createTime;
            /**
             * 1 = not signed.
             */
            @JSONField(name = "indictmentStatus")
            private int indictmentStatus;
            @JSONField(name = "indictmentPdf")
            private String indictmentPdf;
            //是否签字
            private boolean isQianzi;

            public String getContractName() {
                return contractName;
            }

            public void setContractName(String contractName) {
                this.contractName = contractName;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Returns 0, not 1, when the reply has no indictmentStatus key, because an int field
             * starts at 0. Only 1 is documented as not signed, so 0 doesn't tell a missing key
             * apart from another status.
             */
            public int getIndictmentStatus() {
                return indictmentStatus;
            }

            public void setIndictmentStatus(int indictmentStatus) {
                this.indictmentStatus = indictmentStatus;
            }

            /**
             * Null when the reply has no indictmentPdf key.
             */
            public String getIndictmentPdf() {
                return indictmentPdf;
            }

            public void setIndictmentPdf(String indictmentPdf) {
                this.indictmentPdf = indictmentPdf;
            }

            public boolean isQianzi() {
                return isQianzi;
            }

            /**
             * The parameter name differs from the field, so the assignment needs no "this."
             * prefix.
             */
            public void setQianzi(boolean qianzi) {
                isQianzi = qianzi;
            }
        }
    }
}
