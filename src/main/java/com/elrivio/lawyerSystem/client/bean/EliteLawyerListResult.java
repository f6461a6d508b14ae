/*
 * Holds a lawyer list parsed from JSON through fastjson's @JSONField names. The top-level
 * "lawyerList" array becomes a list of the nested LawyerListDTO, which has one getter and setter
 * per field and no other logic. The DTO mirrors the one in ConsulTypeListResult but adds an id
 * field, types artPhoto as String and types role as Object, so code moving between the two must
 * adjust those accesses. Object-typed fields hold whatever value the parser builds, and boxed
 * fields stay null when keys are absent.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EliteLawyerListResult {

    /**
     * This is null when the key is absent and an empty list for an empty array.
     */
    @JSONField(name = "lawyerList")
    private List<LawyerListDTO> lawyerList;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<LawyerListDTO> getLawyerList() {
        return lawyerList;
    }

    public void setLawyerList(List<LawyerListDTO> lawyerList) {
        this.lawyerList = lawyerList;
    }

    /**
     * The class is static nested, so the parser builds it without an outer instance.
     */
    public static class LawyerListDTO {

        /**
         * This field is absent from the ConsulTypeListResult DTO. It is separate from userId, and
         * either one may arrive null.
         */
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "artPhoto")
        private String artPhoto;
        @JSONField(name = "customerUrl")
        private String customerUrl;
        @JSONField(name = "fans")
        private Integer fans;
        @JSONField(name = "follow")
        private Integer follow;
        @JSONField(name = "nickname")
        private String nickname;
        @JSONField(name = "firmName")
        private String firmName;
        /**
         * Because it is Object here, a role that arrives as text is a String only at runtime, so
         * check it with instanceof before casting.
         */
        @JSONField(name = "role")
        private Object role;
        @JSONField(name = "licenseNumber")
        private String licenseNumber;
        @JSONField(name = "type")
        private String type;
        /**
         * The field is boxed, so it reads null when the key is missing, and unboxing null into an
         * int throws NullPointerException.
         */
        @JSONField(name = "onlineState")
        private Integer onlineState;
        @JSONField(name = "balance")
        private Object balance;
        /**
         * No unit or range check happens on this value; it is stored exactly as the payload gives
         * it.
         */
        @JSONField(name = "consultPrice")
        private Integer consultPrice;
        @JSONField(name = "professionalRank")
        private Integer professionalRank;
        /**
         * isFollow may hold a Boolean, a number or null depending on the JSON, so test its type
         * before use.
         */
        @JSONField(name = "isFollow")
        private Object isFollow;
        @JSONField(name = "county")
        private Object county;
        /**
         * All four case counts are Object and need conversion before arithmetic, such as
         * Number.intValue() after an instanceof check.
         */
        @JSONField(name = "criminalCaseCount")
        private Object criminalCaseCount;
        @JSONField(name = "describes")
        private Object describes;
        @JSONField(name = "enforcementCaseCount")
        private Object enforcementCaseCount;
        @JSONField(name = "backgroundPic")
        private Object backgroundPic;
        @JSONField(name = "username")
        private String username;
        @JSONField(name = "headPortrait")
        private String headPortrait;
        @JSONField(name = "civilCaseCount")
        private Object civilCaseCount;
        @JSONField(name = "administrativeCaseCount")
        private Object administrativeCaseCount;
        @JSONField(name = "license")
        private Object license;
        /**
         * Kept apart from id; nothing in this class copies one into the other.
         */
        @JSONField(name = "userId")
        private String userId;

        /**
         * Returns the value of the "id" key, not userId.
         */
        public String getId() {
            return id;
        }

        /**
         * Setters store what they are given, null included, with no validation.
         */
        public void setId(String id) {
            this.id = id;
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

        /**
         * Returns a String directly, unlike getArtPhoto in ConsulTypeListResult, which returns
         * Object.
         */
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
         * Returns the raw Object. Comparing it as text needs a cast after an instanceof check, or
         * String.valueOf, which turns null into "null".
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

        /**
         * This may return null, so code that formats the consult price must handle that case
         * first.
         */
        public Integer getConsultPrice() {
            return consultPrice;
        }

        public void setConsultPrice(Integer consultPrice) {
            this.consultPrice = consultPrice;
        }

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

        /**
         * Returns the stored text unchanged; this class performs no URL checks.
         */
        public String getCustomerUrl() {
            return customerUrl;
        }

        public void setCustomerUrl(String customerUrl) {
            this.customerUrl = customerUrl;
        }
    }
}
