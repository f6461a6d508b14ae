/*
 * Decodes a response envelope with code, message and timestamp around a data array, where each
 * array element becomes a nested DataDTO. fastjson fills both levels using the @JSONField names,
 * which equal the field names and also apply when the beans are written back to JSON. Nothing here
 * checks code or message, so the caller must decide whether the response succeeded before reading
 * data. Getters return exactly what the parser stored.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Mutable bean with only the implicit no-argument constructor; fastjson creates it first, then
 * assigns each key it recognises and skips keys with no matching property.
 */
public class MoeFieldDetailListResult {
        /**
         * Integer, so a response without a code key leaves null; compare it with equals, since ==
         * between Integer objects can fail outside the small cached range of -128 to 127.
         */
        @JSONField(name = "code")
        private Integer code;
        @JSONField(name = "message")
        private String message;
        /**
         * Long holds values beyond int's 2,147,483,647 limit; the number is kept as sent, with no
         * unit conversion here.
         */
        @JSONField(name = "timestamp")
        private Long timestamp;
        /**
         * Null when data is absent, empty when the JSON array is empty; a caller iterating it
         * should check for null first.
         */
        @JSONField(name = "data")
        private List<DataDTO> data;

        public Integer getCode() {
                return code;
        }

        public void setCode(Integer code) {
                this.code = code;
        }

        public String getMessage() {
                return message;
        }

        public void setMessage(String message) {
                this.message = message;
        }

        public Long getTimestamp() {
                return timestamp;
        }

        public void setTimestamp(Long timestamp) {
                this.timestamp = timestamp;
        }

        /**
         * Returns the live list reference, so edits through it change this envelope.
         */
        public List<DataDTO> getData() {
                return data;
        }

        public void setData(List<DataDTO> data) {
                this.data = data;
        }

        /**
         * Static nested class, so fastjson can construct it for each element of data without an
         * outer MoeFieldDetailListResult instance.
         */
        public static class DataDTO {
                /**
                 * The four case-count fields are Object rather than Integer, so fastjson keeps the
                 * JSON value as parsed: a whole number arrives as Integer or Long depending on its
                 * size, a string stays a String, and null stays null.
                 */
                @JSONField(name = "administrativeCaseCount")
                private Object administrativeCaseCount;
                @JSONField(name = "artPhoto")
                private String artPhoto;
                @JSONField(name = "backgroundPic")
                private Object backgroundPic;
                @JSONField(name = "balance")
                private Object balance;
                @JSONField(name = "civilCaseCount")
                private Object civilCaseCount;
                @JSONField(name = "consultPrice")
                private Integer consultPrice;
                /**
                 * county, describes, license and customerUrl are Object here but String in
                 * LawyerListResult.LawyerListDTO, so copying between the two DTOs needs a type
                 * check on each of these values.
                 */
                @JSONField(name = "county")
                private Object county;
                @JSONField(name = "criminalCaseCount")
                private Object criminalCaseCount;
                @JSONField(name = "customerUrl")
                private Object customerUrl;
                @JSONField(name = "describes")
                private Object describes;
                @JSONField(name = "enforcementCaseCount")
                private Object enforcementCaseCount;
                /**
                 * fans and follow are Integer, so they read as null rather than 0 when the
                 * response omits them.
                 */
                @JSONField(name = "fans")
                private Integer fans;
                @JSONField(name = "firmName")
                private String firmName;
                @JSONField(name = "follow")
                private Integer follow;
                @JSONField(name = "headPortrait")
                private String headPortrait;
                @JSONField(name = "id")
                private String id;
                /**
                 * isFollow is Object, so a JSON true stays a Boolean and a JSON 1 stays an
                 * Integer; test the type before using it as a flag.
                 */
                @JSONField(name = "isFollow")
                private Object isFollow;
                @JSONField(name = "license")
                private Object license;
                @JSONField(name = "licenseNumber")
                private String licenseNumber;
                @JSONField(name = "nickname")
                private String nickname;
                /**
                 * The only primitive field in DataDTO: an absent occupationAge reads as 0, which
                 * cannot be told apart from a zero that was actually sent.
                 */
                @JSONField(name = "occupationAge")
                private int occupationAge;
                @JSONField(name = "onlineState")
                private Integer onlineState;
                @JSONField(name = "phone")
                private String phone;
                @JSONField(name = "professionalRank")
                private Integer professionalRank;
                @JSONField(name = "role")
                private Object role;
                @JSONField(name = "serviceNum")
                private String serviceNum;
                @JSONField(name = "type")
                private String type;
                @JSONField(name = "userId")
                private String userId;
                @JSONField(name = "username")
                private String username;

                /**
                 * Accessors are declared in a different order from the fields; fastjson matches
                 * them by property name, so order has no effect.
                 */
                public String getPhone() {
                        return phone;
                }

                public void setPhone(String phone) {
                        this.phone = phone;
                }

                public String getId() {
                        return id;
                }

