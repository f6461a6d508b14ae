/*
 * Holds one lawyer's profile read from JSON with fastjson: user and display names, firm, license
 * text, follower counts, a consult price and counts of cases by category. Each @JSONField ties a
 * field to the JSON key of the same name, and plain getter/setter pairs store and return values
 * unchanged. Numeric fields are boxed Integer, so a missing key leaves null rather than 0.
 * artPhoto, balance and customerUrl are Object and keep whatever JSON type arrives.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

//律师详情
public class LawyerDetailsResult {

    @JSONField(name = "userId")
    private String userId;
    @JSONField(name = "username")
    private String username;
    @JSONField(name = "headPortrait")
    private String headPortrait;
    @JSONField(name = "artPhoto")
    private Object artPhoto;
    @JSONField(name = "nickname")
    private String nickname;
    @JSONField(name = "firmName")
    private String firmName;
    @JSONField(name = "role")
    private String role;
    /**
     * Boxed Integer; null when absent, and unboxing it then throws NullPointerException.
     */
    @JSONField(name = "professionalRank")
    private Integer professionalRank;
    @JSONField(name = "type")
    private String type;
    /**
     * Read from its own key, separate from the license field below, and the two are not checked
     * against each other.
     */
    @JSONField(name = "licenseNumber")
    private String licenseNumber;
    /**
     * Object typed, so the balance may arrive as a number, text or null, and callers must convert
     * it themselves before any arithmetic.
     */
    @JSONField(name = "balance")
    private Object balance;
    /**
     * fans and follow are independent counts read from separate keys, each null when missing.
     */
    @JSONField(name = "fans")
    private Integer fans;
    @JSONField(name = "follow")
    private Integer follow;
    @JSONField(name = "onlineState")
    private Integer onlineState;

    /**
     * Integer, so only a whole-number price fits, and a missing key leaves null rather than 0.
     */
    @JSONField(name = "consultPrice")
    private Integer consultPrice;
    /**
     * The four case counts are stored separately with no total field. A total must be summed by
     * the caller, with a null check on each, since any one may be absent.
     */
    @JSONField(name = "civilCaseCount")
    private Integer civilCaseCount;
    @JSONField(name = "criminalCaseCount")
    private Integer criminalCaseCount;
    @JSONField(name = "enforcementCaseCount")
    private Integer enforcementCaseCount;
    @JSONField(name = "administrativeCaseCount")
    private Integer administrativeCaseCount;
    /**
     * An Integer rather than a boolean, so callers compare it numerically. The annotation pins the
     * key to isFollow, independent of the getIsFollow/setIsFollow accessor names.
     */
    @JSONField(name = "isFollow")
    private Integer isFollow;
    @JSONField(name = "county")
    private String county;
    @JSONField(name = "license")
    private String license;
    @JSONField(name = "describes")
    private String describes;
    @JSONField(name = "backgroundPic")
    private String backgroundPic;
    /**
     * Object typed; the caller must check whether it holds text before using it as a URL.
     */
    @JSONField(name = "customerUrl")
    private Object customerUrl;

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

    public Object getArtPhoto() {
        return artPhoto;
    }

    public void setArtPhoto(Object artPhoto) {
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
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

    public Integer getConsultPrice() {
        return consultPrice;
    }

    public void setConsultPrice(Integer consultPrice) {
        this.consultPrice = consultPrice;
    }

    public Integer getCivilCaseCount() {
        return civilCaseCount;
    }

    public void setCivilCaseCount(Integer civilCaseCount) {
        this.civilCaseCount = civilCaseCount;
    }

    public Integer getCriminalCaseCount() {
        return criminalCaseCount;
    }

    public void setCriminalCaseCount(Integer criminalCaseCount) {
        this.criminalCaseCount = criminalCaseCount;
    }

    public Integer getEnforcementCaseCount() {
        return enforcementCaseCount;
    }

    public void setEnforcementCaseCount(Integer enforcementCaseCount) {
        this.enforcementCaseCount = enforcementCaseCount;
    }

    public Integer getAdministrativeCaseCount() {
        return administrativeCaseCount;
    }

    public void setAdministrativeCaseCount(Integer administrativeCaseCount) {
        this.administrativeCaseCount = administrativeCaseCount;
    }

    /**
     * Returns the boxed value, so comparing it with a primitive int unboxes it and throws
     * NullPointerException when it is null.
     */
    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public Object getCustomerUrl() {
        return customerUrl;
    }

    public void setCustomerUrl(Object customerUrl) {
        this.customerUrl = customerUrl;
    }
}
