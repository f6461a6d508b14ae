/*
 * Maps the sub-categories of one contract-template category from data.categoryDto, each an id and
 * a name string.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The sub-categories of a contract-template category, under data.categoryDto.
 */
public class ModelAgreementCategoryLeftResult {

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
         * The key categoryDto must match exactly; a reply without it leaves this list null.
         */
        @JSONField(name = "categoryDto")
        private List<CategoryDtoDTO> categoryDto;

        public List<CategoryDtoDTO> getCategoryDto() {
            return categoryDto;
        }

        public void setCategoryDto(List<CategoryDtoDTO> categoryDto) {
            this.categoryDto = categoryDto;
        }

        /**
         * The id is a string, kept exactly as sent, including any leading zeros.
         */
        public static class CategoryDtoDTO {

            @JSONField(name = "id")
            private String id;
            @JSONField(name = "name")
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
