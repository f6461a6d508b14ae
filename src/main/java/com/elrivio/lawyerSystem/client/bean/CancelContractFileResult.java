/*
 * Models a paged list of contract-cancellation files: data holds a list, and each ListDTO gives
 * the contract, the people involved, a creation time and the cancellation document's address.
 * Every field except the signed flag is bound by name from the JSON. The flag is a plain boolean
 * that starts false.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A page of the user's contract-cancellation files, under data.list.
 */
public class CancelContractFileResult {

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

            @JSONField(name = "contractName")
            private String contractName;
            @JSONField(name = "username")
            private String username;
            @JSONField(name = "partName")
            private String partName;
            /**
             * createTime is text, so ordering or date math needs parsing by the caller.
             */
            @JSONField(name = "createTime")
            private String createTime;
            /**
             * relieveWordPdf holds the document location as sent, and an absent key leaves it
             * null.
             */
            @JSONField(name = "relieveWordPdf")
            private String relieveWordPdf;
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

            public String getRelieveWordPdf() {
                return relieveWordPdf;
            }

            public void setRelieveWordPdf(String relieveWordPdf) {
                this.relieveWordPdf = relieveWordPdf;
            }

            public boolean isQianzi() {
                return isQianzi;
            }

            public void setQianzi(boolean qianzi) {
                isQianzi = qianzi;
            }
        }
    }
}
