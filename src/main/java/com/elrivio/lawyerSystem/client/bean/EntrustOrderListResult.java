/*
 * Holds entrust-order list data parsed with fastjson: a total, a current page number, an untyped
 * entrustInfo value and a list of EntrustOrderDTO entries, one per order. Every annotated field
 * carries @JSONField with a name equal to the field's own, so each JSON key maps to exactly one
 * field. Data only flows in and out: fastjson or calling code stores values through the setters,
 * and each getter hands back what was stored, with no checks, copies or derived values. The nested
 * EntrustOrderDTO holds the fields of one order entry, most of them loosely typed as Object or
 * boxed Integer.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EntrustOrderListResult {

    /**
     * Typed Object, so fastjson keeps whatever JSON value arrives here (a JSONObject, JSONArray,
     * String, number, Boolean or null), and callers must check the runtime type before using it.
     */
    @JSONField(name = "entrustInfo")
    private Object entrustInfo;
    /**
     * Boxed Integer: when the key is missing it stays null, and unboxing it in calling code then
     * throws NullPointerException.
     */
    @JSONField(name = "total")
    private Integer total;
    /**
     * Only stored; nothing here compares it with total or with the size of entrustOrder, so an
     * out-of-range page number is kept as given.
     */
    @JSONField(name = "currentPage")
    private Integer currentPage;
    /**
     * Each JSON array element is built as an EntrustOrderDTO. The field stays null when the key is
     * absent and becomes an empty list for an empty array, so callers need both checks.
     */
    @JSONField(name = "entrustOrder")
    private List<EntrustOrderDTO> entrustOrder;

    public Object getEntrustInfo() {
        return entrustInfo;
    }

    public void setEntrustInfo(Object entrustInfo) {
        this.entrustInfo = entrustInfo;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * result.
     */
    public List<EntrustOrderDTO> getEntrustOrder() {
        return entrustOrder;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list show
     * through getEntrustOrder.
     */
    public void setEntrustOrder(List<EntrustOrderDTO> entrustOrder) {
        this.entrustOrder = entrustOrder;
    }

    /**
     * Declared static, so an instance can exist without an enclosing EntrustOrderListResult and
     * fastjson can create each list element on its own. Absent keys leave the Object and boxed
     * Integer fields null. The primitive fields differ: contractState and seeStatus read back as
     * 0, and isQianzi as false.
     */
    public static class EntrustOrderDTO {
        /**
         * The key text is matched exactly as written here, letter order included. Changing it in
         * either the annotation or the field alone stops this value from being filled.
         */
        @JSONField(name = "aegntId")
        private Object aegntId;
        @JSONField(name = "agentPdfId")
        private Object agentPdfId;
        @JSONField(name = "agentPdfPath")
        private Object agentPdfPath;
        @JSONField(name = "auditPdfPath")
        private Object auditPdfPath;
        /**
         * Boxed Integer, unlike the primitive contractState, so a missing audit status is null
         * rather than 0.
         */
        @JSONField(name = "auditStatus")
        private Integer auditStatus;
        /**
         * Held as a String, while updateTime below is Object. The two times can therefore come
         * back in different Java types for the same order.
         */
        @JSONField(name = "createTime")
        private String createTime;
        @JSONField(name = "procedureCategory")
        private Object procedureCategory;
        @JSONField(name = "remind")
        private Object remind;
        @JSONField(name = "lawyerId")
        private String lawyerId;
        @JSONField(name = "conflictStatus")
        private Object conflictStatus;
        @JSONField(name = "contractName")
        private Object contractName;
        /**
         * Primitive int: a missing or null key leaves 0, so a real 0 and an absent value cannot be
         * told apart, and getContractState never returns null.
         */
        @JSONField(name = "contractState")
        private int contractState;
        @JSONField(name = "entrustId")
        private String entrustId;
        @JSONField(name = "fileFinalPath")
        private Object fileFinalPath;
        @JSONField(name = "fileId")
        private Object fileId;
        @JSONField(name = "filePath")
        private String filePath;
        /**
         * Separate from orderStatus, auditStatus and fileState; each is read from its own key, and
         * nothing here keeps them consistent with one another.
         */
        @JSONField(name = "state")
        private Integer state;
        @JSONField(name = "identity")
        private Integer identity;
        @JSONField(name = "identityState")
        private Object identityState;
        /**
         * Object typed and independent of the boolean isQianzi field. Setting one does not change
         * the other.
         */
        @JSONField(name = "isSign")
        private Object isSign;
        @JSONField(name = "lawyerName")
        private String lawyerName;
        @JSONField(name = "marking")
        private Object marking;
        @JSONField(name = "meet")
        private Object meet;
        @JSONField(name = "risk")
        private String risk;
        /**
         * A String key separate from the Object-typed id and from entrustId; code that looks up an
         * order must use the same one of these that the lookup side uses.
         */
        @JSONField(name = "orderId")
        private String orderId;
        @JSONField(name = "orderNumber")
        private String orderNumber;
        @JSONField(name = "orderStatus")
        private Integer orderStatus;
        @JSONField(name = "org")
        private Integer org;
        @JSONField(name = "otherPartName")
        private Object otherPartName;
        @JSONField(name = "serviceType")
        private String serviceType;
        @JSONField(name = "typeService")
        private Object typeService;
        @JSONField(name = "phone")
        private String phone;
        @JSONField(name = "briefName")
        private Object briefName;
        /**
         * Kept as a String, so any arithmetic on the price needs parsing first, and that parsing
         * can fail on text that is not a number.
         */
        @JSONField(name = "price")
        private String price;
        @JSONField(name = "id")
        private Object id;
        @JSONField(name = "partName")
        private String partName;
        @JSONField(name = "partPhone")
        private Object partPhone;
        @JSONField(name = "auditWordPath")
        private Object auditWordPath;
        @JSONField(name = "caseStatus")
        private String caseStatus;
        /**
         * Object typed and read from its own key, distinct from the String partIdCard below.
         */
        @JSONField(name = "idcard")
        private Object idcard;
        @JSONField(name = "consultPdf")
        private Object consultPdf;
        @JSONField(name = "userId")
        private String userId;
        @JSONField(name = "userName")
        private String userName;
        @JSONField(name = "saveStatus")
        private Object saveStatus;
        @JSONField(name = "tenantName")
        private Object tenantName;
        @JSONField(name = "authorizationPdfId")
        private Object authorizationPdfId;
        @JSONField(name = "authorizationPdfPath")
        private Object authorizationPdfPath;
        @JSONField(name = "companyName")
        private Object companyName;
        @JSONField(name = "confirmContract")
        private Integer confirmContract;
        @JSONField(name = "engagePart")
        private Object engagePart;
        @JSONField(name = "fileState")
        private Integer fileState;
        @JSONField(name = "legalPerson")
        private Object legalPerson;
        @JSONField(name = "partIdCard")
        private String partIdCard;
        @JSONField(name = "peopleStatus")
        private Integer peopleStatus;
        @JSONField(name = "relieveStatus")
        private Object relieveStatus;
        @JSONField(name = "relieveWordPdf")
        private Object relieveWordPdf;
        /**
         * Primitive int like contractState: absent means 0, and getSeeStatus returns 0 rather than
         * null.
         */
        @JSONField(name = "seeStatus")
        private int seeStatus;
        /**
         * Boxed Integer, so unlike seeStatus it stays null when its key is missing.
         */
        @JSONField(name = "seeUserStatus")
        private Integer seeUserStatus;
        @JSONField(name = "serviceTypes")
        private Object serviceTypes;
        @JSONField(name = "sponsorLawyerName")
        private Object sponsorLawyerName;
        @JSONField(name = "telephone")
        private Object telephone;
        @JSONField(name = "updateTime")
        private Object updateTime;
        @JSONField(name = "way")
        private Object way;
        //是否签字
        private boolean isQianzi;

        public boolean isQianzi() {
            return isQianzi;
        }

        public void setQianzi(boolean qianzi) {
            isQianzi = qianzi;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns Object, so callers must test the runtime type before treating it as a flag,
         * number or text.
         */
        public Object getIsSign() {
            return isSign;
        }

        public void setIsSign(Object isSign) {
            this.isSign = isSign;
        }

        public String getEntrustId() {
            return entrustId;
        }

        public void setEntrustId(String entrustId) {
            this.entrustId = entrustId;
        }

        public Object getFileId() {
            return fileId;
        }

        public void setFileId(Object fileId) {
            this.fileId = fileId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getLawyerId() {
            return lawyerId;
        }

        public void setLawyerId(String lawyerId) {
            this.lawyerId = lawyerId;
        }

        public String getLawyerName() {
            return lawyerName;
        }

        public void setLawyerName(String lawyerName) {
            this.lawyerName = lawyerName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public Object getFileFinalPath() {
            return fileFinalPath;
        }

        public void setFileFinalPath(Object fileFinalPath) {
            this.fileFinalPath = fileFinalPath;
        }

        public Object getAgentPdfId() {
            return agentPdfId;
        }

        public void setAgentPdfId(Object agentPdfId) {
            this.agentPdfId = agentPdfId;
        }

        public Object getAuthorizationPdfId() {
            return authorizationPdfId;
        }

        public void setAuthorizationPdfId(Object authorizationPdfId) {
            this.authorizationPdfId = authorizationPdfId;
        }

        public Object getAgentPdfPath() {
            return agentPdfPath;
        }

        public void setAgentPdfPath(Object agentPdfPath) {
            this.agentPdfPath = agentPdfPath;
        }

        public Object getAuthorizationPdfPath() {
            return authorizationPdfPath;
        }

        public void setAuthorizationPdfPath(Object authorizationPdfPath) {
            this.authorizationPdfPath = authorizationPdfPath;
        }

        public Object getAuditPdfPath() {
            return auditPdfPath;
        }

        public void setAuditPdfPath(Object auditPdfPath) {
            this.auditPdfPath = auditPdfPath;
        }

        public Object getAuditWordPath() {
            return auditWordPath;
        }

        public void setAuditWordPath(Object auditWordPath) {
            this.auditWordPath = auditWordPath;
        }

        public Integer getState() {
            return state;
        }

        public void setState(Integer state) {
            this.state = state;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public Object getTypeService() {
            return typeService;
        }

        public void setTypeService(Object typeService) {
            this.typeService = typeService;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public Integer getFileState() {
            return fileState;
        }

        public void setFileState(Integer fileState) {
            this.fileState = fileState;
        }

        /**
         * Returns a primitive, so it can never signal a missing value; 0 covers both cases.
         */
        public int getContractState() {
            return contractState;
        }

        public void setContractState(int contractState) {
            this.contractState = contractState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Returns Object where getCreateTime returns String, so the two times cannot be compared
         * directly without conversion.
         */
        public Object getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public Object getEngagePart() {
            return engagePart;
        }

        public void setEngagePart(Object engagePart) {
            this.engagePart = engagePart;
        }

        public Object getProcedureCategory() {
            return procedureCategory;
        }

        public void setProcedureCategory(Object procedureCategory) {
            this.procedureCategory = procedureCategory;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Integer getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(Integer orderStatus) {
            this.orderStatus = orderStatus;
        }

        public Object getConflictStatus() {
            return conflictStatus;
        }

        public void setConflictStatus(Object conflictStatus) {
            this.conflictStatus = conflictStatus;
        }

        public Integer getPeopleStatus() {
            return peopleStatus;
        }

        public void setPeopleStatus(Integer peopleStatus) {
            this.peopleStatus = peopleStatus;
        }

        /**
         * Same default-0 behaviour as getContractState.
         */
        public int getSeeStatus() {
            return seeStatus;
        }

        public void setSeeStatus(int seeStatus) {
            this.seeStatus = seeStatus;
        }

        public Object getServiceTypes() {
            return serviceTypes;
        }

        public void setServiceTypes(Object serviceTypes) {
            this.serviceTypes = serviceTypes;
        }

        public Object getRelieveWordPdf() {
            return relieveWordPdf;
        }

        public void setRelieveWordPdf(Object relieveWordPdf) {
            this.relieveWordPdf = relieveWordPdf;
        }

        public Object getRelieveStatus() {
            return relieveStatus;
        }

        public void setRelieveStatus(Object relieveStatus) {
            this.relieveStatus = relieveStatus;
        }

        public Object getMeet() {
            return meet;
        }

        public void setMeet(Object meet) {
            this.meet = meet;
        }

        public Object getMarking() {
            return marking;
        }

        public void setMarking(Object marking) {
            this.marking = marking;
        }

        public String getRisk() {
            return risk;
        }

        public void setRisk(String risk) {
            this.risk = risk;
        }

        public Object getTelephone() {
            return telephone;
        }

        public void setTelephone(Object telephone) {
            this.telephone = telephone;
        }

        public Object getOtherPartName() {
            return otherPartName;
        }

        public void setOtherPartName(Object otherPartName) {
            this.otherPartName = otherPartName;
        }

        public Object getBriefName() {
            return briefName;
        }

        public void setBriefName(Object briefName) {
            this.briefName = briefName;
        }

        public String getPartName() {
            return partName;
        }

        public void setPartName(String partName) {
            this.partName = partName;
        }

        public String getPartIdCard() {
            return partIdCard;
        }

        public void setPartIdCard(String partIdCard) {
            this.partIdCard = partIdCard;
        }

        public Object getPartPhone() {
            return partPhone;
        }

        public void setPartPhone(Object partPhone) {
            this.partPhone = partPhone;
        }

        public Object getContractName() {
            return contractName;
        }

        public void setContractName(Object contractName) {
            this.contractName = contractName;
        }

        public Object getSponsorLawyerName() {
            return sponsorLawyerName;
        }

        public void setSponsorLawyerName(Object sponsorLawyerName) {
            this.sponsorLawyerName = sponsorLawyerName;
        }

        public Integer getSeeUserStatus() {
            return seeUserStatus;
        }

        public void setSeeUserStatus(Integer seeUserStatus) {
            this.seeUserStatus = seeUserStatus;
        }

        public Object getWay() {
            return way;
        }

        public void setWay(Object way) {
            this.way = way;
        }

        public Object getRemind() {
            return remind;
        }

        public void setRemind(Object remind) {
            this.remind = remind;
        }

        public String getCaseStatus() {
            return caseStatus;
        }

        public void setCaseStatus(String caseStatus) {
            this.caseStatus = caseStatus;
        }

        public Object getSaveStatus() {
            return saveStatus;
        }

        public void setSaveStatus(Object saveStatus) {
            this.saveStatus = saveStatus;
        }

        public Object getTenantName() {
            return tenantName;
        }

        public void setTenantName(Object tenantName) {
            this.tenantName = tenantName;
        }

        public Integer getOrg() {
            return org;
        }

        public void setOrg(Integer org) {
            this.org = org;
        }

        public Integer getConfirmContract() {
            return confirmContract;
        }

        public void setConfirmContract(Integer confirmContract) {
            this.confirmContract = confirmContract;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public Object getLegalPerson() {
            return legalPerson;
        }

        public void setLegalPerson(Object legalPerson) {
            this.legalPerson = legalPerson;
        }

        /**
         * Accessor names keep the same letter order as the field and key.
         */
        public Object getAegntId() {
            return aegntId;
        }

        public void setAegntId(Object aegntId) {
            this.aegntId = aegntId;
        }

        public Integer getIdentity() {
            return identity;
        }

        public void setIdentity(Integer identity) {
            this.identity = identity;
        }

        public Object getIdentityState() {
            return identityState;
        }

        public void setIdentityState(Object identityState) {
            this.identityState = identityState;
        }

        /**
         * An Object-typed id, separate from orderId and entrustId; its runtime type depends on the
         * JSON value received.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getConsultPdf() {
            return consultPdf;
        }

        public void setConsultPdf(Object consultPdf) {
            this.consultPdf = consultPdf;
        }

        /**
         * Returns Object, unlike getPartIdCard, which returns String.
         */
        public Object getIdcard() {
            return idcard;
        }

        public void setIdcard(Object idcard) {
            this.idcard = idcard;
        }
    }
}
