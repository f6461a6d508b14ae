/*
 * Parses the message list of one case push, nested three deep: data, then deatils, then
 * manjianList. Each ManjianListDTO entry carries a title, text, a time, attached images and a
 * file, and a read flag. The field names copy the JSON key spellings exactly as the server sends
 * them. Only the message class is Serializable, so a single message can be serialized without its
 * wrappers.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the messages of one case push, under data.deatils.manjianList.
 */
public class CasePushListDetailsResult {

    /**
     * Callers walk getData().getDeatils().getManjianList(), and any of the three can be null when
     * its key is missing.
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

        @JSONField(name = "deatils")
        private DeatilsDTO deatils;

        public DeatilsDTO getDeatils() {
            return deatils;
        }

        public void setDeatils(DeatilsDTO deatils) {
            this.deatils = deatils;
        }

        public static class DeatilsDTO {

            @JSONField(name = "manjianList")
            private List<ManjianListDTO> manjianList;

            public List<ManjianListDTO> getManjianList() {
                return manjianList;
            }

            public void setManjianList(List<ManjianListDTO> manjianList) {
                this.manjianList = manjianList;
            }

            /**
             * ManjianListDTO is a static nested class, so serializing it pulls in only its own
             * strings and int, not the enclosing objects.
             */
            public static class ManjianListDTO implements Serializable {

                @JSONField(name = "id")
                private String id;
                @JSONField(name = "title")
                private String title;
                @JSONField(name = "content")
                private String content;
                @JSONField(name = "createTime")
                private String createTime;
                /**
                 * Image URLs joined with ",".
                 */
                @JSONField(name = "imagePath")
                private String imagePath;
                /**
                 * fileName and filePath describe a single attachment, not a list. Each is null
                 * when its key is absent.
                 */
                @JSONField(name = "fileName")
                private String fileName;
                @JSONField(name = "filePath")
                private String filePath;
                /**
                 * 1 = read.
                 */
                @JSONField(name = "seeState")
                private int seeState;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * Returns the joined string unchanged. Splitting on "," yields the URLs: "a,b"
                 * gives two, while splitting an empty string gives one empty element, so check for
                 * null and empty before splitting.
                 */
                public String getImagePath() {
                    return imagePath;
                }

                public void setImagePath(String imagePath) {
                    this.imagePath = imagePath;
                }

                public String getFileName() {
                    return fileName;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public String getFilePath() {
                    return filePath;
                }

                public void setFilePath(String filePath) {
                    this.filePath = filePath;
                }

                /**
                 * seeState is an int, so a missing key reads as 0, the same as any value other
                 * than read.
                 */
                public int getSeeState() {
                    return seeState;
                }

                public void setSeeState(int seeState) {
                    this.seeState = seeState;
                }
            }
        }
    }
}