                public void setId(String id) {
                        this.id = id;
                }

                /**
                 * Never returns null; 0 also stands for a missing value.
                 */
                public int getOccupationAge() {
                        return occupationAge;
                }

                public void setOccupationAge(int occupationAge) {
                        this.occupationAge = occupationAge;
                }

                public String getServiceNum() {
                        return serviceNum;
                }

                public void setServiceNum(String serviceNum) {
                        this.serviceNum = serviceNum;
                }

                public String getUserId() {
                        return userId;
                }

                public void setUserId(String userId) {
                        this.userId = userId;
                }

                public String getUsername() {
                        return username;
                }

                public void setUsername(String username) {
                        this.username = username;
                }

                public String getHeadPortrait() {
                        return headPortrait;
                }

                public void setHeadPortrait(String headPortrait) {
                        this.headPortrait = headPortrait;
                }

                public String getArtPhoto() {
                        return artPhoto;
                }

                public void setArtPhoto(String artPhoto) {
                        this.artPhoto = artPhoto;
                }

                public String getNickname() {
                        return nickname;
                }

                public void setNickname(String nickname) {
                        this.nickname = nickname;
                }

                public String getFirmName() {
                        return firmName;
                }

                public void setFirmName(String firmName) {
                        this.firmName = firmName;
                }

                /**
                 * Returns role exactly as parsed; a JSON object here is a fastjson JSONObject and
                 * a JSON array a JSONArray.
                 */
                public Object getRole() {
                        return role;
                }

                public void setRole(Object role) {
                        this.role = role;
                }

                public Integer getProfessionalRank() {
                        return professionalRank;
                }

                public void setProfessionalRank(Integer professionalRank) {
                        this.professionalRank = professionalRank;
                }

                public String getType() {
                        return type;
                }

                public void setType(String type) {
                        this.type = type;
                }

                public String getLicenseNumber() {
                        return licenseNumber;
                }

                public void setLicenseNumber(String licenseNumber) {
                        this.licenseNumber = licenseNumber;
                }

                /**
                 * balance is Object, so a fractional amount may arrive as BigDecimal under
                 * fastjson's default parsing; cast only after checking the type.
                 */
                public Object getBalance() {
                        return balance;
                }

                public void setBalance(Object balance) {
                        this.balance = balance;
                }

                public Integer getFans() {
                        return fans;
                }

                public void setFans(Integer fans) {
                        this.fans = fans;
                }

                public Integer getFollow() {
                        return follow;
                }

                public void setFollow(Integer follow) {
                        this.follow = follow;
                }

                public Integer getOnlineState() {
                        return onlineState;
                }

                public void setOnlineState(Integer onlineState) {
                        this.onlineState = onlineState;
                }

                public Integer getConsultPrice() {
                        return consultPrice;
                }

                public void setConsultPrice(Integer consultPrice) {
                        this.consultPrice = consultPrice;
                }

                /**
                 * Returns the parsed value untouched; a JSON number may be Integer or Long, so
                 * convert through Number rather than casting to either.
                 */
                public Object getCivilCaseCount() {
                        return civilCaseCount;
                }

                public void setCivilCaseCount(Object civilCaseCount) {
                        this.civilCaseCount = civilCaseCount;
                }

                public Object getCriminalCaseCount() {
                        return criminalCaseCount;
                }

                public void setCriminalCaseCount(Object criminalCaseCount) {
                        this.criminalCaseCount = criminalCaseCount;
                }

                public Object getEnforcementCaseCount() {
                        return enforcementCaseCount;
                }

                public void setEnforcementCaseCount(Object enforcementCaseCount) {
                        this.enforcementCaseCount = enforcementCaseCount;
                }

                public Object getAdministrativeCaseCount() {
                        return administrativeCaseCount;
                }

                public void setAdministrativeCaseCount(Object administrativeCaseCount) {
                        this.administrativeCaseCount = administrativeCaseCount;
                }

                /**
                 * Returns null when the key was missing, not false.
                 */
                public Object getIsFollow() {
                        return isFollow;
                }

                public void setIsFollow(Object isFollow) {
                        this.isFollow = isFollow;
                }

                public Object getCounty() {
                        return county;
                }

                public void setCounty(Object county) {
                        this.county = county;
                }

                public Object getLicense() {
                        return license;
                }

                public void setLicense(Object license) {
                        this.license = license;
                }

                public Object getDescribes() {
                        return describes;
                }

                public void setDescribes(Object describes) {
                        this.describes = describes;
                }

                public Object getBackgroundPic() {
                        return backgroundPic;
                }

                public void setBackgroundPic(Object backgroundPic) {
                        this.backgroundPic = backgroundPic;
                }

                public Object getCustomerUrl() {
                        return customerUrl;
                }

                /**
                 * Accepts any object; on serialization fastjson writes it under the customerUrl
                 * key.
                 */
                public void setCustomerUrl(Object customerUrl) {
                        this.customerUrl = customerUrl;
                }
        }
}
