/*
 * Holds one page of a lawyer listing decoded from JSON by fastjson: the top-level pages and
 * records counters plus a lawyerList array, each element of which becomes a nested LawyerListDTO.
 * Every @JSONField name equals its Java field name, so the annotations keep the JSON keys fixed
 * even if a field is renamed, and they apply to writing JSON as well as reading it. No value is
 * computed, checked or defaulted here beyond Java's own defaults, so each getter returns exactly
 * what the parser stored.
 */
package com.elrivio.lawyerSystem.client.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Relies on the implicit public no-argument constructor, which fastjson uses to create the object
 * before filling it from the JSON keys.
 */
public class LawyerListResult {
	/**
	 * Integer rather than int, so pages and records stay null when the key is missing or null in
	 * the JSON; callers doing arithmetic on them must handle null first.
	 */
	@JSONField(name = "pages")
	private Integer pages;
	@JSONField(name = "records")
	private Integer records;
	/**
	 * Null when the lawyerList key is absent and an empty list when the JSON array is empty; the
	 * generic element type lets fastjson build LawyerListDTO objects instead of plain maps.
	 */
	@JSONField(name = "lawyerList")
	private List<LawyerListDTO> lawyerList;

	public Integer getPages() {
		return pages;
	}

	public void setPages(Integer pages) {
		this.pages = pages;
	}

	public Integer getRecords() {
		return records;
	}

	public void setRecords(Integer records) {
		this.records = records;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through it changes
	 * this result.
	 */
	public List<LawyerListDTO> getLawyerList() {
		return lawyerList;
	}

	public void setLawyerList(List<LawyerListDTO> lawyerList) {
		this.lawyerList = lawyerList;
	}

	/**
	 * Static so fastjson can instantiate it without an enclosing LawyerListResult; one instance is
	 * filled from each JSON object in lawyerList.
	 */
	public static class LawyerListDTO {
		@JSONField(name = "age")
		private Integer age;
		@JSONField(name = "artPhoto")
		private String artPhoto;
		/**
		 * avgAwaitTime, complaintedCount, proportion and serviceRank are typed Object, so fastjson
		 * stores whatever JSON value it finds, such as a String, a number or a JSONObject; code
		 * reading them must test the runtime type before casting.
		 */
		@JSONField(name = "avgAwaitTime")
		private Object avgAwaitTime;
		@JSONField(name = "codeImage")
		private String codeImage;
		@JSONField(name = "codeUrl")
		private String codeUrl;
		@JSONField(name = "complaintedCount")
		private Object complaintedCount;
		@JSONField(name = "consultPrice")
		private Integer consultPrice;
		@JSONField(name = "county")
		private String county;
		@JSONField(name = "createTime")
		private String createTime;
		@JSONField(name = "customerUrl")
		private String customerUrl;
		@JSONField(name = "deleted")
		private Integer deleted;
		@JSONField(name = "describes")
		private String describes;
		/**
		 * firmId is a Long while id and userId are Strings, so relating these identifiers to each
		 * other needs an explicit conversion.
		 */
		@JSONField(name = "firmId")
		private Long firmId;
		@JSONField(name = "genre")
		private String genre;
		@JSONField(name = "headPortrait")
		private String headPortrait;
		@JSONField(name = "id")
		private String id;
		@JSONField(name = "lawFirm")
		private String lawFirm;
		@JSONField(name = "license")
		private String license;
		@JSONField(name = "licenseNumber")
		private String licenseNumber;
		/**
		 * Primitive int, unlike the Integer fields around it: a missing or null occupationAge
		 * leaves 0, so an absent value cannot be told apart from a real zero.
		 */
		@JSONField(name = "occupationAge")
		private int occupationAge;
		@JSONField(name = "onlineState")
		private Integer onlineState;
		@JSONField(name = "phone")
		private String phone;
		@JSONField(name = "professionalRank")
		private Integer professionalRank;
		@JSONField(name = "proportion")
		private Object proportion;
		@JSONField(name = "serviceNum")
		private String serviceNum;
		@JSONField(name = "serviceRank")
		private Object serviceRank;
		@JSONField(name = "sex")
		private String sex;
		@JSONField(name = "state")
		private Integer state;
		@JSONField(name = "type")
		private String type;
		@JSONField(name = "userId")
		private String userId;
		@JSONField(name = "username")
		private String username;

		/**
		 * Never returns null; 0 also stands for a value the JSON did not carry.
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

		public String getId() {
			return id;
		}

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

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public Integer getAge() {
			return age;
		}

		public void setAge(Integer age) {
			this.age = age;
		}

		public String getLicenseNumber() {
			return licenseNumber;
		}

		public void setLicenseNumber(String licenseNumber) {
			this.licenseNumber = licenseNumber;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public Integer getProfessionalRank() {
			return professionalRank;
		}

		public void setProfessionalRank(Integer professionalRank) {
			this.professionalRank = professionalRank;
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

		public String getHeadPortrait() {
			return headPortrait;
		}

		public void setHeadPortrait(String headPortrait) {
			this.headPortrait = headPortrait;
		}

		/**
		 * Returns the raw parsed value; a JSON object here is a fastjson JSONObject rather than a
		 * typed bean.
		 */
		public Object getServiceRank() {
			return serviceRank;
		}

		public void setServiceRank(Object serviceRank) {
			this.serviceRank = serviceRank;
		}

		public Object getAvgAwaitTime() {
			return avgAwaitTime;
		}

		public void setAvgAwaitTime(Object avgAwaitTime) {
			this.avgAwaitTime = avgAwaitTime;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public Object getProportion() {
			return proportion;
		}

		public void setProportion(Object proportion) {
			this.proportion = proportion;
		}

		public Integer getOnlineState() {
			return onlineState;
		}

		public void setOnlineState(Integer onlineState) {
			this.onlineState = onlineState;
		}

		public Object getComplaintedCount() {
			return complaintedCount;
		}

		public void setComplaintedCount(Object complaintedCount) {
			this.complaintedCount = complaintedCount;
		}

		public Integer getState() {
			return state;
		}

		public void setState(Integer state) {
			this.state = state;
		}

		public Long getFirmId() {
			return firmId;
		}

		public void setFirmId(Long firmId) {
			this.firmId = firmId;
		}

		public Integer getDeleted() {
			return deleted;
		}

		public void setDeleted(Integer deleted) {
			this.deleted = deleted;
		}

		public String getGenre() {
			return genre;
		}

		public void setGenre(String genre) {
			this.genre = genre;
		}

		public Integer getConsultPrice() {
			return consultPrice;
		}

		public void setConsultPrice(Integer consultPrice) {
			this.consultPrice = consultPrice;
		}

		public String getArtPhoto() {
			return artPhoto;
		}

		public void setArtPhoto(String artPhoto) {
			this.artPhoto = artPhoto;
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

		public String getCodeUrl() {
			return codeUrl;
		}

		public void setCodeUrl(String codeUrl) {
			this.codeUrl = codeUrl;
		}

		public String getCodeImage() {
			return codeImage;
		}

		public void setCodeImage(String codeImage) {
			this.codeImage = codeImage;
		}

		/**
		 * Accessors follow a different order from the field declarations; fastjson pairs them with
		 * fields by property name, so reordering either changes nothing.
		 */
		public String getCustomerUrl() {
			return customerUrl;
		}

		public void setCustomerUrl(String customerUrl) {
			this.customerUrl = customerUrl;
		}
	}
}
